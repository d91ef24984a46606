/*
 * Marker interface with no members, used for naming a selection edge.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface SelectionEdge
