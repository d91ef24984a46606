package com.norsatix.meifeng.data.base

import com.norsatix.meifeng.data.entity.Content
import java.util.Objects

/**
 * A content item together with all its authors, each with full user data.
 */
data class ContentWithAuthors (
    val content:Content,
    val authors:List<Author>,
) {
    override fun equals(other: Any?): Boolean {
        return other === this || other is ContentWithAuthors && this.content == other.content && this.authors == other.authors
    }

    override fun hashCode(): Int {
        return Objects.hash(content,authors)
    }

    override fun toString(): String {
        // Lists each author through its own toString, comma-separated; an empty list gives an
        // empty string.
        val authorsString = authors.joinToString()
        return "content:$content, authors:$authorsString"
    }
}
