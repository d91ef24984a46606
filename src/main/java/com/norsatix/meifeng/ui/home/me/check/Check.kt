package com.norsatix.meifeng.ui.home.me.check

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

// Content of the commit button
internal val CommitButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.commit))
}
