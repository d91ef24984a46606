/*
 * Sealed root of editor operations, so a when over it can cover every subtype; each carries a
 * string type tag.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

sealed interface Operation {
    val type: String
}
