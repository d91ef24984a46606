/*
 * Wraps a CommentWithUser with mutable Long–CommentWeight child pairs and a subComments count,
 * default zero.
 */
package com.norsatix.meifeng.ui.comment

import com.norsatix.meifeng.data.base.CommentWithUser

data class CommentNode(
    val commentWithUser: CommentWithUser,
    val children: MutableList<Pair<Long, CommentWeight>> = mutableListOf(),
    val subComments: Int = 0,
)
