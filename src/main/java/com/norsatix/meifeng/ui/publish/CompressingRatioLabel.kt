/*
 * Shows the compression progress from the shared ratio state as a percentage text inside a row.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun RowScope.CompressingRatioLabel(
    ratio: MutableState<Int>
) = Text(text = "压缩中：${ratio.value}%")
