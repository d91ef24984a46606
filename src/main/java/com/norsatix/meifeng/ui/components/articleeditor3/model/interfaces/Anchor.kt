/*
 * A singleton marker that names the anchor edge of a selection.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Anchor : SelectionEdge {
}
