/*
 * For a given path, lists each level the editor reports, paired with the key that
 * ComposeEditorService finds for that level's node.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorLevelsOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

fun getMatches(e: ComposeEditor, path: Path): List<Pair<Path, Key>> {
    val matches: MutableList<Pair<Path, Key>> = mutableListOf()

    // Both casts throw ClassCastException if e is not a BaseEditor or path is not a Location.
    val levels = editor.levels(e as BaseEditor, EditorLevelsOptions(path as Location))
    for ((n, p) in levels) {
        val key = ComposeEditorService.findKey(e, n)
        // Matches keep the order in which levels yields them.
        matches.add(p to key)
    }

    return matches
}
