/*
 * Declares global mutable maps that link nodes to an index, a parent and a Key, and that link each
 * Editor to a user-selection RangeRef. They are ordinary mutableMapOf maps shared across the whole
 * process, so entries stay until they are removed explicitly.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.render

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeRef

val NODE_TO_INDEX: MutableMap<Node, Int> = mutableMapOf()
val NODE_TO_PARENT: MutableMap<Node, Ancestor> = mutableMapOf()
val NODE_TO_KEY: MutableMap<Node, Key> = mutableMapOf()
val EDITOR_TO_USER_SELECTION: MutableMap<Editor, RangeRef> = mutableMapOf()
