/*
 * Initializes process-wide state at startup. The crash handler is installed first so exceptions
 * from the later setup steps reach it. Environment, theme, settings, activity tracking and Graph
 * are then set up before the permission manager.
 */
package com.norsatix.meifeng

import android.app.Application
import app.lifecycle.ActivityTracker
import app.config.ApkInstaller
import app.config.AppSettings
import common.Environment
import app.config.ThemeDefaults
import app.state.DebugFlags
import crash.CrashHandler
import app.content.OaidProvider

class MeifengApplication : Application() {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var permissions: PermissionManager
        private set

    override fun onCreate() {
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        DebugFlags.environment = Environment.Prod
        ThemeDefaults.init(this, OaidProvider())
        AppSettings.init(ApkInstaller(this))
        registerActivityLifecycleCallbacks(ActivityTracker())
        Graph.provide(this)
        permissions = PermissionManager(this)
    }
}
