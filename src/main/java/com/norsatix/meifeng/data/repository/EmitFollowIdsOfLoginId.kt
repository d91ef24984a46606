/*
 * Forwards the following-id list for a login id into the calling collector, skipping repeated
 * equal lists; with no login id it emits one null.
 */
package com.norsatix.meifeng.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<List<Long>?>.emitFollowIdsOfLoginId(
    repository: UserRepository, loginId: Long?
) {
    val flow =
        if (loginId != null)
            repository.followsDao.getMyFollowingIdsList(loginId).distinctUntilChanged()
        else flow { emit(null) }
    emitAll(flow)
}
