/*
 * Adapts a flow of users into a flow of Resource.Success values by collecting the source through
 * GetUserResourceCollector, so nothing runs until collect is called.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetUserSuccessFlow(private val flow: Flow<User>) : Flow<Resource.Success<User>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<User>>) {
        flow.collect(GetUserResourceCollector(collector))
    }
}
