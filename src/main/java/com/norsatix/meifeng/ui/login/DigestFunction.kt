package com.norsatix.meifeng.ui.login

/**
 * 摘要函数：返回 "ktor" 加上字符串长度（的字节）
 */
internal val digestFunction = { packet: String ->
    ("ktor" + packet.length).toByteArray()
}
