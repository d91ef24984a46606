/*
 * Wraps one FeedItem as a standalone feed list entry whose identity, equality and hash all come
 * from that item alone.
 */
package app.feed

import entity.feed.FeedItem

class ActivityItem(item: FeedItem) : FeedListItem() {

    val item: FeedItem = item

    override val key: String
        get() {
            // The prefix keeps these keys apart from AuthorGroup keys in the same list.
            return "act_${this.item.key}"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityItem) return false
        if (this.item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        return this.item.hashCode()
    }

    override fun toString(): String {
        return "Activity(item=${this.item})"
    }
}
