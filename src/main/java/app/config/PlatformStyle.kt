package app.config

/** The platform whose look the app follows; its ordinal is sent as the post channel. */
enum class PlatformStyle { Android }
