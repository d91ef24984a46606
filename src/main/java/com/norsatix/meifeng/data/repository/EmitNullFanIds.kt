/*
 * Emits one null into a collector of fan-id lists, nothing else.
 */
package com.norsatix.meifeng.data.repository

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<Long>?>.emitNullFanIds() {
    emit(null)
}
