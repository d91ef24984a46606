/*
 * Sealed marker interface with no members; the Offset singleton implements it.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

sealed interface MoveUnit
