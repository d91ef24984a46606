/*
 * Declares the node-level tree edits, each acting on the editor passed in and shaped by an
 * optional options object.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node

interface NodeTransforms{
    fun insertNodes(editor: Editor, nodes:List<Node>, options: TransformsInsertNodesOptions? = null)
    fun liftNodes(editor: Editor, options: TransformsLiftNodesOptions?=null)
    fun mergeNodes(editor: Editor, options: TransformsMergeNodesOptions? = null)
    /**
     * Only moveNodes requires its options; every other operation defaults them to null.
     */
    fun moveNodes(editor: Editor, options: TransformsMoveNodesOptions)
    fun removeNodes(editor: Editor, options: TransformsMergeNodesOptions? = null)
    /**
     * Values to set arrive as a map of string keys to string values, so non-string values must be
     * turned into strings before the call.
     */
    fun setNodes(editor: Editor, node:Map<String,String>, options: TransformsSetNodesOptions? = null)
    fun splitNodes(editor: Editor, options: TransformsSplitNodesOptions? = null)
    fun unsetNodes(editor: Editor, props:List<String>, options: TransformsUnsetNodesOptions? = null)
    fun unwrapNodes(editor: Editor, options: TransformsUnsetNodesOptions? = null)
    fun wrapNodes(editor: Editor, element:Element, options: TransformsUnsetNodesOptions? = null)
}
