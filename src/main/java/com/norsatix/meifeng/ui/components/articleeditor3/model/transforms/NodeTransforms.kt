/*
 * Declares the node-level edits on an editor's tree: inserting, lifting, merging, moving,
 * removing, setting and unsetting properties, splitting, wrapping and unwrapping. Every method
 * takes the Editor it changes, and each takes its own operation's inputs before an options object.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node

interface NodeTransforms {
    fun insertNodes(editor: Editor, nodes: List<Node>, options: TransformsInsertNodesOptions? = null)

    fun liftNodes(editor: Editor, options: TransformsLiftNodesOptions? = null)

    fun mergeNodes(editor: Editor, options: TransformsMergeNodesOptions? = null)

    /**
     * Options here have no default, so callers of moveNodes must always pass them, while every
     * other method here lets its options default to null.
     */
    fun moveNodes(editor: Editor, options: TransformsMoveNodesOptions)

    fun removeNodes(editor: Editor, options: TransformsMergeNodesOptions? = null)

    /**
     * Properties to write arrive as string keys mapped to string values, while unsetNodes takes
     * only the keys to clear.
     */
    fun setNodes(editor: Editor, node: Map<String, String>, options: TransformsSetNodesOptions? = null)

    fun splitNodes(editor: Editor, options: TransformsSplitNodesOptions? = null)

    fun unsetNodes(editor: Editor, props: List<String>, options: TransformsUnsetNodesOptions? = null)

    fun unwrapNodes(editor: Editor, options: TransformsUnsetNodesOptions? = null)

    fun wrapNodes(editor: Editor, element: Element, options: TransformsUnsetNodesOptions? = null)
}
