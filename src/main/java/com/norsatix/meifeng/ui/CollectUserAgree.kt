/*
 * Collects isUserAgree and copies each value into flagState; a true value also stores the device's
 * ANDROID_ID in the package-level androidId.
 */
package com.norsatix.meifeng.ui

import android.content.Context
import android.provider.Settings

import androidx.compose.runtime.MutableState

internal suspend fun collectUserAgree(context: Context, flagState: MutableState<Boolean?>) =
    isUserAgree.collect { agree ->
        flagState.value = agree
        if (agree) {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            com.norsatix.meifeng.ui.androidId = androidId
        }
    }
