/*
 * Row-scoped composable lambda resolving R.string.login on each composition; MeLambda2 renders
 * identical content the same way.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

internal val LoginButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.login))
}
