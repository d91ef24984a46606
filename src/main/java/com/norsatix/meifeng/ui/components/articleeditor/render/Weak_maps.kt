/*
 * Holds global mutable lookup tables that link nodes to their index, parent and key, and each
 * editor to a selection reference.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RangeRef

val NODE_TO_INDEX = mutableMapOf<Node, Int>()

val NODE_TO_PARENT = mutableMapOf<Node, Ancestor>()

val NODE_TO_KEY = mutableMapOf<Node, Key>()

/**
 * Each editor holds one RangeRef, and putting again replaces the previous one.
 */
val EDITOR_TO_USER_SELECTION = mutableMapOf<BaseEditor, RangeRef>()
