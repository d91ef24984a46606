/*
 * Two composable lambdas for a RowScope, each showing one Text read from a string resource; as
 * fields of an object, each is built once and reused.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

internal object ComposableSingletonsRecommend {
  val lambda_1: @Composable RowScope.() -> Unit = {
   Text(
   text = stringResource(id = R.string.feed_empty_load_more)
   )
   }

  val lambda_2: @Composable RowScope.() -> Unit = {
   Text(
   text = stringResource(id = R.string.feed_empty_post_tip)
   )
   }

}
