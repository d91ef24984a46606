/*
 * Holds two composable lambdas scoped to RowScope, each showing one string resource as Text, so
 * button contents on the focus feed are created once and reused.
 */
package com.norsatix.meifeng.ui.home.feed.focus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

// Text button contents shown on the focus feed.
object ComposableSingletonsFocus {
    /**
     * Shows the feed_empty_post_tip string.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.feed_empty_post_tip))
    }
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.user_login_register))
    }
}
