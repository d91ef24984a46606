/*
 * Declares MaximizeMode as a marker interface, so every MaximizeMode is also a RangeMode.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface MaximizeMode: RangeMode
