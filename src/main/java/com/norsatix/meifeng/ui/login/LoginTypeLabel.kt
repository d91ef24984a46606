package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

private class LoginTypeLabel(private val loginType: MutableState<LoginType>) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if ((p3 and 0b0101_0001) != 0b0001_0000 || !p2.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -1340188428, p3, -1,
                    "com.norsatix.meifeng.ui.login.LoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Login.kt:200)"
                )
            val text =
                when (loginType.value) {
                    LoginType.VerifyCode -> {
                        stringResource(R.string.log_with_password)
                    }
                    LoginType.Password -> {
                        stringResource(R.string.log_with_code)
                    }
                    else -> {
                        ""
                    }
                }
            Text(text = text)
            if (isTraceInProgress()) traceEventEnd()
        } else p2.skipToGroupEnd()
    }
}
