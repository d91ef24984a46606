/*
 * ViewModel that holds only the article's contentId and has no further state or methods.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.lifecycle.ViewModel

class ArticleScreenViewModel(private val contentId: Long,

) : ViewModel()
