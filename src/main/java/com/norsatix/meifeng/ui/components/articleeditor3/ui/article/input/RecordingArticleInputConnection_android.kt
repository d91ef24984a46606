/*
 * Declares a log tag, a debug flag set to false, and a private class label.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.ui.article.input

const val TAG = "RecordingIC"
const val DEBUG = false
private const val DEBUG_CLASS = "RecordingInputConnection"
