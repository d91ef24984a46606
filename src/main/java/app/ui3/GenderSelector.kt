/*
 * Draws a labelled, radio-style row with three choices: false, true, and a "none" choice that
 * stands for null. Two saveable values drive it. An integer fixes which of false and true is shown
 * first. A MutableIntState selectionCount is handed to every option's callback and also decides
 * whether the null choice can appear selected. Every pick is reported through onGenderChange.
 */
package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions.StateUpdateCallback
import app.resources.ColumnTitle
import app.resources.OptionTitles
import app.strings.StringResources4
import app.widgets.SelectionCallback
import org.jetbrains.compose.resources.stringResource

/**
 * Width of the Spacer placed after each of the two Boolean options, so the same gap also separates
 * the second option from the none option.
 */
val spacing: Dp = 20.dp

/**
 * 성별 선택 행. 저장된 순서 값이 0 이면 false 선택지를, 아니면 true 선택지를 먼저 표시한다.
 */
@Composable
fun GenderSelectorContent(selected: Boolean?, onGenderChange: (Boolean?) -> Unit) {
    // Both values come from rememberSaveable, so they outlive recreation of the screen. The casts
    // require SaveableInitializer(4) to yield a MutableIntState and SaveableInitializer(5) to
    // yield a Number, or a ClassCastException is thrown.
    val selectionCount = rememberSaveable(init = remember { SaveableInitializer(4) }) as MutableIntState
    val optionOrder = (rememberSaveable(init = remember { SaveableInitializer(5) }) as Number).toInt()
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(OptionTitles.header.value))
        HorizontalGap()
        Row(modifier = Modifier.selectableGroup(), verticalAlignment = Alignment.CenterVertically) {
            val items = if (optionOrder == 0) {
                listOf(
                    Pair(false, ColumnTitle.one()),
                    Pair(true, OptionTitles.two())
                )
            } else {
                listOf(
                    Pair(true, OptionTitles.two()),
                    Pair(false, ColumnTitle.one())
                )
            }
            // Each option compares selected with its own status, so at most one of the two is
            // marked, and a null selected marks neither.
            for ((status, label) in items) {
                val display = stringResource(label)
                val isSelected = selected == status
                SelectableOption(
                    display,
                    isSelected,
                    remember(onGenderChange, status, selectionCount) {
                        // The callback is keyed on all three captured values, so it is rebuilt
                        // when any of them changes and reused otherwise.
                        SelectionCallback(onGenderChange, status, selectionCount, 4)
                    },
                    Modifier.padding(vertical = 10.dp)
                )
                Spacer(Modifier.width(spacing))
            }
            val initialText = stringResource(StringResources4.noneOption.value)
            // A null selection alone is not enough. With selected = null and selectionCount 0,
            // nothing in the row is marked; with selected = null and selectionCount 2, this option
            // is marked.
            val isCurrentSelected = selected == null && selectionCount.intValue > 0
            SelectableOption(
                initialText,
                isCurrentSelected,
                remember(onGenderChange, selectionCount) {
                    StateUpdateCallback(29, onGenderChange, selectionCount)
                },
                Modifier.padding(vertical = 10.dp)
            )
        }
    }
}
