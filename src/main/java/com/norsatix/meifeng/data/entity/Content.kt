/*
 * Room entity for the "contents" table, storing one media or text item with its cover, playback
 * length and engagement counters.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Leaving id at 0 lets Room assign a new key on insert. Every counter defaults to 0, so a new item
 * needs only type, title and content.
 */
@Entity(tableName = "contents")
data class Content(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: String,
    val title: String,
    val content: String,
    val cover: String? = null,
    val duration: Int = 0,              // 视频或音频的播放时长(秒)
    val chk: Int = 0,                // 条目分类，如正文、评论
    val score: Float = 0f,
    val pv: Long = 0,               // 访问量：播放量，浏览量
    val likes: Int = 0,             // “顶”数量
    val dislikes: Int = 0,            // “踩”数量
    val favorites: Int = 0,         // “收藏”数量
    val comments: Int = 0,          // 评论数量
    val shares: Int = 0,            // 分享数量
    val danmus: Int = 0,            // 弹幕数量

    val creationTime: OffsetDateTime? = null,
    val updateTime: OffsetDateTime? = null,
)
