/*
 * Forwards the stored Setting for a login id into the calling collector, skipping consecutive
 * equal values; a null id yields one null emission.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Setting
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private suspend fun FlowCollector<Setting?>.emitSettingOfLoginId(
    repository: UserRepository, loginId: Long?
) {
    val flow =
        if (loginId != null) repository.settingDao.getSetting(loginId).distinctUntilChanged()
        else flow { emit(null) }

    emitAll(flow)
}
