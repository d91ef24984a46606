/*
 * Holds the two endpoints of a text selection and whether its handles are crossed.
 */
package app.selection

data class Selection(
    val start: DraftEntity,
    val end: DraftEntity,
    val handlesCrossed: Boolean
)
