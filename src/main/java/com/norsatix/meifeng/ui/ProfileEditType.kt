/*
 * Maps Nickname, OpenID and Intro to integer codes 0, 1 and 2.
 */
package com.norsatix.meifeng.ui

enum class ProfileEditType(val type: Int) {
    Nickname(0),
    OpenID(1),
    Intro(2),
}
