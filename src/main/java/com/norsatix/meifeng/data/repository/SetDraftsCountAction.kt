/*
 * Implements a suspend callback that overwrites the stored draft count with each value it
 * receives, null included.
 */
package com.norsatix.meifeng.data.repository

/** 把收到的草稿数写入 [_draftsCount] */
internal class SetDraftsCountAction : suspend (Int?) -> Unit {
  override suspend operator fun invoke(count: Int?) {
    _draftsCount = count
  }
}
