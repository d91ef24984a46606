/*
 * A singleton supplier that builds a fresh PluginSettings on every call.
 */
package app.factory2

import app.factory2.PluginSettings

object ObjectFactory : () -> PluginSettings {

    override fun invoke(): PluginSettings = PluginSettings()
}
