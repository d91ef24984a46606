/*
 * A no-op lambda; invoking it simply returns Unit.
 */
package com.norsatix.meifeng.ui

val OfflineDialogAction = {}
