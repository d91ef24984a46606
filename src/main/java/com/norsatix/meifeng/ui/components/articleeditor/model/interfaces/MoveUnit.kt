/*
 * Declares MoveUnit as an empty marker interface, implemented here by Line and Offset.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface MoveUnit
