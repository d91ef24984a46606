/*
 * Renders one of two screens, chosen by mode. Mode 0 builds the create screen. It gets a
 * CreateViewModel, remembers three text states and three boolean states, and passes their values
 * to CreateTopBar and both values and setters to SingleImageSection inside PageScaffold. It then
 * wraps content in a LocalBack value that navigates back. Mode 1 builds the editor screen. It gets
 * an EditorViewModel whose factory is keyed on hashTagId, keeps a name, a flag, a serialized
 * ContentConfig and a saver-backed image list, and shows an error message after the scaffold. In
 * both screens, each remembered object is built only when the stored slot holds the Q0.j_2.a
 * marker.
 */
package app.publish

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import components.Feedback
import components.Scaffolds
import locals.AppLocals
import app.entity.ContentConfig
import res.Strings
import shared.Producers

/** Composable bodies selected by [mode]; any other mode restarts [PublishScreen]. */
class ComposeScreen(val hashTagId: Long?, val mode: Int) : (Q0.k, Int) -> Unit {

	// This constructor always selects the PublishScreen restart.
	constructor(variant: Int, hashTagId: Long?) : this(hashTagId, 2)

	override fun invoke(composer: Q0.k, changed: Int) {
		when (mode) {
			0 -> {
				val composerImpl = composer as Q0.H_2
				// The first argument is the low bit of changed, and the second is whether bits 0–1
				// are not 2. For example, changed = 2 gives (0, false) and changed = 3 gives (1,
				// true). When V returns false, the whole body is replaced by a single Y call.
				if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
					val navController = composerImpl.a(AppLocals.LocalNavController) as r4.z_2
					var initializer = composerImpl.S()
					val empty = Q0.j_2.a
					// The factory is built once with Producers(8) and stored through o0, so later
					// calls reuse the stored object instead of making a new one.
					if (initializer === empty) {
						initializer = Producers(8)
						composerImpl.o0(initializer)
					}
					val factory = initializer as (a3.c_2) -> Any
					// Without an owner the call throws before any view model is requested. When
					// the owner is an androidx.lifecycle.k, its c() value is passed, otherwise
					// a3.a_2.b.
					val owner = b3.a_2.a(composer)
						?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
					val viewModel = Bb.a_2.D(
						CreateViewModel::class, owner, null,
						o3.n_2.c(CreateViewModel::class.java, C4.C_2(5), factory),
						if (owner is androidx.lifecycle.k) owner.c() else a3.a_2.b, composer
					) as CreateViewModel

					// The six states below follow one pattern, using InitialValues variants 3 to
					// 8. Each is passed to d1.j_2.f with an empty key array. c() gives the current
					// value and a() gives the setter.
					var titleInit = composerImpl.S()
					if (titleInit === empty) {
						titleInit = InitialValues(3)
						composerImpl.o0(titleInit)
					}
					val titleState = d1.j_2.f(arrayOf<Any>(), titleInit as () -> Any, composer, 48) as Q0.a0_2<String>
					val title = titleState.c()
					val setTitle = titleState.a()

					var noteInit = composerImpl.S()
					if (noteInit === empty) {
						noteInit = InitialValues(4)
						composerImpl.o0(noteInit)
					}
					val noteState = d1.j_2.f(arrayOf<Any>(), noteInit as () -> Any, composer, 48) as Q0.a0_2<String>
					val note = noteState.c()
					val setNote = noteState.a()

					var bodyInit = composerImpl.S()
					if (bodyInit === empty) {
						bodyInit = InitialValues(5)
						composerImpl.o0(bodyInit)
					}
					val bodyState = d1.j_2.f(arrayOf<Any>(), bodyInit as () -> Any, composer, 48) as Q0.a0_2<String>
					val body = bodyState.c()
					val setBody = bodyState.a()

					var singleImageInit = composerImpl.S()
					if (singleImageInit === empty) {
						singleImageInit = InitialValues(6)
						composerImpl.o0(singleImageInit)
					}
					val singleImageState = d1.j_2.f(arrayOf<Any>(), singleImageInit as () -> Any, composer, 48) as Q0.a0_2<Boolean>
					val singleImage = singleImageState.c()
					val setSingleImage = singleImageState.a()

					var titleFlagInit = composerImpl.S()
					if (titleFlagInit === empty) {
						titleFlagInit = InitialValues(7)
						composerImpl.o0(titleFlagInit)
					}
					val titleFlagState = d1.j_2.f(arrayOf<Any>(), titleFlagInit as () -> Any, composer, 48) as Q0.a0_2<Boolean>
					val titleFlag = titleFlagState.c()
					val setTitleFlag = titleFlagState.a()

					var noteFlagInit = composerImpl.S()
					if (noteFlagInit === empty) {
						noteFlagInit = InitialValues(8)
						composerImpl.o0(noteFlagInit)
					}
					val noteFlagState = d1.j_2.f(arrayOf<Any>(), noteFlagInit as () -> Any, composer, 48) as Q0.a0_2<Boolean>
					val noteFlag = noteFlagState.c()
					val setNoteFlag = noteFlagState.a()

					val modifier = K1.L_2.v(h1.o_2.a, "CreateActivity")
					// CreateTopBar receives only current values plus hashTagId. The setters go
					// only to SingleImageSection.
					val topBar = a1.i_2.d(
						-978405577,
						CreateTopBar(viewModel, singleImage, title, note, body, hashTagId, titleFlag, noteFlag), composer
					)
					val content = a1.i_2.d(
						-1387834623,
						SingleImageSection(
							title, setTitle, setTitleFlag, body, setBody, viewModel,
							note, setNote, setNoteFlag, singleImage, setSingleImage
						),
						composer
					)
					Scaffolds.PageScaffold(viewModel, modifier, topBar, null, null, null, 0L, 0L, null, content, composer, 805306808, 504)

					// The back action is rebuilt on first use or when either dependency check
					// reports a change. Because `or` does not short-circuit, both j(navController)
					// and h(onBack) run on every pass.
					val backLocal = AppLocals.LocalBack
					val onBack = composerImpl.a(backLocal) as () -> Any?
					val depsChanged = composerImpl.j(navController) or composerImpl.h(onBack)
					var backAction = composerImpl.S()
					if (depsChanged || backAction === empty) {
						backAction = NavigateBack(navController, onBack)
						composerImpl.o0(backAction)
					}
					// The NavigateBack action is passed through backLocal.a together with the
					// content lambda built from A0.F0_2(7, viewModel).
					Q0.q_2.a(
						backLocal.a(backAction as () -> Any?),
						a1.i_2.d(-2099305727, A0.F0_2(7, viewModel), composer),
						composer,
						56
					)
				} else {
					composerImpl.Y()
				}
			}
			1 -> {
				val composerImpl = composer as Q0.H_2
				if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
					val tagId = hashTagId
					val tagChanged = composerImpl.h(tagId)
					var initializer = composerImpl.S()
					val empty = Q0.j_2.a
					// Unlike mode 0, the factory is replaced whenever h(tagId) reports a change,
					// so the stored EditorFactory always carries the current hashTagId.
					if (tagChanged || initializer === empty) {
						initializer = EditorFactory(0, tagId)
						composerImpl.o0(initializer)
					}
					val factory = initializer as (a3.c_2) -> Any
					val owner = b3.a_2.a(composer)
						?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
					val viewModel = Bb.a_2.D(
						EditorViewModel::class, owner, null,
						o3.n_2.c(EditorViewModel::class.java, C4.C_2(5), factory),
						if (owner is androidx.lifecycle.k) owner.c() else a3.a_2.b, composer
					) as EditorViewModel
					// uiState is read from the view model's flow and is passed only to the top
					// bar.
					val uiState = Q0.q_2.m(viewModel.uiState, composer)
					val context = composerImpl.a(LocalContext) as Context
					val scope = composerImpl.a(AppLocals.LocalScope) as Mb.B_2

					var nameInit = composerImpl.S()
					if (nameInit === empty) {
						nameInit = InitialValues(19)
						composerImpl.o0(nameInit)
					}
					val nameState = d1.j_2.f(arrayOf<Any>(), nameInit as () -> Any, composer, 48) as Q0.a0_2<String>
					val name = nameState.c()
					val setName = nameState.a()

					var flagInit = composerImpl.S()
					if (flagInit === empty) {
						flagInit = InitialValues(20)
						composerImpl.o0(flagInit)
					}
					val flagState = d1.j_2.f(arrayOf<Any>(), flagInit as () -> Any, composer, 48) as Q0.a0_2<Boolean>
					val flag = flagState.c()
					val setFlag = flagState.a()

					var configInit = composerImpl.S()
					if (configInit === empty) {
						configInit = InitialValues(21)
						composerImpl.o0(configInit)
					}
					// Unlike the plain states, config goes through d1.j_2.h with
					// ContentConfig.serializer() and M4.d_2.c. The value is then cast back to
					// ContentConfig.
					val configuration = M4.d_2.c
					val configState = d1.j_2.h(
						arrayOf<Any>(), ContentConfig.serializer(), configuration, configInit as () -> Any, composer
					)
					val config = configState.c() as ContentConfig
					val setConfig = configState.a()

					var saveImages = composerImpl.S()
					if (saveImages === empty) {
						saveImages = Savers(12)
						composerImpl.o0(saveImages)
					}
					var restoreImages = composerImpl.S()
					if (restoreImages === empty) {
						restoreImages = Producers(12)
						composerImpl.o0(restoreImages)
					}
					// The saver pairs Savers(12) with Producers(12), each stored once. The
					// resulting image list has no separate setter and is shared by top bar and
					// content.
					val imagesSaver = d1.j_2.b(
						saveImages as (Any?, Any?) -> Any?,
						restoreImages as (Any?) -> Any?
					)
					var imagesInit = composerImpl.S()
					if (imagesInit === empty) {
						imagesInit = InitialValues(22)
						composerImpl.o0(imagesInit)
					}
					val images = d1.j_2.d(arrayOf<Any>(), imagesSaver, imagesInit as () -> Any, composer, 384) as f1.o_2<*>

					val topBar = a1.i_2.d(235369331, EditorTopBar(images, viewModel, config, name, flag, uiState), composer)
					val content = a1.i_2.d(
						-50783683,
						EditorContent(name, setFlag, setName, config, setConfig, images, context, viewModel),
						composer
					)
					Scaffolds.PageScaffold(viewModel, null, topBar, null, null, null, 0L, 0L, null, content, composer, 805306752, 506)
					// The error message is emitted after the scaffold, using the errorText
					// resource converted through x.
					Feedback.ErrorMessage(
						viewModel,
						androidx.datastore.preferences.protobuf.i0_2.x(Strings.errorText.value as Oc.G_2, composer),
						composer,
						0
					)
				} else {
					composerImpl.Y()
				}
			}
			else -> PublishScreen(hashTagId, composer, Q0.q_2.M(1))
		}
	}
}
