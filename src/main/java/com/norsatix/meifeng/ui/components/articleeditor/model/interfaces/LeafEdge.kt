/*
 * Declares LeafEdge as an empty marker interface with no members.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface LeafEdge
