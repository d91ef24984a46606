package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The `SelectionMode` type marks the modes that can be used when
 * transforming selections.
 */
interface SelectionMode : MaximizeMode
