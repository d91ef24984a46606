package document.model

import app.editor2.BaseEditorImpl

// Tells the node walk to pass over the inside of void elements unless voids are wanted.
class ElementFilter(
    val strict: Boolean,
    val editor:BaseEditorImpl,
    val verbose: Boolean
) : Function1<Pair<Node, Path2>, Boolean> {
    /**
     * True only for an image element when strict is false, so a strict filter never reports any
     * node.
     */
    override operator fun invoke(value: Pair<Node, Path2>): Boolean {
        val node = value.component1()
        return node is Element2 && !strict && node is ImageElement;
    }

}
