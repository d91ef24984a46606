package app.ui3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Recursively find the hosting Activity from any Context */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
