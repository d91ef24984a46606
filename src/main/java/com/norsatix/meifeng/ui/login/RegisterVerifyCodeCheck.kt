/*
 * Callable that passes true to showVerifyCodeSet only while verifiedPhoneNum is false.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.State

//휴대전화 확인 상태체크
class RegisterVerifyCodeCheck(private val showVerifyCodeSet: (Boolean) -> Unit, private val state: State<RegisterViewState>) : () -> Unit {
    override fun invoke() {
            // State is read on each call, so it sees the latest value.
            if (!state.value.verifiedPhoneNum) {
                showVerifyCodeSet(true)
            }
        }
    }
