/*
 * Editor callback whose job is chosen by mode. Modes 0 to 2 turn a (node, path) pair into a path
 * ref for the path and return it. Mode 3 inserts an image for a non-null URL. Any other mode
 * passes the editor's child count to the given scope.
 */
package app.richtext

import app.editor2.BaseEditorImpl
import document.model.BaseText
import document.model.EditorUtils
import document.model.Element2
import document.model.ImageElement
import document.model.ParagraphElement
import document.model.Path2
import document.model.PathAffinity
import document.model.PathRef
import itemtypes.ItemContentType
import itemviews.ItemContent
import nodetransforms.NodeTransforms
import registry.EditorRegistry

class TransformAction(val context: BaseEditorImpl, val mode: Int) : (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any =
        when (mode) {
            // Modes 0 and 1 behave the same: each casts the argument to a Pair and takes its
            // second value as the path.
            0 -> { val it = p1 as Pair<*, *>; EditorUtils.pathRef(context, it.second as Path2) }
            1 -> { val it = p1 as Pair<*, *>; EditorUtils.pathRef(context, it.second as Path2) }
            2 -> {
                val it = p1 as Pair<*, *>
                EditorUtils.defaultAffinity
                val path = it.second as Path2
                // Mode 2 builds the ref itself with OUTSIDE affinity and records it in the
                // editor's set in EditorRegistry.pathRefs.
                val ref = PathRef(path, PathAffinity.OUTSIDE, context, 0)
                val pathRefs = EditorRegistry.pathRefs
                var refs = pathRefs[context]
                // The per-editor set is created on first use, so later refs for the same editor
                // join one LinkedHashSet in insertion order.
                if (refs == null) {
                    refs = LinkedHashSet()
                    pathRefs[context] = refs
                }
                refs.add(ref)
                ref
            }
            3 -> {
                val imageUrl = p1 as String?
                if (imageUrl != null) {
                    val imageNode: Element2 = ImageElement(imageUrl, null, null)
                    val emptyProperties = emptyMap<String, String>()
                    // The image gets a single-space text child and is followed by a paragraph
                    // holding one empty text, both with no properties.
                    imageNode.children.add(BaseText(" ", emptyProperties))
                    NodeTransforms.insertNodes(
                        context,
                        com.bumptech.glide.c_2.J(
                            arrayOf<Element2>(
                                imageNode,
                                ParagraphElement(com.bumptech.glide.c_2.I(BaseText("", emptyProperties)))
                            )
                        ),
                        null
                    )
                }
                Unit
            }
            else -> {
                val scope = p1 as j0.g
                val children = context.children
                val size = children.size
                val contentType = ItemContentType(children, 18)
                val content = ItemContent(children, 16)
                scope.q(size, null, contentType, a1.d_2(content, true, 2039820996))
                Unit
            }
        }
}
