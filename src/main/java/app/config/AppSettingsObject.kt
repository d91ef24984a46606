package app.config

object AppSettings {
    /** The Android platform services (update APK output and install); set at application start. */
    lateinit var platform: ApkInstaller

    /**
     * Must run before platform is read; reading the lateinit first throws
     * UninitializedPropertyAccessException.
     */
    fun init(platform: ApkInstaller) {
        this.platform = platform
    }
}
