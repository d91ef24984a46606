package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * Sealed, so every Node type must be declared in this package and module.
 */
sealed interface Node
