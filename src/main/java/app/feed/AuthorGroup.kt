/*
 * Holds one author and the consecutive feed items grouped under them as a single list entry,
 * compared by author and items together.
 */
package app.feed

import entity.feed.FeedItem
import app.entity.UserSimple

class AuthorGroup(author: UserSimple, items: List<FeedItem>) : FeedListItem() {

    val author: UserSimple = author

    val items: List<FeedItem> = items

    override val key: String
        get() {
            // Combining author id with the first item's key separates two runs by one author;
            // items must be non-empty or first() throws.
            return "author_${this.author.id}_${this.items.first().key}"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorGroup) return false
        if (this.author != other.author) return false
        if (this.items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.author.hashCode()
        result = (31 * result) + this.items.hashCode()
        return result
    }

    override fun toString(): String {
        return "Author(author=${this.author}, items=${this.items})"
    }
}
