package com.norsatix.meifeng.ui.home.feed.recommend

/**
 * 内容类型
 */
enum class ContentType(val type: Int) { Video(1), Article(2) }
