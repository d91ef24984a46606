/*
 * Copies a comment's likes, dislikes, creation time and reply count and derives a score from them;
 * equality and hashing cover the four copied fields, and the score follows from those.
 */
package app.comment.audio

import app.entity.Comment

class CommentWeight(
    c: Comment
) {
    val like = c.likes
    val dislike = c.dislikes
    val createTime: Long = c.createTime
    val subComments = c.subComments
    /**
     * Replies add to net likes, e.g. 10 likes, 3 dislikes and 2 replies give 9.
     */
    val score = like - dislike + subComments

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentWeight) return false
        if (like != other.like) return false
        if (dislike != other.dislike) return false
        if (createTime != other.createTime) return false
        return subComments == other.subComments
    }

    override fun hashCode(): Int {
        var result = like.hashCode()
        result = result * 31 + dislike.hashCode()
        result = result * 31 + createTime.hashCode()
        return result * 31 + subComments.hashCode()
    }

    override fun toString(): String {
        return "CommentWeight(like=$like, dislike=$dislike, createTime=$createTime, subComments=$subComments)"
    }
}
