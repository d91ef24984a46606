/*
 * Declares a runner that is called like a function with a suspending block.
 */
package com.norsatix.meifeng.data.dao

interface TransactionRunner {
    suspend operator fun invoke(tx: suspend () -> Unit)
}
