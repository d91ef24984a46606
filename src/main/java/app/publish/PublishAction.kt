/*
 * Builds a Content record by comparing the draft against its initial state, then launches a
 * PublishJob in the view model's scope. The title is compared with initialTitle, and the media
 * references of initialEditor with those of initialTags. Media refs only in the current editor get
 * fresh storage keys. Refs only in the draft that are not remote are passed for removal.
 */
package app.publish

import androidx.lifecycle.viewModelScope
import document.DocumentWriter
import app.editor2.BaseEditorImpl
import files.FileNames
import flags.ContentFlags
import kotlin.jvm.internal.Intrinsics
import app.entity.Content
import app.entity.ContentConfig
import app.entity.Rule
import model.RuleOptions
import storage.PublishDefaults
import storage.StorageKeys

/** Builds the content to publish and hands it, with the media to upload and remove, to the view model. */
class PublishAction(
	val currentTitle: String?,
	val initialTitle: String?,
	val initialTags: List<String>,
	val initialEditor: BaseEditorImpl,
	val viewModel: SessionViewModel,
	val selectedCatIdsProvider: String,
	val selectedCatNamesProvider: String,
	val ruleEnabled: Boolean,
	val contentConfig: ContentConfig,
	val flagEnabled: Boolean,
	val contentId: Long,
) : () -> Unit {
	override fun invoke() {
		val title = currentTitle
		val initTitle = initialTitle

		// A changed local value gets a new storage key built from its extension.
		val titleResult = if (title != initTitle) {
			when {
				title == null -> null
				StorageKeys.isRemote(title) -> title
				else -> StorageKeys.newKey(FileNames.extension(title))
			}
		} else null

		val draftTags = BaseEditorImpl(initialTags)
		val publishRefs = ArrayList<String>().also { collectMediaRefs(it, draftTags) }

		val currentEditorRefs = ArrayList<String>().also { collectMediaRefs(it, initialEditor) }

		// Media added since the draft, mapped to the keys they are uploaded under.
		val editByResourceId = LinkedHashMap<String, String>()
		lb.l_2.x0(currentEditorRefs, publishRefs)
			.filter { ref -> FileNames.isMedia(ref as String) }
			.forEach { ref ->
				val path = ref as String
				// A ref with no extension, such as "photo", gets newKey("jpg").
				val extension = FileNames.extension(path).takeIf { it.isNotEmpty() } ?: "jpg"
				editByResourceId[path] = StorageKeys.newKey(extension)
			}
		com.bumptech.glide.c_2.N(editByResourceId, initialEditor)

		val kind = PublishDefaults.kind
		// The category value becomes empty when ids and names are equal.
		val normalizedTitle = if (selectedCatIdsProvider == selectedCatNamesProvider) "" else selectedCatIdsProvider
		// The body is written only when the editor delta differs from initialTags, otherwise it is
		// empty.
		val editorValidated = if (!Intrinsics.areEqual(
				initialEditor.delta,
				initialTags
			)
		) DocumentWriter.write(null, null, initialEditor) else ""
		// When no new key was made, the initial title is used.
		val editPayload = titleResult ?: initTitle
		val contentRule = m8.z0_2.b.c(Rule.serializer(), RuleOptions(ruleEnabled, null))
		val configJson = contentConfig.encode()
		val visibilityFlag: Byte = if (flagEnabled) ContentFlags.ON else 0
		val editScopeContent = Content(
			contentId, kind, normalizedTitle, editorValidated, editPayload,
			null, null, visibilityFlag, 0, null, configJson, null, contentRule, 1459617736
		)

		// The job receives the current title only when it differs from initialTitle.
		val initialTags2 = if (Intrinsics.areEqual(title, initialTitle)) null else title
		// Media dropped since the draft that are not remote keys.
		val removedRefs = lb.l_2.x0(publishRefs, currentEditorRefs)
			.filter { tag ->
				!StorageKeys.isRemote(tag as String)
			}

		// The previous title is passed on only when the title changed and the old value is not
		// remote.
		val publishParamsNormalized = if (title != initTitle) {
			initTitle?.takeIf { !StorageKeys.isRemote(it) }
		} else null

		Mb.E_2.A(
			viewModel.viewModelScope, null,
			null,
			PublishJob(viewModel, editScopeContent, initialTags2, editByResourceId, publishParamsNormalized, removedRefs, null),
			3
		)
	}
}
