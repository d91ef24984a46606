/*
 * Chooses the composable for the feed section at a given index. The Recommend, Focus and Hot
 * sections receive the content-click callback, and Discover shows fixed text.
 */
package com.norsatix.meifeng.ui.home.feed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.norsatix.meifeng.ui.home.feed.focus.Focus
import com.norsatix.meifeng.ui.home.feed.hot.Hot
import com.norsatix.meifeng.ui.home.feed.recommend.Recommend

class FeedSectionItem(
    private val feedSections: List<Sections>,
    private val onContentClick: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within feedSections or the list access throws. Any section not
        // matched here renders nothing.
        when (feedSections[index]) {
            Sections.Recommend -> {
                Recommend(onContentClick)
            }

            Sections.Focus -> {
                Focus(onContentClick)
            }

            Sections.Discover -> {
                Text("探索页")
            }

            Sections.Hot -> {
                Hot(onContentClick)
            }

            else -> {}
        }
    }
}
