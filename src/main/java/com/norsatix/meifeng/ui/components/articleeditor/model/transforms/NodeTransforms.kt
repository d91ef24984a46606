/*
 * Declares the node-level editing operations on an editor's document: each takes the editor first,
 * then the payload it needs (nodes, properties, keys or a wrapping element), then an options
 * object.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node

interface NodeTransforms {
  fun insertNodes(editor: BaseEditor, nodes: List<Node>, options: TransformsInsertNodesOptions? = null)
  fun liftNodes(editor: BaseEditor, options: TransformsLiftNodesOptions? = null)
  fun mergeNodes(editor: BaseEditor, options: TransformsMergeNodesOptions? = null)
  /**
   * Only moveNodes requires its options; every other method lets options default to null.
   */
  fun moveNodes(editor: BaseEditor, options: TransformsMoveNodesOptions)
  fun removeNodes(editor: BaseEditor, options: TransformsMergeNodesOptions? = null)
  /**
   * Properties to set arrive as string key-value pairs, while unsetNodes takes just the keys.
   */
  fun setNodes(editor: BaseEditor, node: Map<String, String>, options: TransformsSetNodesOptions? = null)
  fun splitNodes(editor: BaseEditor, options: TransformsSplitNodesOptions? = null)
  fun unsetNodes(editor: BaseEditor, props: List<String>, options: TransformsUnsetNodesOptions? = null)
  fun unwrapNodes(editor: BaseEditor, options: TransformsUnsetNodesOptions? = null)
  fun wrapNodes(editor: BaseEditor, element: Element, options: TransformsUnsetNodesOptions? = null)
}
