/*
 * Marker interface with no members, used to type leaf edge values.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface LeafEdge
