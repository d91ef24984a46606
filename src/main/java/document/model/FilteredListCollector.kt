/*
 * Collects the node and path pairs that pass an optional match, starting from state.at or else the
 * editor selection, and yields them as one list. By default reverse and inline are off and the
 * match accepts every node.
 */
package document.model

internal class FilteredListCollector(
    private val state: FilterState,
    private val source: BaseEditorImpl,
) {

    suspend fun SequenceScope<List<Pair<EditNode, Path2>>>.collect() {
        val searchStartFromSelection = state.at ?: source.getSelection()
        val direction = state.reverse ?: false
        val isInline = state.isInline ?: false
        val filter = state.match ?: { _, _ -> true }
        // With no start point nothing is yielded, so the sequence ends empty.
        if (searchStartFromSelection == null) return

        val result = mutableListOf<Pair<EditNode, Path2>>()
        val startFromPath = EditorApi.toPath(source, searchStartFromSelection, null)
        val entries = iterator { pathNodes(startFromPath, source) }
        for (nodeAndPath in entries) {
            val (node, path) = nodeAndPath
            if (filter(node, path)) {
                result.add(node to path)
                // Unless isInline is set, the walk stops after the first matching ImageElement
                if (!isInline && node is Element2 && node is ImageElement) {
                    break
                }
            }
        }
        // Reversing only flips the collected order after the walk; which nodes get collected stays
        // the same.
        if (direction) {
            result.reverse()
        }
        yield(result)
    }

}
