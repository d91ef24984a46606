/*
 * Implements node-level edits on the editor tree, wrapping each mutating transform in
 * EditorService.withoutNormalizing. insertNodes does its work inline: it resolves a target
 * location, deletes a non-empty range, splits the surrounding node at a point, then applies one
 * InsertNodeOperation per node and can move the selection to the end of the last inserted node.
 * Most other transforms pass a dedicated action object, built from the options and the editor, to
 * withoutNormalizing. unsetNodes is the exception and goes through Transforms.setNodes instead.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

object NodeTransformsImpl : NodeTransforms {

    override fun insertNodes(editor: Editor, nodes: List<Node>, options: TransformsInsertNodesOptions?) {
        EditorService.withoutNormalizing(editor) {
            // When hanging is false, a range target is unhung before it is used.
            var hanging = options?.hanging ?: false;        //default hanging is false if not passed
            var voids   = options?.voids ?: false;           //default voids is false if not passed
            var mode: RangeMode = options?.mode ?: Lowest;

            var at = options?.at
            var match = options?.match;
            var select = options?.select;

            // An empty list returns before any location is resolved or the selection is touched.
            if(nodes.isEmpty()) {
                //如果输入节点列表为空，那么什么都不用做
                return@withoutNormalizing;
            }else{
                // Only the first node decides the default match used for splitting.
                var node = nodes[0];
                // With no target, the current selection is used, then the document end, and for an
                // empty editor path [0], which inserts at index 0 under the root. In every one of
                // these cases select is forced to true, whatever the options said.
                if(at == null) {
                    //如果输入位置为空，那么选择当前编辑器的选择区
                    at =
                        if (editor.selection != null) {
                            editor.selection!!;
                        }
                        else if (editor.children.isNotEmpty()) {
                            //如果编辑器不为空，选择末尾
                            EditorService.end(editor, Path.emptyPath)
                        }
                        else {
                            //若编辑器为空，选择第0个Node。
                            Path(*intArrayOf(0));
                        }
                    //如果输入位置为空，默认select为true
                    select = true;
                }

                // An explicit target with no select option leaves the selection alone.
                if(select == null) {
                    select = false; // 如果select为空，那么就自动为false
                }


                //如果输入位置为范围，那么就先删除区间再插入
                if(at is Range) {
                    if(!hanging) {
                        //如果不是悬挂插入，那么unhang范围
                        at = EditorService.unhangRange(editor, at, voids);
                    }

                    val temp = at;
                    // A collapsed range is treated as its anchor point.
                    if(temp.isCollapsed) {
                        //范围有塌缩成点的特点吗？如果是的话，那么就在该点插入元素吧
                        at = temp.anchor
                    }
                    else {
                        //现在我们确定了范围是具有非零宽度的，那么我们需要删除它。
                        //保存删除后的选择位置。
                        val end = EditorService.pointRef(editor, temp.edges().second);
                        Transforms.delete(editor, TransformsTextDeleteOptions(at));
                        at = end.unref()!!;
                    }
                }


                //如果插入点是点位置，那么就找到最近的匹配元素，然后分割


                if(at is Point) {
                    // The default match stops the split at a text node for text, at text or inline
                    // nodes for an inline element, and at a block element otherwise.
                    if(match == null) {
                        if (node is Text) {
                            //如果是文本，那么匹配文本节点
                            match = {n, _->    n is Text    }
                        }
                        else if (editor.isInline(node as Element)) {
                            match = {n, _ -> n is Text || EditorService.isInline(editor, n) }
                        }
                        else {
                            //block
                            match = {n, _ -> n is Element && EditorService.isBlock(editor, n) }
                        }
                    }

                    // The first node at the point's path that satisfies match is the node that
                    // will be split; its path becomes the insertion anchor.
                    val pointParent = EditorService.nodes(editor, EditorNodesOptions(
                        at= (at as Point).path,
                        match= match,
                        mode=mode as SelectionMode,
                        voids=voids)).firstOrNull()

                    // If no node matches, nothing is inserted.
                    if (pointParent == null) {
                        return@withoutNormalizing;
                    }
                    val parentPath = pointParent.second;
                    // The path ref keeps the matched node's path valid while splitNodes changes
                    // the tree.
                    val path = EditorService.pathRef(editor, parentPath)
                    // isEnd is read before the split, because the split changes what the point
                    // refers to.
                    val isEnd = EditorService.isEnd(editor, (at as Point), parentPath)
                    Transforms.splitNodes(
                        editor, options=
                        TransformsSplitNodesOptions(
                        at= (at as Point)!!,
                        match = match,
                        mode = mode,
                        voids = voids,))

                    at = (path.unref())!!;
                    // If the point was at the end of the matched node, insertion goes after it.
                    // For example, tracked path [2] becomes [3].
                    at = if(isEnd) (at as Path).next() else (at as Path)
                }

                //如果位置是路径


                var path = (at as Path).parent();   //获取父节点的路径，也就是这个爸爸的路径

                // Example: at [1,3] gives parent path [1] and index 3.
                var index = (at as Path).last();            //获取插入位置在父节点中的下标

                // Unless voids is set, nothing is inserted when the parent is inside a void node.
                if(!voids) {
                    if (EditorService.void_(editor, EditorVoidOptions(at=path)) != null) {
                        return@withoutNormalizing;
                    }
                }

                //插入节点
                for(n in nodes) {
                    // The post-increment places the nodes as consecutive siblings. Two nodes at
                    // [1,3] go to [1,3] and [1,4].
                    editor.apply(InsertNodeOperation(
                        path=path.concat(index++),
                        node=n
                    ))


                    // at advances with index, so after the example loop it is [1,5].
                    at = (at as Path).next()    //让at指向下一个节点
                }

                // Stepping back one gives the last inserted node, [1,4] in the example.
                val at2 = (at as Path).previous();

                if(select) {
                    // The selection moves to the end point of the last inserted node.
                    val end = EditorService.end(editor, at2);
                    Transforms.select(editor, end)
                }
            }
        }
    }

    override fun liftNodes(editor: Editor, options: TransformsLiftNodesOptions?) {
        // The action object holds the lifting logic; this method only supplies options and the
        // editor and wraps the call.
        EditorService.withoutNormalizing(editor, LiftNodesAction(options, editor))
    }

    override fun mergeNodes(editor: Editor, options: TransformsMergeNodesOptions?) {
        EditorService.withoutNormalizing(editor, MergeNodesAction(options, editor))
    }

    override fun moveNodes(editor: Editor, options: TransformsMoveNodesOptions) {
        EditorService.withoutNormalizing(editor, MoveNodesAction(options, editor))
    }

    override fun removeNodes(editor: Editor, options: TransformsMergeNodesOptions?) {
        EditorService.withoutNormalizing(editor, RemoveNodesAction(options, editor))
    }

    override fun setNodes(editor: Editor, props: Map<String, String>, options: TransformsSetNodesOptions?) {
        // props is handed to the action unchanged along with the options.
        EditorService.withoutNormalizing(editor, SetNodesAction(options, editor, props))
    }

    override fun splitNodes(editor: Editor, options: TransformsSplitNodesOptions?) {
        EditorService.withoutNormalizing(editor, SplitNodesAction(options, editor))
    }

    override fun unsetNodes(editor: Editor, props: List<String>, options: TransformsUnsetNodesOptions?) {
        // Each listed property is mapped to the string "null". For example, ["bold","italic"]
        // becomes {bold:"null", italic:"null"}.
        val newProps = mutableMapOf<String, String>()
        for(prop in props) {
            newProps[prop] = "null"
        }
        // Each options field is copied across one by one, so a null options object passes all-null
        // fields to setNodes.
        Transforms.setNodes(editor, newProps, TransformsSetNodesOptions(
            at=options?.at,
            match=options?.match,
            mode=options?.mode,
            split=options?.split,
            voids=options?.voids,
        ))
    }

    override fun unwrapNodes(editor: Editor, options: TransformsUnsetNodesOptions?) {
        EditorService.withoutNormalizing(editor, UnwrapNodesAction(options, editor))
    }

    override fun wrapNodes(editor: Editor, element: Element, options: TransformsUnsetNodesOptions?) {
        // The wrapping element is given to the action together with the options.
        EditorService.withoutNormalizing(editor, WrapNodesAction(options, editor, element))
    }
}
