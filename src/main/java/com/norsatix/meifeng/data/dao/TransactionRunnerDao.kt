/*
 * Runs a suspend block inside one Room database transaction.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Transaction

@Dao
abstract class TransactionRunnerDao : TransactionRunner {

    /**
     * Must stay open so Room can wrap it.
     */
    @Transaction
    protected open suspend fun runInTransaction(tx: suspend () -> Unit) {
        tx()
    }

    override suspend fun invoke(tx: suspend () -> Unit) {
        runInTransaction(tx)
    }
}
