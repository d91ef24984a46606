package com.norsatix.meifeng.ui

import com.norsatix.meifeng.ui.components.DrawerState

/**
 * Throws unless replaced, so any use without a provided state fails loudly.
 */
val globalDrawerState: () -> DrawerState = {
    error("DrawerState error")
}
