package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

/**
 * Same content as LoginButtonText; the text is resolved from R.string.login on each composition.
 */
internal val MeLambda2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.login))
}
