/*
 * Groups a full content with its authors and related contents. participatedActivity is derived
 * from the related contents through participatedActivityOfContents unless one is passed in.
 * ContentWithAuthorsSerializer looks up the companion's lazily created list serializers by element
 * index.
 */
package app.cache.relation

import app.activity.participatedActivityOfContents
import app.entity.Content
import app.entity.ContentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ContentWithAuthorsSerializer::class)
data class ContentWithAuthors(
    val content: Content,
    val authors: List<Author>,
   val relatedContents: List<Content>,

   val participatedActivity: ParticipatedActivity? = participatedActivityOfContents(
        relatedContents
   )
){

   /**
    * Slots 1 and 2 must stay non-null, since the serializer dereferences them with !!. Under
    * contention, PUBLICATION mode may build a serializer more than once, but it publishes a single
    * one.
    */
   companion object {
      // Serializers of the list elements, indexed like the descriptor's elements.
      val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
         null,
         lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AuthorSerializer) },
         lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ContentSerializer) },
         null
      )
   }

   /**
    * Equality, hashing and toString ignore participatedActivity.
    */
   override fun hashCode() = (content.hashCode() * 31 + authors.hashCode()) * 31 +
         relatedContents.hashCode()

   override fun equals(other:Any?) = (this === other) || (other is ContentWithAuthors &&
                content == other.content && authors == other.authors &&
                relatedContents == other.relatedContents)

   override fun toString() = "ContentWithAuthors(content=$content, authors=$authors, relatedContents=$relatedContents)"
}
