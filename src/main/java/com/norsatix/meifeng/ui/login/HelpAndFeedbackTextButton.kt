package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController

/* compiled from: Login.kt */
private class HelpAndFeedbackTextButton(private val navController: NavHostController) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if ((p3 and 0b0101_0001) != 0b0001_0000 || !p2.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    430096840, p3, -1,
                    "com.norsatix.meifeng.ui.login.HelpAndFeedback.<anonymous>.<anonymous> (Login.kt:791)"
                )
            TextButton(
                onClick = { navController.navigate("feedback") },
                content = `ComposableSingletons$LoginKt`.`lambda-22`
            )
            if (isTraceInProgress()) traceEventEnd()
        } else p2.skipToGroupEnd()
    }
}
