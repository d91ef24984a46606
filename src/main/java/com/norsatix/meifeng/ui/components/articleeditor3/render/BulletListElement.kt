/*
 * Lays out a bulleted list's items in one column, shifted right by count bullet widths, and draws
 * a filled bullet beside each item. The layout pass records each item's top in a state list and
 * the draw pass reads that list, so the bullets follow the latest placement. Each bullet is
 * centred half the text style's line height below its item's top, or 12dp down when no line height
 * is set.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified

/**
 * The items of a bulleted list one below the other, each with a bullet beside its first line;
 * count is the indent of the items, in bullet widths.
 */
@Composable
fun BulletList(count: Int, children: @Composable () -> Unit) {
    val color = LocalContentColor.current
    val lineHeight = LocalTextStyle.current.lineHeight
    val firstLineMiddle = with(LocalDensity.current) {
        if (lineHeight.isSpecified) lineHeight.toPx() / 2 else 12.dp.toPx()
    }
    // The top of each item, measured in layout and read when drawing.
    var itemTops by remember { mutableStateOf(emptyList<Int>()) }
    Layout(
        content = children,
        modifier = Modifier.drawBehind {
            // The diameter is BulletSize, so each bullet's centre sits one radius in from the left
            // edge.
            val radius = BulletSize.toPx() / 2
            itemTops.forEach { top -> drawCircle(color, radius, Offset(radius, top + firstLineMiddle)) }
        }
    ) { measurables, constraints ->
        val indent = BulletSize.roundToPx() * count
        // With count 2 the indent is 12dp in pixels; an unbounded width is passed on unchanged.
        val itemWidth = if (constraints.hasBoundedWidth) (constraints.maxWidth - indent).coerceAtLeast(0) else constraints.maxWidth
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, maxWidth = itemWidth, minHeight = 0)) }
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else (placeables.maxOfOrNull { it.width } ?: 0) + indent
        // Items stack with no gaps, so heights 40, 60 and 40 give 140 before clamping.
        val height = placeables.sumOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            var y = 0
            val tops = mutableListOf<Int>()
            placeables.forEach {
                tops += y
                it.placeRelative(indent, y)
                y += it.height
            }
            itemTops = tops
        }
    }
}

private val BulletSize = 6.dp
