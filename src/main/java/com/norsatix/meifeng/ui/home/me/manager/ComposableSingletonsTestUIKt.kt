/*
 * Shows a three-page horizontal pager filled with sample content. lambda_2 remembers a pager state
 * with three pages and renders each page by passing the page index to lambda_1. lambda_1 turns
 * that index into content: two pages show fixed text, and the third builds 100 sample posts from a
 * fixed-seed Random and hands each one to PostCard3. The only data passed between the two lambdas
 * is the page index.
 */
package com.norsatix.meifeng.ui.home.me.manager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norsatix.meifeng.data.base.Author
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.User
import kotlin.random.Random

/**
 * Because these lambdas are vals of an object, each is created once and the same instance is
 * reused on every recomposition.
 */
object ComposableSingletonsTestUIKt {

    /**
     * The page index decides the content. All content goes into one column that fills the page and
     * scrolls vertically, so the 100 posts on page 2 stay reachable.
     */
    internal val lambda_1: @Composable() ((targetState: Int) -> Unit) =
        { targetState ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Index 0 and index 1 show text, index 2 shows the post list, and any other index
                // draws nothing. lambda_2 only sends 0, 1 or 2.
                when (targetState) {
                    0 -> {
                        Text("1 -> Error UI")
                    }
                    2 -> {
                        // Seeded random so the sample posts are the same on every run
                        val r = Random(1)
                        // Each pass takes two values from r: one for k and one for the last
                        // Content argument. Changing the order or number of nextInt calls
                        // therefore changes every later post.
                        for (i in 0 until 100) {
                            // k is made non-negative before the modulo steps, so k % 3 falls in
                            // 0..2 and k % 7 in 0..6. Because of this, titles must hold at least
                            // seven entries.
                            val k = kotlin.math.abs(r.nextInt())
                            // k2 sets three things on each post: its type, its id and its
                            // extension. For example, k = 10 gives k2 = 1, which means "Article",
                            // id 21 and "jpg". k = 11 gives k2 = 2, which means "Article", id 22
                            // and a null extension.
                            val k2 = k % 3
                            val type = when (k2) {
                                0 -> "Video"
                                1 -> "Article"
                                2 -> "Article"
                                else -> throw Error()
                            }
                            // Parity picks one of two branches. Both build the same Content and
                            // author list, and both call PostCard3 with an empty click handler.
                            when (k % 2) {
                                1 -> {
                                    // Every post gets one author. That author is a user with id 1,
                                    // linked by a Contributor to user 1 and content 1, so all
                                    // posts show the same author.
                                    PostCard3(
                                        ContentWithAuthors(
                                            Content(
                                                when (k2) {
                                                    0 -> 20L
                                                    1 -> 21L
                                                    2 -> 22L
                                                    else -> throw Error()
                                                },
                                                type,
                                                titles.get(k % 7),
                                                "",
                                                when (k2) {
                                                    // Only k2 = 2 leaves this argument null. The Video
                                                    // posts (k2 = 0) and the Article posts with id 21
                                                    // (k2 = 1) get "jpg".
                                                    0, 1 -> "jpg"
                                                    2 -> null
                                                    else -> throw Error()
                                                },
                                                r.nextInt()
                                            ),
                                            authors = listOf(
                                                Author(
                                                    Contributor(userID = 1.toLong(), contentID = 1.toLong()),
                                                    User(
                                                        id = 1.toLong(),
                                                        nickName = "sample_user",
                                                        avatarUrl = "",
                                                        email = ""
                                                    )
                                                )
                                            ),
                                        ),
                                        onContentClick = {})
                                }
                                0 -> {
                                    PostCard3(
                                        ContentWithAuthors(
                                            Content(
                                                when (k2) {
                                                    0 -> 20L
                                                    1 -> 21L
                                                    2 -> 22L
                                                    else -> throw Error()
                                                },
                                                type,
                                                titles.get(k % 7),
                                                "",
                                                when (k2) {
                                                    0, 1 -> "jpg"
                                                    2 -> null
                                                    else -> throw Error()
                                                },
                                                r.nextInt()
                                            ),
                                            authors = listOf(
                                                Author(
                                                    Contributor(userID = 1.toLong(), contentID = 1.toLong()),
                                                    User(
                                                        id = 1.toLong(),
                                                        nickName = "sample_user",
                                                        avatarUrl = "",
                                                        email = ""
                                                    )
                                                )
                                            ),
                                        ),
                                        onContentClick = {})
                                }
                                else -> throw Error("")
                            }
                        }
                    }

                    1 -> {
                        Text("Error UI")
                    }

                    else -> {}
                }
            }
        }


    /**
     * The caller's padding is applied before fillMaxSize, so the pager fills only the area inside
     * that padding.
     */
    internal val lambda_2: @Composable() ((paddingValues: PaddingValues) -> Unit) =
        { paddingValues ->
            val pagerState = rememberPagerState { 3 }

            HorizontalPager(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                state = pagerState,
                pageContent = { lambda_1(it) }
            )
        }

}
