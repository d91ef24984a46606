/*
 * Collector that keeps the latest emitted User, or null, in _LoginUser.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.User
import kotlinx.coroutines.flow.FlowCollector

private object LoginUserSink : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        _LoginUser = value
    }
}
