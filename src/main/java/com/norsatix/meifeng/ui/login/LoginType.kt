/*
 * Gives each login method a fixed integer code, numbered 0 through 7.
 */
package com.norsatix.meifeng.ui.login

enum class LoginType(val type: Int) {
    AutoLogin(0),
    OneKeyLogin(1),
    VerifyCode(2),
    Password(3),
    Wechat(4),
    QQ(5),
    Weibo(6),
    Email(7),
}
