/*
 * Defines an internal debug flag and log tag, plus a private class-name string.
 */
package com.norsatix.meifeng.ui.components.articleeditor.ui.article.input

internal const val DEBUG = false

private const val DEBUG_CLASS = "RecordingInputConnection"

internal const val TAG = "RecordingIC"
