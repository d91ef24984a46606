/*
 * Forwards the User row for a login id into the collector, dropping consecutive duplicates;
 * without an id it emits a single null.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private suspend fun FlowCollector<User?>.emitUserOfLoginId(
    repository: UserRepository, loginId: Long?
) {
    val flow =
        if (loginId != null) repository.usersDao.userWithID(loginId).distinctUntilChanged()
        else flow { emit(null) }

    emitAll(flow)
}
