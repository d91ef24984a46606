package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.R

/* compiled from: Login.kt */
private class LoginButtonContent(private val isSending: Boolean) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if ((p3 and 0b0101_0001) != 0b0001_0000 || !p2.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -1773651487, p3, -1,
                    "com.norsatix.meifeng.ui.login.LoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Login.kt:292)"
                )
            Text(
                text = stringResource(R.string.login)
            )
            if (isSending) {
                Spacer(modifier = Modifier.width(5.dp))
                CircularProgressIndicator(
                    color = Color.White,
                    strokeWidth = (ProgressIndicatorDefaults.CircularStrokeWidth / 2),
                    modifier = Modifier.size(ButtonDefaults.IconSize)
                )
            }
            if (isTraceInProgress()) traceEventEnd()
        } else p2.skipToGroupEnd()
    }
}
