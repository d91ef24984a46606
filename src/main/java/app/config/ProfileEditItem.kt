/*
 * Serializable value holding one required type string, encoded by ProfileEditItemSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = ProfileEditItemSerializer::class)
data class ProfileEditItem(val type: String) {

}
