package app.config

object AppSettings {
    /** The Android platform services (update APK output and install); set at application start. */
    lateinit var platform2: ApkInstaller

    fun init(platform: ApkInstaller) {
        platform2 = platform
    }
}
