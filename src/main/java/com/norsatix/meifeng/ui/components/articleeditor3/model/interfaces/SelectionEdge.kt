/*
 * Marker interface for selection edges; it declares no members.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface SelectionEdge {
}
