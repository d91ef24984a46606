/*
 * Defines a private class-name string constant for this file.
 */
package com.norsatix.meifeng.ui.components.articleeditor.ui.article.input

private const val DEBUG_CLASS = "ArticleInputServiceAndroid"
