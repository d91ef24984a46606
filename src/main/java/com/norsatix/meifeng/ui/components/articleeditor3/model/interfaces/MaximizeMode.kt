/*
 * Marker interface with no members, so every MaximizeMode is also a RangeMode.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface MaximizeMode : RangeMode
