/*
 * Lazy list item that shows the byline, picking a single-author or a multi-author layout by the
 * size of the list.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.data.base.Author
import com.norsatix.meifeng.ui.contentdetail.Author
import com.norsatix.meifeng.ui.contentdetail.Authors

internal class AuthorsItem(private val authors: List<Author>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Exactly one author goes to Author via first(). Any other count, including an empty list,
        // goes to Authors, so first() never runs on an empty list.
        if (authors.size == 1) {
            Author(
                author = authors.first(),
                modifier = Modifier.padding(start = 20.dp, end = 15.dp)
            )
        } else {
            Authors(
                authors = authors,
                modifier = Modifier.padding(start = 20.dp, end = 15.dp)
            )
        }
    }

}
