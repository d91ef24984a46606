/*
 * Yields the node and path of each level that NodeService.levels gives for the resolved location
 * and that passes the match. It stops after the first void element unless voids is set. Levels are
 * gathered into a list first so the order can be reversed.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import kotlin.sequences.SequenceScope

suspend fun SequenceScope<Pair<Node, Path>>.levelsSequence(
    owner: EditorInterface,
    editor: Editor,
    options: EditorLevelsOptions? = null
) {
    // With no location in the options and no selection, the sequence ends empty.
    val at = options?.at ?: editor.selection ?: return
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false
    val nodeMatch = options?.match ?: DefaultLevelsMatch()

    val levels: MutableList<Pair<Node, Path>> = mutableListOf()

    val path = owner.path(editor, at)

    for (entry in NodeService.levels(editor, path)) {
        val (n, p) = entry

        if (!nodeMatch(n, p)) continue

        levels.add(Pair(n, p))

        // The void element itself is still kept; only the levels after it are dropped.
        if (!voids && n is Element && owner.isVoid(editor, n)) {
            break
        }
    }

    if (reverse) levels.reverse()

    yieldAll(levels)
}
