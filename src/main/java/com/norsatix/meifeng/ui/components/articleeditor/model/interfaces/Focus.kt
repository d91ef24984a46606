/*
 * Declares Focus as a singleton value of the SelectionEdge type.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object Focus : SelectionEdge
