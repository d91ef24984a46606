package app.config

/** The operating system a client runs on. */
enum class Platform { Android, IOS }
