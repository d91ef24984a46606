/*
 * Implements a suspend function type that, given a collector and a nullable user ID, feeds either
 * that user's fan ID lists or a single null downstream.
 */
package com.norsatix.meifeng.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** 用户 ID 为空时给出一个 null 值，否则转发该用户的粉丝 ID 列表 */
internal class MyFansIdsFlatMapLatest(
  private val repository: UserRepository
) : suspend (FlowCollector<List<Long>?>, Long?) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<List<Long>?>, userId: Long?) {
    // distinctUntilChanged compares lists by content, so [3, 7] followed by an equal [3, 7]
    // reaches the collector only once.
    collector.emitAll(
        if (userId != null) repository.followsDao.getMyFansIdsList(userId)
            .distinctUntilChanged()
        else flow<List<Long>?> {
            emit(null)
        }
    )
  }
}
