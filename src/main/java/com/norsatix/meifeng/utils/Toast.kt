package com.norsatix.meifeng.utils

import android.content.Context
import android.widget.Toast

/**
 * Toast needs a thread with a Looper, normally the main thread.
 */
fun Context.showToastLong(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
