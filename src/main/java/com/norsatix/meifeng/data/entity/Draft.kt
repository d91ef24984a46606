package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * 草稿表。
 */
@Entity(tableName = "drafts")
data class Draft(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: Long,
    val type: String,                 // 类似 "sing"
    val title: String = "",
    val content: String = "",         // 歌词 包含 歌词标头属性
    val cover: String? = null,        // 歌曲封面
    val pack: String = "",            // 音频包 音频关联表id

    val creationTime: OffsetDateTime? = null,
    val updateTime: OffsetDateTime? = null,
)
