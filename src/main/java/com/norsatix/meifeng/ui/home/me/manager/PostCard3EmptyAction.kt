/*
 * A shared no-op lambda of type () -> Unit.
 */
package com.norsatix.meifeng.ui.home.me.manager

val PostCard3EmptyAction = {}
