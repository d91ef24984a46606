/*
 * Holds only a private debug label string that is visible within this file.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.ui.article.input

private const val DEBUG_CLASS = "ArticleInputServiceAndroid"
