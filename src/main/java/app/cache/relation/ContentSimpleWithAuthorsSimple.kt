/*
 * Groups a content update with its simple authors and related content updates.
 * participatedActivity is derived from the related contents unless one is given. The companion's
 * lazily built list serializers are shared with ContentSimpleWithAuthorsSimpleSerializer, which
 * looks them up by element position.
 */
package app.cache.relation

import app.activity.participatedActivityOf
import app.entity.ContentSimpleSerializer
import app.entity.ContentUpdateEntity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ContentSimpleWithAuthorsSimpleSerializer::class)
data class ContentSimpleWithAuthorsSimple(
    val content: ContentUpdateEntity,
    val authors: List<AuthorSimple>,
   val relatedContents: List<ContentUpdateEntity>,

   val participatedActivity: ParticipatedActivity? = participatedActivityOf(
      relatedContents
   )
)  {
   /**
    * PUBLICATION mode lets concurrent first accesses each build a serializer, but only one result
    * is kept. Slots 0 and 3 are null because the serializer uses fixed objects there, and its !!
    * relies on slots 1 and 2 being set.
    */
   companion object {
      // Serializers of the list elements, indexed like the descriptor's elements.
      val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
         null,
         lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AuthorSimpleSerializer) },
         lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ContentSimpleSerializer) },
         null
      )
   }
   /**
    * participatedActivity takes no part in hashing, equality or toString, so two values that
    * differ only there compare equal.
    */
   override fun hashCode() = (content.hashCode() * 31 + authors.hashCode()) * 31 +
         relatedContents.hashCode()
   override fun equals(other:Any?) = (this === other) || (other is ContentSimpleWithAuthorsSimple &&
                content == other.content && authors == other.authors &&
                relatedContents == other.relatedContents)
   override fun toString(): String {
      return "ContentSimpleWithAuthorsSimple(content=$content, authors=$authors, relatedContents=$relatedContents)"
   }
}
