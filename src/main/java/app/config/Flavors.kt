/*
 * Lazily exposes the build flavor string and maps Flavor values to lowercase names.
 */
package app.config

internal object Flavors {
  val url: String by lazy {
    BuildConfig.FLAVOR.toString()
  }

  operator fun invoke(flavor: Flavor) = when (flavor) {
    Flavor.Prod -> "prod"
    Flavor.Staging -> "staging"
    Flavor.Dev -> "dev"
  }
}
