/*
 * Immutable snapshot of an optional setting map and five boolean flags.
 */
package app.settings2

data class SettingViewState(
    val setting: Map<String, Any?>?,
    val auto: Boolean,
    val normalMode: Boolean,
    val autoFullScreen: Boolean,
    val recommend: Boolean,
    val isDownload: Boolean
)
