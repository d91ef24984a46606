/*
 * Holds one user's credential record (phone area and number, current and previous password,
 * timestamps) as a serializable value keyed by user id.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserCredential(
    /** 用户 id */
    val userId: Long,

    /** 手机区号 */
    val phoneArea: Int?,

    /** 手机号 */
    val phoneNum: Long?,

    /** 当前密码 */
    val password: String?,

    /** 上一次的密码；可为 null */
    val lastPwd: String? = null,

    /** 记录创建时间 */
    val createTime: Long = 0,

    /** 记录更新时间，可为 null */
    val updateTime: Long? = null,
) {
    /**
     * Builds a record with userId 0, createTime 0 and null lastPwd and updateTime, so callers
     * supply only the phone fields and password.
     */
    constructor(
        phoneArea: Int?,
        phoneNum: Long?,
        password: String?,
    ) : this(0, phoneArea, phoneNum, password)
}
