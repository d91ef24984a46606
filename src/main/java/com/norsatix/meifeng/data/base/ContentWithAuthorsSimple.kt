/*
 * Room loads a Content row and its Contributor rows by contentID, like ContentWithAuthors, but
 * each author carries only the UserSimple fields. Authors print through joinToString, so an empty
 * list yields "authors:" with nothing after it.
 */
package com.norsatix.meifeng.data.base

import androidx.room.Embedded
import androidx.room.Relation
import com.norsatix.meifeng.data.entity.Contributor

import com.norsatix.meifeng.data.entity.Content
import java.util.Objects

data class ContentWithAuthorsSimple (
    @Embedded val content: Content,
    @Relation(parentColumn = "id", entityColumn = "contentID", entity = Contributor::class) val authors:List<AuthorSimple>,
) {
    override fun equals(other: Any?): Boolean {
        return other === this || other is ContentWithAuthorsSimple && this.content == other.content && this.authors == other.authors
    }

    override fun hashCode(): Int {
        return Objects.hash(content,authors)
    }

    override fun toString(): String {
        val authorsString = authors.joinToString()
        return "content:$content, authors:$authorsString"
    }
}
