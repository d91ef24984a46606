/*
 * Gathers all editor transforms behind one object that callers use as a single entry point. Each
 * of its twenty overrides does no work itself and forwards its arguments unchanged to one of four
 * delegates, chosen by group: general, node, selection or text. The selection delegate calls back
 * into this object for select and setSelection, so those calls also pass through here. Defaults
 * for omitted options come from the interface declarations, since Kotlin overrides cannot restate
 * them.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionEdge

object Transforms : GeneralTransforms, NodeTransforms, SelectionTransforms, TextTransforms {
    /**
     * Each delegate is typed as its interface, so a group's implementation can be swapped here
     * without touching the forwarding methods. transform is the only method routed to the general
     * delegate.
     */
    private val generalDelegate : GeneralTransforms = GeneralTransformsImpl
    /**
     * Receives the ten node methods, from insertNodes to wrapNodes.
     */
    private val nodeDelegate : NodeTransforms = NodeTransformsImpl
    /**
     * Receives collapse, deselect, move, select, setPoint and setSelection.
     */
    private val selectionDelegate : SelectionTransforms = SelectionTransformsImpl
    /**
     * Receives delete, insertFragment and insertText.
     */
    private val textDelegate : TextTransforms = TextTransformsImpl

    override fun collapse(editor: Editor, edge: SelectionEdge?) {
        return selectionDelegate.collapse(editor,edge)
    }

    override fun delete(editor: Editor, options: TransformsTextDeleteOptions?) {
        return textDelegate.delete(editor,options)
    }

    override fun deselect(editor: Editor) {
        return selectionDelegate.deselect(editor)
    }

    override fun insertFragment(
        editor: Editor,
        fragment: Array<Node>,
        options: TransformsTextInsertFragmentOptions?
    ) {
        return textDelegate.insertFragment(editor,fragment,options)
    }

    override fun insertNodes(
        editor: Editor,
        nodes: List<Node>,
        options: TransformsInsertNodesOptions?
    ) {
        return nodeDelegate.insertNodes(editor,nodes,options)
    }

    override fun insertText(editor: Editor, text: String, options: TransformsTextInsertTextOptions?) {
        return textDelegate.insertText(editor,text,options)
    }

    override fun liftNodes(editor: Editor, options: TransformsLiftNodesOptions?) {
        return nodeDelegate.liftNodes(editor,options)
    }

    override fun mergeNodes(editor: Editor, options: TransformsMergeNodesOptions?) {
        return nodeDelegate.mergeNodes(editor,options)
    }

    /**
     * Start and End edges for move and setPoint are resolved in the delegate, not here.
     */
    override fun move(editor: Editor, options: TransformsSelectionMoveOptions?) {
        return selectionDelegate.move(editor,options)
    }

    override fun moveNodes(editor: Editor, options: TransformsMoveNodesOptions) {
        return nodeDelegate.moveNodes(editor,options)
    }

    override fun removeNodes(editor: Editor, options: TransformsMergeNodesOptions?) {
        return nodeDelegate.removeNodes(editor,options)
    }

    override fun select(editor: Editor, target: Location) {
        return selectionDelegate.select(editor,target)
    }

    override fun setNodes(editor: Editor, node: Map<String, String>, options: TransformsSetNodesOptions?) {
        return nodeDelegate.setNodes(editor,node,options)
    }

    override fun setPoint(editor: Editor, props: Point, edge: SelectionEdge?) {
        return selectionDelegate.setPoint(editor,props,edge)
    }

    override fun setSelection(editor: Editor, props: Range) {
        return selectionDelegate.setSelection(editor,props)
    }

    override fun splitNodes(editor: Editor, options: TransformsSplitNodesOptions?) {
        return nodeDelegate.splitNodes(editor,options)
    }

    override fun transform(editor: Editor, op: Operation) {
        return generalDelegate.transform(editor,op)
    }

    override fun unsetNodes(
        editor: Editor,
        props: List<String>,
        options: TransformsUnsetNodesOptions?
    ) {
        return nodeDelegate.unsetNodes(editor,props,options)
    }

    override fun unwrapNodes(editor: Editor, options: TransformsUnsetNodesOptions?) {
        return nodeDelegate.unwrapNodes(editor,options)
    }

    override fun wrapNodes(editor: Editor, element: Element, options: TransformsUnsetNodesOptions?) {
        return nodeDelegate.wrapNodes(editor,element,options)
    }
}
