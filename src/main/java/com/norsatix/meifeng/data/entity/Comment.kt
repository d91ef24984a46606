/*
 * Stores a comment as a Room row in the comments table keyed by id, and lets Android pass it
 * between components as a Parcelable. Parcel data carries no field names, so writeToParcel and the
 * private parcel constructor must handle fields in the same order. CREATOR is the entry Android
 * uses to rebuild instances through that constructor.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime

@Entity(tableName = "comments", primaryKeys = ["id"])
data class Comment(
 val id: Long = 0,
 val userID: Long,
 val contentID: Long,
 val anon: Boolean = false,
 val scope: Int = 0,
 val parentID: Long? = null,
 val position: Long = 0,
 val depth: Int,
 val content: String,
 val likes: Int = 0,
 val dislikes: Int = 0,
 val subComments: Int = 0,
 val creationTime: OffsetDateTime,
 val delete: String? = null,
 val deleteTime: OffsetDateTime? = null
) : Parcelable
{
 override fun describeContents(): Int = 0

 class Creator : Parcelable.Creator<Comment> {
   override fun createFromParcel(parcel: Parcel): Comment {
    return Comment(parcel)
   }

   override fun newArray(size: Int): Array<Comment?> {
    return Array(size) { null }
   }
 }

 companion object {
   @JvmField
   val CREATOR: Parcelable.Creator<Comment> = Creator()
 }

 override fun writeToParcel(dest: Parcel, flags: Int) {
  dest.writeLong(id)
  dest.writeLong(userID)
  dest.writeLong(contentID)
  dest.writeInt(if (anon) 1 else 0)
  dest.writeInt(scope)
  // A 0/1 flag comes before parentID so that a null can be told apart from any real id; the
  // constructor reads the same flag first.
  if (parentID == null) {
   dest.writeInt(0)
  } else {
   dest.writeInt(1)
   dest.writeLong(parentID)
  }
  dest.writeLong(position)
  dest.writeInt(depth)
  dest.writeString(content)
  dest.writeInt(likes)
  dest.writeInt(dislikes)
  dest.writeInt(subComments)
  // Both timestamps go through Serializable; deleteTime may be null, so its read casts to a
  // nullable type.
  dest.writeSerializable(creationTime)
  dest.writeString(delete)
  dest.writeSerializable(deleteTime)
 }

 // The !! on content works only because writeToParcel always writes the non-null content string.
 private constructor(parcel: Parcel) : this(
   id = parcel.readLong(),
   userID = parcel.readLong(),
   contentID = parcel.readLong(),
   anon = parcel.readInt() != 0,
   scope = parcel.readInt(),
   parentID = if (parcel.readInt() == 0) null else parcel.readLong(),
   position = parcel.readLong(),
   depth = parcel.readInt(),
   content = parcel.readString()!!,
   likes = parcel.readInt(),
   dislikes = parcel.readInt(),
   subComments = parcel.readInt(),
   creationTime = parcel.readSerializable() as OffsetDateTime,
   delete = parcel.readString(),
   deleteTime = parcel.readSerializable() as OffsetDateTime?
 )

}
