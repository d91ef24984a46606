/*
 * Adds the article detail page's rows to a LazyColumn in a fixed order: the title, the authors
 * when there are any, the selectable article body, the interaction bar, and then the rows that
 * comments appends. The body row reads articleNodes.value while it composes. It shows a loading
 * view while the nodes are null and recomposes into the rendered body once the State holds a list.
 * The three callbacks are bundled into one ImageClickHandler, which RecursiveRender receives for
 * the whole node tree.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.ui.comment.comments
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.contentdetail.ContentDetailViewModel
import com.norsatix.meifeng.ui.contentdetail.UserContentInteraction3
import com.norsatix.meifeng.ui.home.feed.recommend.FullScreenLoading

// 扩展函数 writeArticleLazyColumnContent 抽象化执行 LazyColumn 内容块
fun LazyListScope.writeArticleLazyColumnContent(
    contentWithAuthors: ContentWithAuthors,
    onReplyCommentChange: (CommentWithUser?) -> Unit,
    viewModel: ContentDetailViewModel,
    content: Content,
    articleNodes: State<List<Descendant>?>,
    contentId: Long,
    isFullScreenSet: (Boolean) -> Unit,
    imageClickSet: (Int) -> Unit,
    fileTagSet: (String?) -> Unit,
) {
    // item 1: Article header
    item {
        // ArticleTitleItem(content) yields something callable, which is invoked with this item's
        // LazyItemScope to emit the row.
        ArticleTitleItem(content)(this)
    }

    // item 2: Article authors text
    val authors = contentWithAuthors.authors
    // With no authors this row is skipped entirely, so every later row moves up by one index.
    if (authors.isNotEmpty()) {
        item { AuthorsItem(authors)(this) }
    }

    // item 3: Article main content text
    item {
        // use to text select func
        if (articleNodes.value!=null){
            // SelectionContainer lets the user select text across all the blocks that
            // RecursiveRender emits inside this column.
            SelectionContainer {
                Column(
                    modifier = Modifier
                        .padding(
                            start = 20.dp,
                            top = 0.dp,
                            end = 15.dp,
                            bottom = 0.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The remember is keyed on the three callbacks, so the handler is rebuilt only
                    // when one of them changes identity, not on every recomposition.
                    val actions = remember(isFullScreenSet, imageClickSet, fileTagSet) {
                        ImageClickHandler(
                            isFullScreenSet, imageClickSet, fileTagSet
                        )
                    }
                    // 通过调用 RecursiveRender() 动态构建文章正文的多态块
                    RecursiveRender(contentId, articleNodes.value!!, actions)
                }
            }
        } else {
            FullScreenLoading()
        }
    }

    // item 4: User interaction
    item {
        UserContentInteraction3(
            contentId,
            viewModel,
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 15.dp,
                    bottom = 0.dp,
                )
        )
    }

    // 执行 LazyListScope.comments 扩展函数
    comments(onReplyCommentChange, viewModel)
}
