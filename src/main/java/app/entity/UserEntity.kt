/*
 * User profile model carried both by kotlinx.serialization and as an Android Parcelable;
 * localSyncTime is skipped by the serializer and refilled from the clock on decode, and uniqueKey
 * is derived at construction.
 */
package app.entity

import android.os.Parcelable
import app.util3.TimeFormatter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
data class User(
	val id: Long = 0L,
	val openId: String? = null,
	val nickname: String,
	val avatar: String? = null,
	val intro: String? = null,
	val voice: String? = null,
	val gender: String? = null,
	val birthday: Birthday? = null,
	val deviceNum: Int = 1,
	val following: Short = 0,
	val followers: Long = 0L,
	val createTime: Long = 0L,
	val type: Int = 0,
	val nicknameState: Byte = 0,
	val avatarState: Byte = 0,
	val introState: Byte = 0,
	val voiceState: Byte = 0,
	val commentPrivilegeState: Byte = 0,
	val publishPrivilegeState: Byte = 0,
	val rewardPrivilegeState: Byte = 0,
	val state: Int = 0,

	// Local time stamp, not part of the serialized form
	@Transient
	val localSyncTime: Long = TimeFormatter.systemClock(),
) : Parcelable {

	/**
	 * Recomputed whenever an instance is built, e.g. id 7, nickname "a", no avatar and all states
	 * 0 give "7-a-null-0-0-0".
	 */
	@IgnoredOnParcel //将此属性标记为 Parcelable 序列化中忽略的属性
	val uniqueKey = "$id-$nickname-$avatar-$nicknameState-$avatarState-$state"

}
