package common

/**
 * The backend environment the app runs against (the flavours Prod, Staging and Dev).
 */
enum class Environment { Prod, Staging, Dev }
