/*
 * Collector that writes each emitted following-id list, null included, into _followIdsList.
 */
package com.norsatix.meifeng.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal object FollowIdsSink : FlowCollector<List<Long>?> {
    override suspend fun emit(value: List<Long>?) {
        _followIdsList = value
    }
}
