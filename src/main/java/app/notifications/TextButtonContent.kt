/*
 * Renders one of several small UI pieces inside a single composable, chosen by the fixed kind:
 * labels with count badges, a step label, plain text, slider track and thumb, a sheet toggle, a
 * number readout, an editable field and a button label with a spinner. Every branch reads the same
 * untyped MutableState and casts it to the type that branch expects, so the caller must pair each
 * kind with a state of matching type, or composition throws ClassCastException. Only the slider
 * track kinds use the scope argument. Kinds 10 and 12 can also change the state.
 */
package app.notifications

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.allSubmit
import app.strings.deleteInstant
import app.strings.downloadError
import app.strings.errorRetry
import app.strings.gotIt
import app.strings.save
import app.activity.VerifyStep
import app.ui3.Spacer
import app.home.sheets.ExpandedSetSheet
import app.settings.EditTrailingIcon

/**
 * kind never changes for an instance, and any value outside 0 to 12 falls through to the
 * progress-button branch.
 */
class TextButtonContent(private val state: MutableState<Any?>, private val kind: Int) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> { // Comment messages, with a count badge
                Text(stringResource(Res.string.save))
                (state.value as MessageCounters).confirmPendingCount.takeIf { it > 0 }?.let {
                    Badge(it, "CmtMsgCntBadge")
                }
            }
            1 -> { // Like and favourite messages, with a count badge
                Text(stringResource(Res.string.deleteInstant))
                // The badge shows the sum of three counters. For example, 2 + 0 + 3 gives a badge
                // of 5, and all zeros give no badge.
                val count = (state.value as MessageCounters).cigarette +
                        (state.value as MessageCounters).pill +
                        (state.value as MessageCounters).safeField
                count.takeIf { it > 0 }?.let {
                    Badge(it, "LikeFavMsgCntBadge")
                }
            }
            2 -> { // Reward messages, with a count badge
                Text(stringResource(Res.string.allSubmit))
                (state.value as MessageCounters).update.takeIf { it > 0 }?.let {
                    Badge(it, "RewardMsgCntBadge")
                }
            }
            3 -> { // Focus messages, with a count badge
                Text(stringResource(Res.string.gotIt))
                (state.value as MessageCounters).booster.takeIf { it > 0 }?.let {
                    Badge(it, "FocusMsgCntBadge")
                }
            }
            4 -> { // Label depending on the current step
                // Only the Downloading step has a label; every other step still composes a Text,
                // but with an empty string.
                val text = when (state.value as VerifyStep) {
                    VerifyStep.Downloading -> stringResource(Res.string.downloadError)
                    else -> ""
                }
                Text(text)
            }
            5 -> { // Plain text from the state
                Text(state.value as String)
            }
            6 -> { // Slider track, thicker while the state is true
                // The scope argument must be the SliderState here. The track is 10dp tall while
                // the state is true and 3dp otherwise. The empty stop indicator and zero thumb gap
                // keep the track unbroken.
                SliderDefaults.Track(
                    sliderState = scope as SliderState,
                    modifier = Modifier.height(if (state.value as Boolean) 10.dp else 3.dp),
                    drawStopIndicator = {},
                    thumbTrackGapSize = 0.dp,
                )
            }
            7 -> { // Slider thumb, shown only while the state is true
                // When the state is false the thumb leaves composition. Its remembered interaction
                // source is then discarded, and a new one is created when the thumb returns.
                if (state.value as Boolean) {
                    SliderDefaults.Thumb(
                        interactionSource = remember { MutableInteractionSource() },
                        thumbSize = DpSize(4.dp, 20.dp),
                    )
                }
            }
            8 -> { // Slider track, thicker while the state is true
                SliderDefaults.Track(
                    sliderState = scope as SliderState,
                    modifier = Modifier.height(if (state.value as Boolean) 10.dp else 3.dp),
                    drawStopIndicator = {},
                    thumbTrackGapSize = 0.dp,
                )
            }
            9 -> { // List item shown only while the state is true
                if (state.value as Boolean) {
                    MessageListContent()
                }
            }
            10 -> { // Top app bar action bound to the state
                // The sheet's callback writes straight back into the shared state, which
                // recomposes every reader of that state.
                ExpandedSetSheet(state.value as Boolean) { state.value = it }
            }
            11 -> { // Current batchMax value
                // Casting to Number accepts any numeric type; toInt truncates, so 2.9 shows as 2.
                Text("batchMax: ${(state.value as Number).toInt()}")
            }
            12 -> { // Editable text field seeded from the state
                // rememberSaveable has no keys, so the field is seeded once from the state. Later
                // changes to state.value do not reset text, and edits stay local unless
                // EditTrailingIcon acts on both.
                val text = rememberSaveable { mutableStateOf(state.value.toString()) }
                TextField(
                    value = text.value,
                    onValueChange = { text.value = it },
                    trailingIcon = { EditTrailingIcon(state, text) },
                )
            }
            else -> { // Button label with a progress indicator while the state is true
                Text(stringResource(Res.string.errorRetry))
                if (state.value as Boolean) {
                    Spacer()
                    // The spinner is sized to a button icon and drawn with half the default stroke
                    // width, so it fits beside the label.
                    CircularProgressIndicator(
                        modifier = Modifier.size(ButtonDefaults.IconSize),
                        color = Color.White,
                        strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth / 2,
                    )
                }
            }
        }
    }
}
