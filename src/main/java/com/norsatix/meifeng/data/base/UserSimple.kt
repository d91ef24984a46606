/*
 * User record narrowed to id, nickname and avatar URL that can be written to a Parcel and read
 * back.
 */
package com.norsatix.meifeng.data.base

import android.os.Parcel
import android.os.Parcelable

data class UserSimple(
    val id:Long,
    val nickName:String,
    val avatarUrl:String,
):Parcelable{
    companion object CREATOR: Parcelable.Creator<UserSimple> {
        override fun createFromParcel(parcel: Parcel): UserSimple {
            // Fields are read in the order writeToParcel writes them, and the non-null strings
            // written there keep the !! checks from throwing.
            return UserSimple(parcel.readLong(),parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserSimple?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(nickName)
            parcel.writeString(avatarUrl)
    }
}
