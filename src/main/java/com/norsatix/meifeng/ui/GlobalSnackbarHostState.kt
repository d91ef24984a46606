package com.norsatix.meifeng.ui

import androidx.compose.material3.SnackbarHostState

/**
 * The app-wide snackbar host; screens and their actions post their tips to it.
 */
val snackbarHostState = SnackbarHostState()
