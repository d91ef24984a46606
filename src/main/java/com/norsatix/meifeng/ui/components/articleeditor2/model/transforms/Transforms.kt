package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor

/**
 * The `Transforms` object is used to update [Editor] objects with specific transforms
 * for selection, text and nodes.
 */
object Transforms : GeneralTransforms by GeneralTransformsImpl,
    NodeTransforms by NodeTransformsImpl,
    SelectionTransforms by SelectionTransformsImpl,
    TextTransforms by TextTransformsImpl
