package com.norsatix.meifeng.ui.login

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController

private class HelpAndFeedbackNavIcon(private val navController: NavHostController) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0b1011) != 0b0010 || !p1.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -206010337, p2, -1,
                    "com.norsatix.meifeng.ui.login.HelpAndFeedback.<anonymous>.<anonymous> (Login.kt:783)"
                )
            IconButton(
                onClick = { navController.navigateUp() },
                content = `ComposableSingletons$LoginKt`.`lambda-21`
            )
            if (isTraceInProgress()) traceEventEnd()
        } else p1.skipToGroupEnd()
    }
}
