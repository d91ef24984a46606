package com.norsatix.meifeng.ui.publish

/**
 * Saving drafts does nothing yet; invoking this has no effect.
 */
private val action: () -> Unit = {
    // TODO 草稿功能稍后再加
}
