/*
 * Room loads a Comment with its author as a UserSimple, matched by the comment's userID against
 * User.id, and the pair can be passed through a Parcel. Writing and reading both hand off to the
 * two parts in the same order, comment first and then user. The parcel therefore holds the
 * comment's fields followed by the user's fields.
 */
package com.norsatix.meifeng.data.base

import androidx.room.Embedded
import androidx.room.Relation
import com.norsatix.meifeng.data.entity.User

import android.os.Parcel
import android.os.Parcelable
import com.norsatix.meifeng.data.entity.Comment
import java.util.Objects

class CommentWithUser(
    @Embedded val comment:Comment,
    @Relation(parentColumn = "userID", entityColumn = "id", entity = User::class) val user:UserSimple
): Parcelable {
    companion object CREATOR: Parcelable.Creator<CommentWithUser> {
        override fun createFromParcel(parcel: Parcel): CommentWithUser {
            // The read order must match writeToParcel, because a swap would read the user's bytes
            // as a comment.
            return CommentWithUser(Comment.CREATOR.createFromParcel(parcel), UserSimple.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CommentWithUser?> {
            return arrayOfNulls(size)
        }
    }


    override fun equals(other: Any?): Boolean {
        return other === this || other is CommentWithUser && comment == other.comment && user == other.user
    }

    override fun hashCode(): Int {
        return Objects.hash(comment,user)
    }

    override fun toString(): String {
        return "comment:$comment, user:$user"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Comment goes first so createFromParcel can read it back before the user.
        comment.writeToParcel(parcel,flags)
        user.writeToParcel(parcel,flags)
    }

}
