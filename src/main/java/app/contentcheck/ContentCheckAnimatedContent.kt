/*
 * Draws one content item inside an animated content transition. The constructor holds state shared
 * by every item: the list, the page index, pager state, view model, the image states, a handler
 * and the user id. Each invoke call renders one target as a scrolling column with a header, a body
 * chosen by content type and a tinted review area, with a bottom bar laid over the bottom edge.
 * Video URLs come from produceState driven by VideoUrlFetchCoroutine. Article images report back
 * through ContentStateCallback, which is built from the two image states.
 */
package app.contentcheck

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.action.ContentIdCallback
import app.action.ContentStateCallback
import app.article.ArticleBody
import app.author.AuthorList
import app.bottombar.ContentCheckBottomBar
import app.callback.NavigatorCallback
import app.common.TitleText
import app.common.VerticalSpacer
import app.header.ContentHeader
import app.mapper.toSimple
import app.media.ContentType
import app.navigation.LocalNavigator
import app.cache.relation.ContentWithAuthors
import app.text.ContentText
import app.video.VideoPlayer

/** One checked item: header, a body that depends on the content type, and a bottom bar. */
@OptIn(ExperimentalAnimationApi::class)
class ContentCheckAnimatedContent(
    val items: List<ContentWithAuthors>,
    val page: Int,
    val pagerState: m0.b_2,
    val viewModel: ReviewViewModel,
    val imageState: Q0.a0_2,
    val imageIndexState: Q0.a0_2,
    val handler: f1.r_2,
    val userId: Long,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        target: ContentWithAuthors,
    ) {
        // The target is split into its content and author list, and the id and type below come
        // from that content. Each branch therefore renders the item being animated in, not
        // necessarily the item at page.
        val (content, authors) = target
        val id = content.id
        val type = content.type
        // The scroll position is remembered in this composition, so the column keeps its offset
        // across recompositions of the same target.
        val scrollState = rememberScrollState()
        val navigator = LocalNavigator.current
        // The test tag lets UI tests find this Box. The Surface added last is drawn on top of the
        // scrolling Column.
        Box(
            modifier = h0.b_2.I(h0.b_2.I(Modifier.fillMaxSize(), h0.b_2.e), h0.b_2.g_2).testTag("ContentCheckScreen"),
        ) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                // The header is built from items[page], not from target. Its click callback is
                // remembered on navigator, so the same object is reused until the navigator
                // changes.
                ContentHeader(
                    items[page].toSimple(),
                    onClick = remember(navigator) { NavigatorCallback(navigator, 1) },
                )
                SectionDivider()
                when (type) {
                    ContentType.VIDEO -> {
                        // produceState starts at an empty string and restarts its producer
                        // whenever id changes. The player therefore gets "" first and then the
                        // resolved URL. The producer is remembered on content and id, so a new
                        // fetch object exists only when either one changes.
                        val videoUrl by produceState(
                            initialValue = "",
                            key1 = id,
                            producer = remember(content, id) { VideoUrlFetchCoroutine(content, id) },
                        )
                        // The pager value is read as a Number and compared with page. Only an
                        // exact match passes true to the player.
                        val isCurrentPage = (pagerState.s.value as Number).toInt() == page
                        VideoPlayer(videoUrl, isCurrentPage)
                        ContentText(content.title)
                    }
                    // The article, link, share, text and note branches all start with the padded
                    // title and the author list. Their follow clicks go to the view model.
                    ContentType.ARTICLE -> {
                        TitleText(content.title, Modifier.padding(start = 20.dp, end = 15.dp))
                        AuthorList(authors, viewModel::follow)
                        ArticleBody(
                            content,
                            viewModel::setError,
                            remember(imageState, id, imageIndexState) {
                                ContentStateCallback(id, imageState, imageIndexState, 3)
                            },
                            remember(id) { ContentIdCallback(handler, id, 9) },
                        )
                    }
                    // Link and share items show no body beyond the title and authors.
                    ContentType.LINK, ContentType.SHARE -> {
                        TitleText(content.title, Modifier.padding(start = 20.dp, end = 15.dp))
                        AuthorList(authors, viewModel::follow)
                    }
                    ContentType.TEXT, ContentType.NOTE -> {
                        TitleText(content.title, Modifier.padding(start = 20.dp, end = 15.dp))
                        AuthorList(authors, viewModel::follow)
                        Text(
                            text = content.body,
                            modifier = Modifier.padding(20.dp),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
                // The review area has a light gray tint at 0.2 alpha and fills the width under
                // whichever body was drawn.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.LightGray.copy(alpha = 0.2f), RectangleShape),
                ) {
                    ReviewSection()
                    SectionDivider()
                    // This spacer adds scrollable space below the review section, so the column
                    // ends well below the last divider.
                    VerticalSpacer(200)
                }
            }
            // The Surface is aligned to the bottom center of the Box, so it overlaps the end of
            // the scrolled content.
            Surface(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                ContentCheckBottomBar(viewModel, userId, content)
            }
        }
    }
}
