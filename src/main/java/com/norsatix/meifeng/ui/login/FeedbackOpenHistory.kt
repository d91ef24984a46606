/*
 * Navigates to the feedback_history route with the user's id appended, so id 42 gives
 * feedback_history/42.
 */
package com.norsatix.meifeng.ui.login

import androidx.navigation.NavHostController
import com.norsatix.meifeng.data.entity.User

class FeedbackOpenHistory(private val navController: NavHostController, private val user: User) : (() -> Unit)
{
    override fun invoke()
    {
        navController.navigate("feedback_history/${user.id}")
    }
}
