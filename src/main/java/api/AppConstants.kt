/*
 * Holds the app version, parsed from a literal, and the primary locale's language tag, both set
 * when the object is first used.
 */
package api

import app.entity.Version2
import locale.LocaleManager
import util.toVersion

public object AppConstants {
  public val version: Version2 = "2.0.1".toVersion()!!
  public val languageTag: String = LocaleManager.settings().primary().locale.toLanguageTag()
}
