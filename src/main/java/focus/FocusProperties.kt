/*
 * Holds a focus node's properties as mutable fields that the scope setters write into. canFocus
 * starts false, and every handler, both lambdas and the rect start null until something sets them.
 */
package focus

import geometry.Rect
import interop.FocusDirectionLambda
import kotlin.jvm.internal.Lambda

/**
 * Mutable holder for the focus properties of a focus node.
 */
internal class FocusProperties : FocusPropertiesScope {
    override var canFocus: Boolean = false
    var onEnterHandler: FocusRequester? = null
    var onExitHandler: FocusRequester? = null
    var onActiveHandler: FocusRequester? = null
    var onDeactivateHandler: FocusRequester? = null
    var onCancelHandler: FocusRequester? = null
    var onPreviewHandler: FocusRequester? = null
    var onKeyHandler: FocusRequester? = null
    var onMoveHandler: FocusRequester? = null
    var enterLambda: Lambda<*>? = null
    var exitLambda: Lambda<*>? = null
    var rect: Rect? = null

    /**
     * The enter lambda is stored as given; a second call replaces the first.
     */
    override fun setEnter(enter: FocusDirectionLambda) {
        enterLambda = enter
    }

    override fun setExit(exit: FocusDirectionLambda) {
        exitLambda = exit
    }

    /**
     * A later call replaces the stored rect; nothing here merges or checks it.
     */
    override fun setFocusRect(rect: Rect) {
        this.rect = rect
    }
}
