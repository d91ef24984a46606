package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * A [RangeRef] is an object that keeps a reference to a location in a document,
 * and tracks it throughout all the operations that could occur.
 */
interface RangeRef {

    /**
     * Becomes null once the tracked range is deleted by an operation.
     */
    var current: Range?

    var affinity: RangeDirection?

    operator fun component1(): Range? = current

    operator fun component2(): RangeDirection? = affinity

    /**
     * Releases the ref; the services call it once current turns null.
     */
    fun unref(): Range?
}
