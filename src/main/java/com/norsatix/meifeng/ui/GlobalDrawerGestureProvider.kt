package com.norsatix.meifeng.ui

/**
 * Throws unless replaced, so any use without a provided callback fails loudly.
 */
val globalDrawerGesture: () -> ((Boolean) -> Unit) = {
    error("DrawerGesture error")
}
