/*
 * Renders an editable form for one reward record in Compose, where the caller owns every value and
 * this class only displays the values and reports edits. Each text field shows a value passed in
 * and sends typed text back through its paired callback, so the caller must recompose with new
 * values for edits to appear. Two radio groups pick a RewardMode and a RewardStatus, and the
 * status group feeds the same callback as the status text field. A LaunchedEffect asks the actions
 * object to refill the fields from the summary text whenever status or summary changes. The Submit
 * button sends every current value to actions.submit.
 */
package app.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.components.RewardStatusOption
import app.reward.RewardMode
import app.reward.RewardStatus
import app.ui3.VerticalSpacer
import app.ui3.VerticalSpacerLarge
import app.ui3.VerticalSpacerMedium

/**
 * An immutable set of current values, each with a callback; every String callback here is used as
 * a text field's onValueChange, so it fires on each edit rather than on a click. Since nothing is
 * stored as Compose state, a new instance or new values from the caller are needed on each
 * recomposition.
 */
class RewardRecordContent(
    val title: String,
    val onTitleClick: (String) -> Unit,
    val subtitle: String,
    val onSubtitleClick: (String) -> Unit,
    val caption: String,
    val onCaptionClick: (String) -> Unit,
    val amount: String,
    val onAmountClick: (String) -> Unit,
    val status: RewardStatus?,
    val onStatusClick: (String) -> Unit,
    val label: String,
    val onLabelClick: (String) -> Unit,
    val detail: String,
    val onDetailClick: (String) -> Unit,
    val note: String,
    val onNoteClick: (String) -> Unit,
    val remark: String,
    val onRemarkClick: (String) -> Unit,
    val summary: String,
    val onSummaryClick: (String) -> Unit,
    val code: String,
    val onCodeClick: (String) -> Unit,
    val actions: RewardRecordViewModel,
    val onModeSelect: (RewardMode?) -> Unit,
    val selectedMode: RewardMode?
) {
    /**
     * As an operator, invoke lets the caller draw the form with content(paddingValues). The
     * padding is applied before fillMaxSize, so the centred form sits inside the inset area.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed TextFieldDefaults.MinWidth keeps every field and radio row the same width.
            // The vertical scroll lets content taller than the viewport be reached.
            Column(
                modifier = Modifier
                    .width(TextFieldDefaults.MinWidth)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // These locals are read once per composition, so the Submit lambda and the restore
                // call below capture the values and callbacks of the composition that created
                // them.
                val titleField = title
                val titleChange = onTitleClick
                OutlinedTextField(
                    value = titleField,
                    onValueChange = { titleChange(it) },
                    label = { Text("Title") }
                )
                VerticalSpacerMedium()
                val subtitleField = subtitle
                val subtitleChange = onSubtitleClick
                OutlinedTextField(
                    value = subtitleField,
                    onValueChange = { subtitleChange(it) },
                    label = { Text("Subtitle") }
                )
                VerticalSpacerMedium()
                val captionField = caption
                val captionChange = onCaptionClick
                OutlinedTextField(
                    value = captionField,
                    onValueChange = { captionChange(it) },
                    label = { Text("Caption") }
                )
                VerticalSpacerMedium()
                val amountField = amount
                val amountChange = onAmountClick
                OutlinedTextField(
                    value = amountField,
                    onValueChange = { amountChange(it) },
                    label = { Text("Amount") }
                )
                VerticalSpacerMedium()
                // A null status shows as an empty field, otherwise as the enum name. Typed text
                // reaches onStatusClick unparsed, so turning free text into a RewardStatus is left
                // to the caller.
                val statusField = status?.name.orEmpty()
                val statusChange = onStatusClick
                OutlinedTextField(
                    value = statusField,
                    onValueChange = { statusChange(it) },
                    label = { Text("Status") }
                )
                VerticalSpacerMedium()
                val labelField = label
                val labelChange = onLabelClick
                OutlinedTextField(
                    value = labelField,
                    onValueChange = { labelChange(it) },
                    label = { Text("Label") }
                )
                VerticalSpacerMedium()
                // selectableGroup plus selectable with Role.RadioButton makes each whole row one
                // radio target. The RadioButton gets onClick = null so only the row handles the
                // tap and a selection is not reported twice. When selectedMode is null, no row is
                // marked selected.
                Column(Modifier.selectableGroup()) {
                    for (mode in RewardMode.entries) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = selectedMode == mode,
                                    role = Role.RadioButton,
                                    onClick = { onModeSelect(mode) }
                                )
                                .padding(horizontal = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = mode.toString())
                            Spacer(Modifier.weight(1f))
                            RadioButton(selected = selectedMode == mode, onClick = null)
                        }
                    }
                }
                // Each RewardStatusOption receives the option and the current status. A pick is
                // reported as the option's name through the same callback the status text field
                // uses, so both inputs share one path.
                Column(Modifier.selectableGroup()) {
                    for (option in RewardStatus.entries) {
                        RewardStatusOption(option, status, { statusChange(it.name) })
                    }
                }
                VerticalSpacerMedium()
                val detailField = detail
                val detailChange = onDetailClick
                OutlinedTextField(
                    value = detailField,
                    onValueChange = { detailChange(it) },
                    label = { Text("Detail") }
                )
                VerticalSpacerMedium()
                val noteField = note
                val noteChange = onNoteClick
                OutlinedTextField(
                    value = noteField,
                    onValueChange = { noteChange(it) },
                    label = { Text("Note") }
                )
                VerticalSpacerMedium()
                val remarkField = remark
                val remarkChange = onRemarkClick
                OutlinedTextField(
                    value = remarkField,
                    onValueChange = { remarkChange(it) },
                    label = { Text("Remark") }
                )
                VerticalSpacerMedium()
                val summaryField = summary
                val summaryChange = onSummaryClick
                OutlinedTextField(
                    value = summaryField,
                    onValueChange = { summaryChange(it) },
                    label = { Text("Summary") }
                )
                VerticalSpacerMedium()
                val codeField = code
                val codeChange = onCodeClick
                OutlinedTextField(
                    value = codeField,
                    onValueChange = { codeChange(it) },
                    label = { Text("Code") }
                )
                VerticalSpacerMedium()
                // Re-run whenever the status or the pasted summary changes and refill the form fields.
                LaunchedEffect(status, summaryField) {
                    actions.restoreFromJson(
                        summaryField,
                        status,
                        titleChange,
                        subtitleChange,
                        captionChange,
                        amountChange,
                        labelChange,
                        onModeSelect,
                        detailChange,
                        noteChange,
                        codeChange
                    )
                }
                // The click sends the captured values, not newer ones. The button is enabled only
                // when all ten strings are non-empty and both status and selectedMode are
                // non-null. For example, filling every field but leaving remark empty keeps it
                // disabled.
                Button(
                    onClick = {
                        actions.submit(
                            titleField,
                            subtitleField,
                            captionField,
                            amountField,
                            status,
                            labelField,
                            selectedMode,
                            detailField,
                            noteField,
                            remarkField,
                            summaryField,
                            codeField
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = titleField.isNotEmpty() && subtitleField.isNotEmpty() &&
                        captionField.isNotEmpty() && amountField.isNotEmpty() && status != null &&
                        labelField.isNotEmpty() && selectedMode != null && detailField.isNotEmpty() &&
                        noteField.isNotEmpty() && remarkField.isNotEmpty() && summaryField.isNotEmpty() &&
                        codeField.isNotEmpty()
                ) {
                    Text("Submit")
                }
                VerticalSpacerLarge()
                // Gray hint text shown below the Submit button, inside the same scrolling column.
                Text(
                    text = "\u590d\u5236\u5d29\u6e83\u65e5\u5fd7\u4e2d\u672a\u5b8c\u6210\u7684RewardRecord\u4ea4\u6613Json\uff0c\u63d0\u4ea4\u540e\u7ee7\u7eed\u5904\u7406\u8be5\u4ea4\u6613\u3002\u76f4\u5230\u5b8c\u6210\u3002",
                    color = Color.Gray
                )
                // Trailing space at the end of the scrolling column, so the hint text is not
                // pressed against the bottom edge.
                VerticalSpacer(200)
            }
        }
    }
}
