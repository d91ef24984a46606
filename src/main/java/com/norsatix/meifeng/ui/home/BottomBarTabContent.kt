/*
 * Draws one bottom-bar tab as an icon above its label, highlighting both in the theme's primary
 * color when the current route matches the tab's route.
 */
package com.norsatix.meifeng.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

@Composable
fun BottomBarTabContent(
    currentRoute: String,
    tab: HomeSections
) {
    // Selection is an exact string match, so a route with extra segments or arguments leaves this
    // tab unselected.
    val selected = currentRoute == tab.route
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unselected tabs use the inherited content color, so they follow the surface that
        // encloses the bar.
        val tint = if (selected) {
            MaterialTheme.colorScheme.primary
        } else {
            LocalContentColor.current
        }
        Icon(
            imageVector = if (selected) tab.iconSelect else tab.icon,
            contentDescription = stringResource(tab.title),
            tint = tint
        )
        Text(text = stringResource(tab.title), color = tint, fontSize = 12.sp)
    }
}
