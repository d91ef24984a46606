/*
 * Holds the optional location, filter, direction and void settings for iterateNodes.
 */
package document.model

public data class EditorNodesOptions(
  val at: Any? = null,
  val match: ((Any?, Any?) -> Boolean)? = null,
  val mode: Mode? = null,
  val universal: Boolean? = null,
  val reverse: Boolean? = null,
  val voids: Boolean? = null,
  val ignoreNonSelectable: Boolean? = null,
)
