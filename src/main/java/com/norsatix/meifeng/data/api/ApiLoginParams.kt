/*
 * Groups a LoginType with the UserPassword, Device, UserDevice and UserLogin entities into one
 * data class value, so they are passed, compared and copied as a unit.
 */
package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.ui.login.LoginType

data class ApiLoginParams(
    val loginType: LoginType,
    val userPwd: UserPassword,
    val device: Device,
    val userDevice: UserDevice,
    val userLogin: UserLogin
)
