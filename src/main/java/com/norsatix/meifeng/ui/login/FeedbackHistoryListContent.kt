/*
 * Fills a lazy list with the feedback history. An empty history gives a single padded placeholder
 * text item. Otherwise each feedback gives one keyed item, which shows its text followed by its
 * images. Each FeedbackImage gets a FeedbackHistoryShowError action built around the same view
 * model.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.data.entity.Feedback

class FeedbackHistoryListContent(private val histories: List<Feedback>,
                                 private val viewModel: FeedbackHistoryViewModel) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn){
            // Without this branch an empty history would render nothing at all.
            if (histories.isEmpty()){
                item {
                    Box(modifier = Modifier.padding(14.dp)) {
                        Text(
                            text = "暂无数据",
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }else{
                itemsIndexed(histories, key = FeedbackHistoryKey){index,feedback ->
                    if (index>0){
                        Divider(modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp))
                    }
                    Text(text = feedback.content)
                    FeedbackImage(feedback = feedback,action = FeedbackHistoryShowError(viewModel))
                }
            }

        }

    }
}
