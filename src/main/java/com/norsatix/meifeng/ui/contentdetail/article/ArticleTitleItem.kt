/*
 * Lazy list item that shows the content's title in the theme's titleLarge style.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.data.entity.Content

internal class ArticleTitleItem(private val content: Content) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The start padding of 20dp and end padding of 15dp match AuthorsItem, so the title and
        // byline line up on the left.
        Text(
            text = content.title,
            modifier = Modifier.padding(start = 20.dp, end = 15.dp),
            style = MaterialTheme.typography.titleLarge
        )
    }

}
