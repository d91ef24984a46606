package com.norsatix.meifeng.ui.login

/**
 * The digest credentials of the last login request; Graph's ktor client reads them.
 */
var my_username:String = ""
/**
 * Like my_username, a top-level var that starts empty.
 */
var my_password:String = ""
