package com.norsatix.meifeng.ui.publish

import android.content.Context
import android.net.Uri

/**
 * Invocable action that runs testCrop with the same Uri as both arguments.
 */
class TestCropAction(
    private val context: Context,
    private val uri: Uri
) : () -> Unit {
    /**
     * Passes uri twice, so source and target are the same Uri.
     */
    override fun invoke() {
        testCrop(context, uri, uri)
    }
}

/** Opens the system crop on source, writing the crop to target. */
fun testCrop(context: Context, source: Uri, target: Uri) {
    context.startActivity(CoverCropContract().createIntent(context, source to target))
}
