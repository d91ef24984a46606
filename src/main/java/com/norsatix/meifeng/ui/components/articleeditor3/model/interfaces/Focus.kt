/*
 * Singleton that marks the focus edge of a selection.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Focus : SelectionEdge
