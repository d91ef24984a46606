/*
 * Singleton marking the focus edge of a selection.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object Focus : SelectionEdge
