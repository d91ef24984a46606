/*
 * Holds an optional uid that defaults to null and can be serialized.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class OpsAccountLogin @JvmOverloads constructor(
  val uid: String? = null,
) {
  companion object
}
