/*
 * Turns each API response holding a list into a Resource for the downstream collector, giving one
 * output for each input.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class LoginResourceCollector<T>(private val collector: FlowCollector<Resource<List<T>>>) : FlowCollector<ApiResponse<List<T>>> {
                                override suspend fun emit(value: ApiResponse<List<T>>) {
                                    // An empty response becomes a success with an empty list
                                    // rather than null, so callers always get a list. An error
                                    // carries only its message and no data.
                                    collector.emit(when (value) {
                                        is ApiSuccessResponse -> Resource.Success(value.body)
                                        is ApiEmptyResponse -> Resource.Success(listOf())
                                        is ApiErrorResponse -> Resource.Error(value.errorMessage, null)
                                    })
                                }
                            }
