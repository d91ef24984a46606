/*
 * Fills a lazy list with one entry per feedback record, keyed by its id: the text, an optional
 * selectable contact-phone row, and an image whose errors are reported through the view model's
 * showError.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.data.entity.Feedback

internal class FeedbackAllContent(
    private val histories: List<Feedback>,
    private val viewModel: FeedbackAllViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (histories.isEmpty()) {
            lazyColumn.item {

            }
        }
        // Keys come from each record's id, so ids must be distinct, because lazy list keys must be
        // unique.
        lazyColumn.items(
            count = histories.size,
            key = { index -> histories[index].id },
            // Items share a single content type.
            contentType = { histories[it]; null }
        ) { index ->
            val feedback = histories[index]
            // Dividers go only between entries: with three records, indices 1 and 2 get one above
            // them and index 0 gets none.
            if (index > 0) {
                Divider(
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                )
            }
            Text(feedback.content)
            // The contact row appears only when phoneNum is non-null.
            feedback.phoneNum?.let { phoneNum ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(text = "联系电话：", color = Color.Blue)
                    // Wrapped so the user can select and copy the number.
                    SelectionContainer {
                        Text(text = phoneNum.toString(), color = Color.Blue)
                    }
                }
            }
            FeedbackImage(feedback, viewModel::showError)
        }
    }
}
