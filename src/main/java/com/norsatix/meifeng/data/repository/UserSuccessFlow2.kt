/*
 * Wraps each User from the source flow in Resource.Success and passes it straight on to the
 * collector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSuccessFlow2(private val source: Flow<User>) :
    Flow<Resource.Success<User>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<User>>) {
        // Nothing is buffered, so the collector receives each user as soon as the source produces
        // it.
        source.collect { newUser: User ->
            collector.emit(value = Resource.Success(newUser))
        }
    }
}
