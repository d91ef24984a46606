package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The `TextDirection` keeps track of whether text is horizontal, or vertical,
 * and lastly the direction of that text. In this way, the paragraph can represent
 * which direction text is displayed
 */
interface TextDirection
