/*
 * Optional arguments for EditorInterface.elementReadOnly: a location, a mode and a voids flag,
 * each null unless given.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class EditorElementReadOnlyOptions(val at: Location? = null,
                                        val mode: MaximizeMode? = null,
                                        val voids: Boolean? = null)
