package app.entity

import kotlinx.serialization.Serializable

/**
 * @param des   描述
 * @param version  版本号
 * @param createTime    创建时间
 */
@Serializable(with = PlatformSettingSerializer::class)
data class PlatformSetting(
    val id: Int,
    val userId: Long? = null,
    val setting: String? = null,
    val deltaSetting: String? = null,
    val des: String? = null,
    val version: Int? = null,
    val createTime: Long,
) {
    /**
     * Empty companion lets extensions be attached to PlatformSetting; id and createTime have no
     * defaults.
     */
    companion object;
}
