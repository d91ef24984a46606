/*
 * Names four affinities and groups editor helpers around them. runAndNormalize turns a per-editor
 * normalizing flag off while an action runs and then restores it, and follows up when the flag is
 * on and the editor's operation list is not empty. toPath reduces a path, range or point to a
 * single path, choosing a boundary by affinity, and resolveLocation pairs that path with its node.
 */
package document.model

import app.dispatch.DispatchLambda
import app.editor2.BaseEditorImpl
import app.registry2.Registries

enum class PathAffinity : Resolver, Locator, Dispatch {
    BEFORE,
    AFTER,
    INSIDE,
    OUTSIDE;

    /**
     * Run [action] with normalizing turned off for the editor, then restore the
     * previous state. If normalizing is on again and there are pending entries,
     * it runs once more with a follow-up action.
     */
    fun runAndNormalize(editor: BaseEditorImpl, action: () -> Unit) {
        // An editor with no stored flag counts as normalizing.
        val isCurrentNormalizing: Boolean =
            (Registries.doublesByName.get(editor) as Boolean?) ?: true
        Registries.doublesByName.put(editor, false)

        try {
            action()
        } finally {
            // Restoring in finally keeps the saved value even when action throws. In nested calls
            // the inner call saved false, so only the outermost call restores true and runs the
            // follow-up.
            Registries.doublesByName.put(editor, isCurrentNormalizing)
        }
        var isCurrentNormalizing2: Boolean = (Registries.doublesByName.get(editor)
                as Boolean?) ?: true
        if (isCurrentNormalizing2 && getChildList(editor).isNotEmpty()) {
            runAndNormalize(editor, DispatchLambda(editor, this, null))
        }
    }

    companion object {

        fun resolveLocation(affinity: PathAffinity, editor: BaseEditorImpl, path: Path2): Pair<EditNode, Path2> {
            // With null options no affinity applies, so a range becomes the common ancestor path
            // of its anchor and focus, and a point becomes its own path.
            val path = toPath(editor, path, null)
            val node = TimeUtils.node(editor, path)
            return Pair(node, path)
        }

        fun getChildList(editor: BaseEditorImpl): List<Operation> {
            return (Registries.stringsByName.get(editor) as List<Operation>?) ?: mutableListOf()
        }


        /**
         * Get the path of a location, given an [AffinityOptions] object.
         */
        fun toPath(editor: BaseEditorImpl, at: Ordered, options: AffinityOptions?): Path2 {
            val affinity = options?.affinity

            var retValue = at as Ordered

            run {
                if (retValue is Path2) {
                    if (affinity == OUTSIDE) {
                        retValue = TimeUtils.first(editor, retValue).second
                    } else if (affinity == AFTER) {
                        retValue = TimeUtils.last(editor, retValue).second
                    }
                }
                // The checks run in sequence, so a range that AFTER or OUTSIDE reduces to an
                // endpoint is then turned into a path by the Point2 check, when that endpoint is a
                // Point2.
                if (retValue is Range) {
                    retValue = when (affinity) {
                        AFTER -> {
                            Range.toNormalizedPair(retValue).second
                        }
                        OUTSIDE -> {
                            Range.toNormalizedPair(retValue).first
                        }
                        else -> {
                            retValue.anchor.path.commonAncestor(retValue.focus.path)
                        }
                    }
                }
                if (retValue is Point2) {
                    retValue = retValue.path
                }
            }

            // Any other kind of value that reaches here fails the cast with ClassCastException.
            return retValue as Path2
        }

    }
}
