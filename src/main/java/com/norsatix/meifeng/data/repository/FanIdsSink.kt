/*
 * Collector that stores each emitted fan-id list, null included, in _fanIdsList.
 */
package com.norsatix.meifeng.data.repository

import kotlinx.coroutines.flow.FlowCollector

private object FanIdsSink : FlowCollector<List<Long>?> {
    override suspend fun emit(value: List<Long>?) {
        _fanIdsList = value
    }
}
