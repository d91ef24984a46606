package app.storage

import android.content.Context

/**
 * The app's local store, made by ApkInstaller from the application; nothing reads from it yet.
 */
class LocalStore(val context: Context)
