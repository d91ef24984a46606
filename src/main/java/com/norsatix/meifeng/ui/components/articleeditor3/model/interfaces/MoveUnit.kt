package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * MoveUnit is a unit of movement in the editor.
 * */
sealed interface MoveUnit
