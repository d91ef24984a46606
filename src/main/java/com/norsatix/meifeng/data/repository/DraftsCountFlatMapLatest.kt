/*
 * Implements a suspend function type taking a collector and a nullable user ID, so it can serve as
 * a flow transform that feeds draft counts downstream.
 */
package com.norsatix.meifeng.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** 用户 ID 为空时给出一个 null 草稿数，否则转发该用户的草稿数 */
internal class DraftsCountFlatMapLatest(
  private val repository: UserRepository
) : suspend (FlowCollector<Int?>, Long?) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Int?>, userId: Long?) {
    // emitAll suspends until the chosen flow finishes, so the null branch returns right after its
    // single null emission.
    collector.emitAll(
        if (userId != null) repository.draftsDao.getDraftsCountByUserId(userId)
        else flow<Int?> {
            emit(null)
        }
    )
  }
}
