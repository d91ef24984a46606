/*
 * Marker type for the affinity values RangeService compares against, such as Inward.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface RangeDirection
