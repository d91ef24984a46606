/*
 * Wraps an Android Context in a private property and exposes no members.
 */
package app.config

import android.content.Context

class AppContext(private val context: Context)
