/*
 * Builds a Content record from a media key, the caption, the settings and an optional location. It
 * then launches SubmitAction in the view model's scope and attaches CompletionCallback kind 21.
 * Nothing is submitted when the key is null, or when a key fails check() and its path suffix is
 * empty.
 */
package app.publish

import androidx.lifecycle.viewModelScope
import app.common.CompletionCallback
import app.config.SerialModules
import app.crop.StateHolder
import app.entity.Content
import app.entity.ContentConfig
import app.entity.ContentLocation
import app.entity.Media
import app.entity.Rule
import app.sync.SyncStatus
import app.util2.GeneralUtils
import app.util2.DatabaseConstants
import app.util2.check
import app.util2.encode
import kotlinx.coroutines.launch

internal class SubmitRequest(
    private val key: String?,
    private val scope: PublishViewModel,
    private val flag: Boolean,
    private val settings: ContentConfig,
    private val enabled: Boolean,
    private val caption: String,
    private val stateFlow: StateHolder<LocationState>,
) : () -> Unit {

    override fun invoke() {
        val key = this.key ?: return
        val isValid = key.check()
        val s = stateFlow

        // location is only attached when it is switched on and a position is known
        var locationJson: String? = null
        if (s.value.locationEnabled && s.value.gps != null) {
            val gps = s.value.gps!!
            val loc = ContentLocation(gps.latitude, gps.longitude, s.value.locationName)
            locationJson = SerialModules.json.encodeToString(ContentLocation.serializer(), loc)
        }

        // A key that passes check() is stored unchanged, and otherwise only the encoded path
        // suffix is stored.
        val storedKey: String
        if (isValid) {
            storedKey = key
        } else {
            val suffix = GeneralUtils.getPathSuffix(key)
            if (suffix.length <= 0) return
            storedKey = encode(suffix)
        }

        val contentType = DatabaseConstants.CONTENT_TYPE
        // The rule JSON comes from a Media built from flag, serialized with Rule's serializer.
        val ruleJson = SerialModules.json.encodeToString(Rule.serializer(), Media(this.flag, null))
        val settingsJson = settings.toJson()

        // The id is 0L and the remaining fields are fixed empty values, except that the sync
        // status is SyncStatus.ACTIVE when enabled and 0 otherwise.
        val content = Content(
            0L,
            contentType,
            caption,
            "",
            storedKey,
            null,
            null,
            if (enabled) SyncStatus.ACTIVE else 0,
            0,
            null,
            settingsJson,
            locationJson,
            ruleJson,
        )
        // SubmitAction gets the original key, not storedKey.
        scope.viewModelScope.launch(block = SubmitAction(scope, content, key, null))
            .invokeOnCompletion(CompletionCallback(21, scope))
    }
}
