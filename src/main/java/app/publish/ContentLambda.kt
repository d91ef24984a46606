/*
 * Acts as one composable function object that picks a UI body by an integer key and casts its
 * single captured value to whatever that body needs. Keys 0 to 6 draw a location label, a
 * row-scoped lambda, a dialog surface, a navigation bar row, an end-aligned actions row, a
 * traversal-group box around state-held content, and a circular ripple indicator. Any other key
 * draws captured as text. Each key must be paired with a captured value of the matching type, or
 * the cast throws ClassCastException during composition. The file-wide suppression lets it use
 * RowScopeInstance, which Compose keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.publish

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import app.dialog.DialogSlot
import app.entity.ContentLocation
import app.ui2.DialogSize
import app.ui2.NavigationBarMetrics
import app.ui2.NavigationBarSlot
import app.ui2.TopBarSlots
import com.norsatix.meifeng.R

class ContentLambda(
    private val key: Int,
    private val captured: Any?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val captured = captured
        when (key) {
            0 -> {
                val loc = captured as ContentLocation
                // Falls back to coordinates when the name is null, so latitude 31.2 and longitude
                // 121.5 show as "31.2, 121.5".
                Text(loc.name ?: "${loc.latitude}, ${loc.longitude}")
            }
            // No Row encloses this call, so the shared RowScopeInstance supplies the receiver the
            // lambda requires.
            1 -> {
                (captured as @Composable RowScope.() -> Unit).invoke(RowScopeInstance)
            }
            2 -> {
                val slot = captured as DialogSlot
                val paneDescription = stringResource(R.string.m3c_dialog)
                // Clamps the caller's modifier to the dialog width range and passes minimum
                // constraints down, so content narrower than MinWidth is stretched to it. The pane
                // title gives accessibility services a dialog label.
                Box(
                    modifier = slot.modifier
                        .sizeIn(minWidth = DialogSize.MinWidth, maxWidth = DialogSize.MaxWidth)
                        .then(Modifier.semantics { paneTitle = paneDescription }),
                    propagateMinConstraints = true,
                ) {
                    slot.content()
                }
            }
            3 -> {
                val entry = captured as NavigationBarSlot
                // Marks the bar as a selectable group, so its items are exposed as one set of
                // choices.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(entry.windowInsets)
                        .defaultMinSize(minHeight = NavigationBarMetrics.Height)
                        .selectableGroup(),
                    horizontalArrangement = Arrangement.spacedBy(NavigationBarMetrics.ItemHorizontalPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    content = entry.content,
                )
            }
            4 -> {
                val lambda = (captured as TopBarSlots).actions
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    content = lambda,
                )
            }
            5 -> {
                val getter = captured as State<*>
                // Reads the state inside the box on each composition, and its value must be a
                // composable lambda.
                Box(Modifier.semantics { isTraversalGroup = true }) {
                    val symbol = getter.value
                    (symbol as @Composable () -> Unit).invoke()
                }
            }
            6 -> {
                // The layout id lets an enclosing layout find this box by name. The ripple is
                // clipped to a circle and driven by the captured interaction source.
                val modifier = Modifier
                    .layoutId("indicatorRipple")
                    .clip(CircleShape)
                    .indication(captured as InteractionSource, ripple())
                Box(modifier)
            }
            else -> Text(captured as String)
        }
    }
}
