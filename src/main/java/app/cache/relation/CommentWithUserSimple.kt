package app.cache.relation

import app.entity.Comment
import app.entity.UserSimple
import kotlinx.serialization.Serializable

/**
 * key derives from comment and user keys unless decoded explicitly.
 */
@Serializable(with = CommentWithUserSimpleSerializer::class)
data class CommentWithUserSimple(
    val comment: Comment,
    val user: UserSimple,
    val key: String =comment.key.run{"$this-"}+user.key
) {
    // The derived key takes no part in equality, hashing or the text form.
    override fun equals(other: Any?) = (other === this) || (other is CommentWithUserSimple &&
            comment == other.comment && user == other.user)

    // listOf(comment, user).hashCode() agrees with equals, which also ignores key.
    override fun hashCode() = listOf(comment, user).hashCode()

    override fun toString() = "CommentWithUserSimple(comment:$comment, user:$user)"
}
