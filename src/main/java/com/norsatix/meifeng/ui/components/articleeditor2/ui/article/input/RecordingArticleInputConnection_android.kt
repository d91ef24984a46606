/*
 * Defines a public debug switch, a private class label and a public log tag string.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.ui.article.input

const val DEBUG = false
private const val DEBUG_CLASS = "RecordingInputConnection"
const val TAG = "RecordingIC"
