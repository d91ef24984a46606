/*
 * Holds the optional settings for a single previous-node lookup.
 */
package document.model

public data class EditorNextOptions(
  val at: Ordered?,
  val match: ((Any?, Any?) -> Boolean)?,
  val mode: Mode?,
  val voids: Boolean?,
)
