/*
 * Holds a required contentId and an optional hashTagId that defaults to null, and is encoded by
 * ReEditVideoSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ReEditVideoSerializer::class)
data class ReEditVideo(
  val contentId: Long,
  val hashTagId: Long? = null,
) {
  constructor(contentId: Long) : this(contentId, null)

  // Used by the serializer; each bit of seen marks a decoded field.
  constructor(seen: Int, contentId: Long, hashTagId: Long?) : this(contentId, if ((seen and 2) == 0) null else hashTagId) {
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, ReEditVideoSerializer.descriptor)
  }

  companion object
}
