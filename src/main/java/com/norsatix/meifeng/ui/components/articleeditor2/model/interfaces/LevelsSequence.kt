/*
 * Yields the entries from NodeService.levels for the target location, using the editor selection
 * when no location is given and yielding nothing when neither exists.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import kotlin.sequences.SequenceScope

internal suspend fun SequenceScope<Pair<Node, Path>>.levelsSequence(
    options: EditorLevelsOptions?,
    editor: Editor,
    outer: EditorInterface,
) {
    val at: Location? = options?.at ?: editor.selection
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false
    val match: (Node, Path) -> Boolean = options?.match ?: LevelsDefaultMatch

    if (at == null) return

    val levels: MutableList<Pair<Node, Path>> = ArrayList()
    val path = outer.path(editor, at)
    val ancestors = NodeService.levels(editor, path)

    // The match check comes first, so a non-matching void element is neither added nor stops the
    // walk; a matching void element is kept and ends the walk unless voids is set.
    for ((n, p) in ancestors) {
        if (!match(n, p)) continue
        levels.add(Pair(n, p))
        if (!voids && n is Element && outer.isVoid(editor, n)) break
    }
    // Entries are buffered before yielding so that reverse can flip the whole collected list.
    if (reverse) {
        levels.reverse()
    }
    yieldAll(levels)
}
