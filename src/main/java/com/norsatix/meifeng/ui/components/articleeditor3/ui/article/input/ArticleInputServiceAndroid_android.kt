/*
 * Defines a file-private DEBUG_CLASS string naming the input service class.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.ui.article.input

private const val DEBUG_CLASS = "ArticleInputServiceAndroid"
