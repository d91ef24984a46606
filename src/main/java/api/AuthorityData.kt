/*
 * Holds one authority entry with a value, name, depth, optional comment and nullable parent;
 * AuthorityDataSerializer reads and writes it.
 */
package api

import kotlinx.serialization.Serializable

@Serializable(with = AuthorityDataSerializer::class)
data class AuthorityData(
  val value: Int = 0,
  val name: String = "根节点",
  val depth: Int = 0,
  val comment: String? = "",
  val parent: Int? = null
)
