package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * An ancestor is a node that contains other nodes in its children.
 */
interface Ancestor : Node {

    /**
     * The list is read-only; changes assign a whole new list.
     */
    var children: List<Descendant>
}
