/*
 * A node that owns a mutable, ordered list of descendant children.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface Ancestor : Node {
    val children: MutableList<Descendant>;
}
