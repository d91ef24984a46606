/*
 * Suspending extension that opens this DrawerState by calling its open().
 */
package com.norsatix.meifeng.ui.home.feed

import com.norsatix.meifeng.ui.components.DrawerState

suspend fun DrawerState.openDrawer() {
    this.open()
}
