/*
 * Re-emits every User from the source flow wrapped in Resource.Success, in the same order and for
 * as long as the source emits.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSuccessFlow(private val source: Flow<User>) : Flow<Resource.Success<User>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<User>>) {
        source.collect { user: User ->
            collector.emit(value = Resource.Success(user))
        }
    }
}
