package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A `Text Unit` is a range of the selection within a text node
 *
 * It defines the granularity for the **Move** or **adjust** operations,
 * such as `word`
 */
interface TextUnit
