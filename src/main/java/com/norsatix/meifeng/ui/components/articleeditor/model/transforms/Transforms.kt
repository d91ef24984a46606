/*
 * Exposes the editor's general, node, selection and text transforms through one object by
 * forwarding each call, with the same arguments, to one of four delegates. No call does any work
 * of its own here, and no delegate's result is changed. All document and selection state lives in
 * the BaseEditor argument, so this object keeps no state. It also imposes no order of calls: each
 * method can be called alone, and any ordering rules belong to the delegates.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionEdge

object Transforms :
    GeneralTransforms,
    NodeTransforms,
    SelectionTransforms,
    TextTransforms {

    /**
     * The delegates are referenced without being constructed, so every call through Transforms
     * reaches the same shared instance of each.
     */
    private val generalDelegate = GeneralTransformsImpl
    private val textDelegate = TextTransformsImpl
    private val selectionDelegate = SelectionTransformsImpl
    private val nodeDelegate = NodeTransformsImpl

    /**
     * A null edge is passed through unchanged, so the selection delegate alone decides what a
     * missing edge means.
     */
    override fun collapse(editor: BaseEditor, edge: SelectionEdge?) {
        this.selectionDelegate.collapse(editor, edge)
    }

    override fun delete(editor: BaseEditor, options: TransformsTextDeleteOptions?) {
        this.textDelegate.delete(editor, options)
    }

    override fun deselect(editor: BaseEditor) {
        this.selectionDelegate.deselect(editor)
    }

    /**
     * The fragment arrives as an Array, unlike insertNodes, which takes a List; either way the
     * same reference is passed on without conversion.
     */
    override fun insertFragment(
        editor: BaseEditor,
        fragment: Array<Node>,
        options: TransformsTextInsertFragmentOptions?
    ) {
        this.textDelegate.insertFragment(editor, fragment, options)
    }

    override fun insertNodes(editor: BaseEditor, nodes: List<Node>, options: TransformsInsertNodesOptions?) {
        this.nodeDelegate.insertNodes(editor, nodes, options)
    }

    override fun insertText(editor: BaseEditor, text: String, options: TransformsTextInsertTextOptions?) {
        this.textDelegate.insertText(editor, text, options)
    }

    override fun liftNodes(editor: BaseEditor, options: TransformsLiftNodesOptions?) {
        this.nodeDelegate.liftNodes(editor, options)
    }

    override fun mergeNodes(editor: BaseEditor, options: TransformsMergeNodesOptions?) {
        this.nodeDelegate.mergeNodes(editor, options)
    }

    override fun move(editor: BaseEditor, options: TransformsSelectionMoveOptions?) {
        this.selectionDelegate.move(editor, options)
    }

    /**
     * Unlike every other node operation here, options is non-nullable, so callers must always
     * build a TransformsMoveNodesOptions.
     */
    override fun moveNodes(editor: BaseEditor, options: TransformsMoveNodesOptions) {
        this.nodeDelegate.moveNodes(editor, options)
    }

    /**
     * This node operation takes TransformsMergeNodesOptions as its options type, the same class
     * mergeNodes uses.
     */
    override fun removeNodes(editor: BaseEditor, options: TransformsMergeNodesOptions?) {
        this.nodeDelegate.removeNodes(editor, options)
    }

    override fun select(editor: BaseEditor, target: Location) {
        this.selectionDelegate.select(editor, target)
    }

    /**
     * The properties to set are given as a String-to-String map and handed to the node delegate as
     * is.
     */
    override fun setNodes(editor: BaseEditor, node: Map<String, String>, options: TransformsSetNodesOptions?) {
        this.nodeDelegate.setNodes(editor, node, options)
    }

    override fun setPoint(editor: BaseEditor, props: Point, edge: SelectionEdge?) {
        this.selectionDelegate.setPoint(editor, props, edge)
    }

    override fun setSelection(editor: BaseEditor, props: Range) {
        this.selectionDelegate.setSelection(editor, props)
    }

    override fun splitNodes(editor: BaseEditor, options: TransformsSplitNodesOptions?) {
        this.nodeDelegate.splitNodes(editor, options)
    }

    /**
     * Only this call goes to the general delegate, and it takes a single Operation instead of an
     * options object.
     */
    override fun transform(editor: BaseEditor, op: Operation) {
        this.generalDelegate.transform(editor, op)
    }

    /**
     * props lists the property keys to remove; it is forwarded with its options to the node
     * delegate.
     */
    override fun unsetNodes(editor: BaseEditor, props: List<String>, options: TransformsUnsetNodesOptions?) {
        this.nodeDelegate.unsetNodes(editor, props, options)
    }

    override fun unwrapNodes(editor: BaseEditor, options: TransformsUnsetNodesOptions?) {
        this.nodeDelegate.unwrapNodes(editor, options)
    }

    override fun wrapNodes(editor: BaseEditor, element: Element, options: TransformsUnsetNodesOptions?) {
        this.nodeDelegate.wrapNodes(editor, element, options)
    }
}
