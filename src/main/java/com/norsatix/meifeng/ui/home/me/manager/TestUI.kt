/*
 * Lays out post summaries from ContentWithAuthors as list rows. PostCard2 and PostCard3 put a
 * title block on the left and, when there is one, a cover on the right. A tap launches a click
 * report in a coroutine and passes the content id to onContentClick. TitleAndAuthors2 supplies the
 * bold title, the author nicknames and the feature strip. PostImage2 decides whether a cover is
 * shown and overlays the play length on videos, while CoverImage2 sizes, clips and loads the
 * image.
 */
package com.norsatix.meifeng.ui.home.me.manager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.ui.components.MeiFengImage
import com.norsatix.meifeng.ui.home.feed.recommend.COVER_SIZE
import com.norsatix.meifeng.ui.home.feed.recommend.PostFeatures
import com.norsatix.meifeng.ui.home.feed.recommend.secondsToString
import kotlinx.coroutines.launch

const val shortTitle1 = "哈"
const val shortTitle2 = "你好"
const val shortTitle4 = "可以因为"
const val title10 = "某块区域可以是整个屏"
/**
 * longTitle30 starts with the full text of longTitle20, and longTitle40 starts with the full text
 * of longTitle30.
 */
const val longTitle30 = "黄金分割不是决定屏幕比的，是关注点的位置，人们更愿意关注某块"
const val longTitle40 = "黄金分割不是决定屏幕比的，是关注点的位置，人们更愿意关注某块区域黄金分割比位置的"
const val longTitle20 = "黄金分割不是决定屏幕比的，是关注点的位置"
val titles = listOf(
    shortTitle1,
    shortTitle2,
    shortTitle4,
    title10,
    longTitle20,
    longTitle30,
    longTitle40,
)
val colors = listOf(
    Color.Blue,
    Color.Green,
    Color.Yellow,
    Color.Magenta,
)

@Composable
fun TestUI() {
    Scaffold {

    }
}
@Composable
fun PostCard3(
    contentWithAuthors: ContentWithAuthors,
    onContentClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scope is tied to this composable, so coroutines launched from it are cancelled once the
    // card leaves the composition; it is handed to PostCard3ContentClick, whose result becomes the
    // column's click handler.
    val coroutineScope = rememberCoroutineScope()
    val content = contentWithAuthors.content

    ElevatedCard(
        onClick = {
        },
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
    ) {
        // The caller's modifier is applied to this inner column rather than the card, so the
        // caller's padding and the click area sit inside the card's own 4.dp vertical padding.
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp)
                // 给 view count +1 ； 存入数据库
                .clickable(onClick = PostCard3ContentClick(coroutineScope, onContentClick, contentWithAuthors)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 2f and 1f split the row two to one, so the title gets two thirds and the
                // cover one third; videos always reserve the cover third, even though PostImage2
                // draws nothing for a null or empty cover.
                if (content.type == "Video") {
                    Box(
                        modifier = Modifier.weight(2f)
                    ) {
                        TitleAndAuthors2(contentWithAuthors)
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        PostImage2(contentWithAuthors)
                    }
                } else {
                    Box(
                        modifier = Modifier.weight(2f),
                    ) {
                        TitleAndAuthors2(contentWithAuthors)
                    }
                    // Without a cover only the title box is weighted, and a lone weighted child
                    // takes all the leftover width, so the title spans the whole row.
                    if (!content.cover.isNullOrEmpty()) {
                        Box(modifier = Modifier.weight(1f)) {
                            PostImage2(contentWithAuthors)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PostCard2(
    contentWithAuthors: ContentWithAuthors,
    onContentClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    val content = contentWithAuthors.content

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clickable {
                // 给 view count +1 ； 存入数据库
                coroutineScope.launch { sendPostCard2Click(contentWithAuthors) }
                // launch returns at once, so onContentClick runs without waiting for
                // sendPostCard2Click to finish.
                onContentClick(contentWithAuthors.content.id)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (content.type == "Video") {
                Box(
                    modifier = Modifier.weight(2f)
                ) {
                    TitleAndAuthors2(contentWithAuthors)
                }
                Box(modifier = Modifier.weight(1f)) {
                    PostImage2(contentWithAuthors)
                }
            } else {
                Box(
                    modifier = Modifier.weight(2f),
                ) {
                    TitleAndAuthors2(contentWithAuthors)
                }
                // Unlike the video branch, the cover box here is added only when a cover exists,
                // and it centres the image within its third.
                if (!content.cover.isNullOrEmpty()) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        PostImage2(contentWithAuthors)
                    }
                }
            }
        }
        // PostFeatures and the divider sit below the row, so they span the full width under both
        // the title and the cover.
        PostFeatures(contentWithAuthors = contentWithAuthors)
        Divider(
            modifier = Modifier
                .padding(vertical = 4.dp),
        )
    }
}

@Composable
fun TitleAndAuthors2(
    contentWithAuthors: ContentWithAuthors,
) {
    // SpaceBetween spreads the children only when the column gets more height than they need;
    // otherwise they stack from the top.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Titles longer than two lines end in an ellipsis, which bounds the title block's height
        // beside the cover.
        Text(
            text = contentWithAuthors.content.title,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // 作者名之间以 "、" 分隔
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The separator goes before every name but the first, so authors A, B and C render as
            // A、B、C; an empty author list leaves the row empty.
            contentWithAuthors.authors.forEachIndexed { index, author ->
                if (index != 0) Text("、")
                Text(
                    text = author.user.nickName,
                    color = Color.Gray
                )
            }
        }
        PostFeatures(contentWithAuthors = contentWithAuthors)
    }
}

@Composable
fun PostImage2(
    contentWithAuthors: ContentWithAuthors,
) {
    val content = contentWithAuthors.content
    val cover = content.cover
    val id = content.id
    val type = content.type
    // Nothing is drawn for a null or empty cover, which is why a video card can leave its cover
    // third blank.
    if (!cover.isNullOrEmpty()) {
        Box {
            // The cover string goes in as CoverImage2's fileTag, and "VideoCover" or
            // "ArticleCover" goes in as its type, chosen by the content type.
            CoverImage2(id, cover, if (type == "Video") "VideoCover" else "ArticleCover")
            if (type == "Video") {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 2.dp),
                ) {
                    // The duration is divided by 1000 before formatting. The half-transparent grey
                    // rectangle drawn behind the text keeps the white digits readable over any
                    // cover. The label sits in the bottom-end corner, 2.dp in from the end edge.
                    Text(
                        text = secondsToString(content.duration / 1000),
                        modifier = Modifier.drawBehind {
                            drawRect(color = Color.Gray, alpha = 0.5f)
                        },
                        color = Color.White,
                        fontWeight = FontWeight.Light,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
@Composable
fun CoverImage2(
    contentId: Long,
    fileTag: String,
    type: String,
    modifier: Modifier = Modifier,
) {
    val small = MaterialTheme.shapes.small
    // Keyed on modifier alone, so the chain is built once and rebuilt only when the caller passes
    // a different modifier.
    val coverModifier = remember(modifier) {
        // size sets the bounds first, so clip rounds that COVER_SIZE box with the theme's small
        // shape, and aspectRatio 4f / 3f is applied within those bounds afterwards.
        modifier.size(COVER_SIZE).clip(small).aspectRatio(4f / 3f)
    }
    MeiFengImage(
        id = contentId, fileTag = fileTag,
        type = type, modifier = coverModifier,
        placeholder = ColorPainter(Color.White),
        contentScale = ContentScale.Crop,
    )
}
