package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A interface that manages and updates saved path references.
 */
interface PathRefInterface {
    /**
     * Returns nothing, so the updated location must be written back into ref.
     */
    fun transform(ref: PathRef, op: Operation)
}
