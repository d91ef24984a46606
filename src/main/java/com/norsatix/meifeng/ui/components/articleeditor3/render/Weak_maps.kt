package com.norsatix.meifeng.ui.components.articleeditor3.render

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeRef

/**
 * These are top-level maps shared by every editor. Entries stay until removed, and keys match by
 * equals and hashCode.
 */
val NODE_TO_INDEX = mutableMapOf<Node, Int>()

val NODE_TO_PARENT = mutableMapOf<Node, Ancestor>()

val NODE_TO_KEY = mutableMapOf<Node, Key>()

val EDITOR_TO_USER_SELECTION = mutableMapOf<Editor, RangeRef>()

/**
 * A node's identity for the renderer, apart from its content: each Key is new and unequal to every
 * other, and its id is the creation count.
 */
class Key {
    val id = "${count++}"

    private companion object {
        var count = 0
    }
}
