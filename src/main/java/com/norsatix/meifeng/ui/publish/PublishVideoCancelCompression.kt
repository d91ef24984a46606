/*
 * When invoked, cancels the given transformer's work and then passes a fixed tip text to
 * cancelTipSet.
 */
package com.norsatix.meifeng.ui.publish

import androidx.media3.transformer.Transformer

private class PublishVideoCancelCompression(
    private val transformer: Transformer,
    private val cancelTipSet: (String) -> Unit) : () -> Unit by {
    transformer.cancel()
    cancelTipSet("压缩取消成功")
}
