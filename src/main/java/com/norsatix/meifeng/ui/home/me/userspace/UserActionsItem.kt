/*
 * Draws a full-width strip with two text buttons showing how many users this user follows and how
 * many follow them. Because invoke is an extension on LazyItemScope, it can only be called inside
 * a lazy list item, and the labels come from helpers that take the User and return row-scoped
 * content.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.norsatix.meifeng.data.entity.User

class UserActionsItem(private val user: User) {
    @Composable
    operator fun LazyItemScope.invoke() {

        Surface(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both labels are rebuilt from user on each recomposition, so new counts show once
                // a fresh User is passed in.
                TextButton(onClick = ButtonOneClick, content = ButtonOneLabel(user))
                TextButton(onClick = ButtonTwoClick, content = ButtonTwoLabel(user))
            }
        }
    }
}

// The counts are shown only; tapping them does nothing.
private val ButtonOneClick = {}
private val ButtonTwoClick = {}

/**
 * A null count renders as zero, so following = null gives "0 关注"; the followers label below works
 * the same way.
 */
private fun ButtonOneLabel(user: User): @Composable RowScope.() -> Unit = { Text("${user.following ?: 0} 关注") }

private fun ButtonTwoLabel(user: User): @Composable RowScope.() -> Unit = { Text("${user.followers ?: 0} 粉丝") }
