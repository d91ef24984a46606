package com.norsatix.meifeng.data

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Starts the stub backend and sets meifeng.server before Robolectric creates the application of
 * each test: MeifengApplication provides Graph, which reads the setting once, on first use.
 */
class StubServerBeforeApplication : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Touching the lazy property starts the server once, and every later test reuses it.
        StubGraph.server
    }
}
