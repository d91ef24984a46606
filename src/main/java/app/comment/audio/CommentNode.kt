/*
 * Tree node: a comment with its user, child nodes and reply count.
 */
package app.comment.audio

import app.cache.relation.CommentWithUser

data class CommentNode(
    val commentWithUserSimple: CommentWithUser,
    val children: MutableList<CommentNode> = mutableListOf(),
    val subComments: Int = 0
)
