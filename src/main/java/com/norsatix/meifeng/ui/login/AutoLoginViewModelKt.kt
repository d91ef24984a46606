/*
 * Holds a private logging tag, visible only inside this file.
 */
@file:JvmName("AutoLoginViewModelKt")

package com.norsatix.meifeng.ui.login

private const val DEBUG_TAG = "NetworkStatusExample"
