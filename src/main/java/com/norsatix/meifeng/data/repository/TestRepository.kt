/*
 * Calls the service's test endpoint and converts the response to a Resource; an empty response
 * gives Success holding null.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class TestRepository(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun getTest(): Resource<String> {
        return toResource(MeifengService2.getTest())
    }

}
