package app.flow.transform

import app.collections.MapGrouping

/**
 * Builds an update step: the current state is copied into a new, unfrozen [ValueState],
 * [block] edits that copy, and the copy becomes the result.
 */
internal fun ResultMapper(block: suspend (ValueState) -> Unit): suspend (ValueState) -> ValueState = { state ->
    val copy = ValueState(MapGrouping.toMutableMap(state.asMap()), false)
    block(copy)
    copy
}
