package app.cache.relation

import app.entity.Comment
import app.entity.UserEntity
import kotlinx.serialization.Serializable

/**
 * key defaults to "<comment key>-<user key>"; the serializer omits it when it equals that value.
 */
@Serializable(with = CommentWithUserSerializer::class)
data class CommentWithUser(
    val comment: Comment,
    val user: UserEntity,
    val key: String =comment.key.run{"$this-"}+user.key
) {
    // The derived key takes no part in equality, hashing or the text form.
    override fun equals(other: Any?) = (this === other) || (other is CommentWithUser &&
            comment == other.comment && user == other.user)

    // Combines only comment and user, matching equals, so two instances differing only by key hash
    // alike.
    override fun hashCode() = comment.hashCode() * 31 + user.hashCode()

    override fun toString() = "CommentWithUser(comment=$comment, user=$user)"
}
