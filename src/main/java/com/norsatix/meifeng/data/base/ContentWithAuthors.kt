/*
 * Room loads a Content row with each Contributor whose contentID equals the content's id, and each
 * of those is joined to its full User as an Author. Equality and hashing cover both the content
 * and the author list, and list equality depends on order.
 */
package com.norsatix.meifeng.data.base

import androidx.room.Embedded
import androidx.room.Relation
import com.norsatix.meifeng.data.entity.Contributor

import com.norsatix.meifeng.data.entity.Content
import java.util.Objects

data class ContentWithAuthors (
    @Embedded val content:Content,
    @Relation(parentColumn = "id", entityColumn = "contentID", entity = Contributor::class) val authors:List<Author>,
) {
    override fun equals(other: Any?): Boolean {
        return other === this || other is ContentWithAuthors && this.content == other.content && this.authors == other.authors
    }

    override fun hashCode(): Int {
        return Objects.hash(content,authors)
    }

    override fun toString(): String {
        val authorsString = authors.joinToString()
        return "content:$content, authors:$authorsString"
    }
}
