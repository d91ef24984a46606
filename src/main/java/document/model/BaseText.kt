/*
 * Holds a leaf's text and attribute map in Compose snapshot state, so reads made inside
 * composition see later edits. Equality and hashing use the current text and a plain copy of the
 * attributes, and serialization goes through BaseTextSerializer.
 */
package document.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.serialization.Serializable

@Serializable(with = BaseTextSerializer::class)
class BaseText(
    initialText: String,
    initialAttributes: Map<*, *>,
) : VerifyCodeContinuation {
    companion object
    private val text: MutableState<String> = mutableStateOf(initialText)

    /**
     * The spread copies the initial entries into a new state map, so later changes to the passed
     * map do not reach this node.
     */
    private val attributesState: SnapshotStateMap<Any?, Any?> = mutableStateMapOf(
        *initialAttributes.toList().toTypedArray()
    )

    var textValue: String
        get() = text.value
        set(value) {
            text.value = value
        }

    override val attributes: Map<*, *>
        get() = attributesState

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is BaseText -> return false
        }

        if (textValue != other.textValue) return false

        if (attributesState.toMap() != other.attributesState.toMap()) return false

        return true
    }

    /**
     * Uses the same two inputs as equals, and both can change, so editing a node held in a hash
     * set leaves it under a stale hash.
     */
    override fun hashCode(): Int {
        var result = textValue.hashCode()
        result = 31 * result + attributesState.toMap().hashCode()
        return result
    }

    override fun toString(): String {
        return "BaseText: $textValue $attributesState"
    }
}
