/*
 * Draws one of three composable layouts chosen by kind, and is called like a composable lambda
 * with a scope, the composer and a change mask. content is read differently for each kind: a tag
 * string, a list of strings, or a list of enum entries, each indexed by index.
 */
package app.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.strings.StringResources2
import org.jetbrains.compose.resources.stringResource

class ContentLambda(
    private val content: Any,
    private val index: Int,
    private val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Builds the kind 0 form: the string becomes the test tag and index is shown as the number.
     */
    constructor(index: Int, content: String) : this(content, index, 0)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        // kind 0: badge count, kind 1: card text, otherwise: list item label
        when (kind) {
            0 -> {
                Text(
                    index.toString(),
                    modifier = Modifier.testTag(content as String),
                )
            }

            1 -> {
                // content must be a List whose element at index is a String, or the casts throw.
                Text(
                    (content as List<*>)[index] as String,
                    Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            else -> {
                val entries = content as List<Enum<*>>
                // Only the entry's ordinal picks the label, so entries of any enum work; ordinal 1
                // gives secondKindLabel, while ordinal 3 or higher throws.
                val label = when (entries[index].ordinal) {
                    0 -> StringResources2.firstKindLabel
                    1 -> StringResources2.secondKindLabel
                    2 -> StringResources2.thirdKindLabel
                    else -> throw NoWhenBranchMatchedException()
                }
                Box(
                    Modifier.fillMaxWidth(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        stringResource(label),
                        modifier = Modifier.padding(32.dp),
                    )
                }
            }
        }
    }
}
