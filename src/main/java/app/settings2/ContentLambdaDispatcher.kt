/*
 * Acts as one two-argument function whose behaviour is fixed by an integer chosen at construction,
 * so one class stands in for many small composable bodies and value conversions. Most branches
 * treat the arguments as a Composer and an Int of change flags. They run their UI only when the
 * composer says the group must execute, and otherwise skip to the group end. Several branches
 * forward to section composables in SettingsScreens with a fixed flag value. The last numbered
 * branches turn a value into a string, map or int list, and two branches build a vector icon once
 * and keep it in a shared static field.
 */
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.AppResources
import app.autofill.ComposableFactory
import app.dashboard.ScreenContentLambda
import app.entity.Contributor
import app.navigation.ReportScreens
import app.strings.StringResources3
import app.strings.StringResources4
import app.ui.actions.CancelButton
import app.ui2.IconKt
import app.ui2.TextKt
import app.ui2.TopBarKt
import app.ui3.ProfileComposables
import app.ui3.ProfileMessages
import geometry.PackedIntPair
import icons.IconCache
import icons.SettingsIcon
import locals.LocalSettingsViewModel
import navigation.LocalNavigateBack
import vendor.message.Birthday

/**
 * Composable content and state saver lambdas, selected by [switchId].
 */
class ContentLambdaDispatcher(val switchId: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded and only switchId decides what invoke does, so two instances
     * with the same switchId behave the same whichever constructor built them.
     */
    constructor(ignored: Int, switchId: Int) : this(switchId)

    /**
     * Argument meaning depends on switchId: UI branches need p1 to be a Composer that is also a
     * ComposerImpl and p2 to be the Int change flags, while branches 25 to 27 ignore p1 and
     * convert p2. An argument of the wrong type makes a cast throw. Only branches 25 to 27 return
     * a real value, and every other path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(switchId) {
            0 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                // Low two bits equal to 2 mean the caller reports no changed inputs, and only then
                // may shouldExecute let the composer skip. For example, flags 6 gives 6 and 3 = 2,
                // so the body may be skipped, while flags 1 gives 1 and the body runs.
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(AppResources.resolveString(StringResources3.confirm.value, it),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, it, 0, 0, 262142)
                } else {
                    // Skipping moves the composer past this group, so the text composed earlier
                    // stays as it was.
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Branches 1, 7, 13, 15 and the else branch each render the same CancelButton
                    // with the same arguments, so editing one of them leaves the others unchanged.
                    CancelButton(null, it, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The title and navigation icon come from SettingsScreens fields. The detail,
                    // list and edit branches have the same shape but read their own pairs of
                    // fields.
                    TopBarKt.TopBar(SettingsScreens.topBarTitle, null, SettingsScreens.topBarNavigationIcon,
                        null, 0.0f, null, null, null, it, 390, 250)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Both values are read from composition locals, so this branch only works
                    // inside a tree that provides them, and the casts throw if the provided values
                    // have other types.
                    val navigateBack = composerImpl.consume(LocalNavigateBack) as () -> Unit
                    val viewModel = composerImpl.consume(LocalSettingsViewModel) as SettingsViewModel
                    // Collecting uiState here subscribes this branch to new emissions. The State
                    // object, not its current value, is handed to the content lambda, so the
                    // content reads the latest value itself.
                    val uiState = collectAsState(viewModel.uiState, it)
                    ProfileComposables.ScreenScaffold(viewModel, null, SettingsScreens.screenContent, null, null,
                        null, 0L, 0L, null,
                        ComposableFactory.create(513934435, ScreenContentLambda(14, viewModel, uiState), it),
                        it, 805306752, 506)
                    // Using or rather than || runs both changed checks every time, so both stored
                    // comparison values are updated even when the first already reports a change.
                    val invalid = composerImpl.changed(viewModel) or composerImpl.changedInstance(navigateBack)
                    var onBack: Any? = composerImpl.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, which is the case on
                    // first composition. A new SequencedAction is built when either input changed,
                    // and otherwise the stored instance is reused, so the back handler does not
                    // receive a new callback on each recomposition.
                    if (invalid || onBack === Composer.Empty) {
                        onBack = SequencedAction(viewModel, navigateBack, 0)
                        composerImpl.updateRememberedValue(onBack)
                    }
                    // The remembered action is passed as the back callback, so a back press runs
                    // the object built from the current view model and navigateBack.
                    ReportScreens.backHandler(false, onBack as () -> Unit, it, 0, 1)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(AppResources.resolveString(StringResources4.ok(), it),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, it, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TopBarKt.TopBar(SettingsScreens.detailTopBarTitle, null,
                        SettingsScreens.detailTopBarNavigationIcon, null, 0.0f, null, null, null, it, 390, 250)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val viewModel = composerImpl.consume(LocalSettingsViewModel) as SettingsViewModel
                    // The test tag lets UI tests find this scaffold by the string
                    // PasswordSettingScreen, so changing the string changes what such tests must
                    // search for.
                    ProfileComposables.ScreenScaffold(viewModel, Modifier.testTag("PasswordSettingScreen"),
                        SettingsScreens.passwordScreenContent, null, null, null, 0L, 0L, null,
                        ComposableFactory.create(368679924, ViewModelContentLambda(viewModel, 0), it),
                        it, 805306800, 504)
                    // The message composable follows the scaffold in the same group and gets the
                    // same view model plus the resolved password setting string.
                    ProfileMessages.Message(viewModel,
                        AppResources.resolveString(StringResources3.passwordSetting.value, it), it, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            7 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    CancelButton(null, it, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TopBarKt.TopBar(SettingsScreens.listTopBarTitle, null,
                        SettingsScreens.listTopBarNavigationIcon, null, 0.0f, null, null, null, it, 390, 250)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                val current = p1 as Composer
                val flags = p2 as Int
                val composerImpl = current as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Built once, then cached.
                    var logoutIcon = AppResources.logoutIcon
                    // Null means no earlier pass has built the icon yet. Once the built icon is
                    // stored, later passes skip straight to drawing it.
                    if (logoutIcon == null) {
                        // With autoMirror set to true, Compose flips the icon horizontally in
                        // right-to-left layouts. All coordinates below are in the 24 by 24
                        // viewport declared here.
                        val builder = ImageVector.Builder(
                            name = "AutoMirrored.Filled.Logout",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                            autoMirror = true)
                        val fill = SolidColor(Color.Black)
                        // The builder draws two subpaths, each ended by close, and both are added
                        // as a single path with one black fill.
                        val pathBuilder = PathBuilder()
                        pathBuilder.moveTo(17.0f, 7.0f)
                        pathBuilder.lineToRelative(-1.41f, 1.41f)
                        pathBuilder.lineTo(18.17f, 11.0f)
                        pathBuilder.horizontalLineTo(8.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(10.17f)
                        pathBuilder.lineToRelative(-2.58f, 2.58f)
                        pathBuilder.lineTo(17.0f, 17.0f)
                        pathBuilder.lineToRelative(5.0f, -5.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(4.0f, 5.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.verticalLineTo(3.0f)
                        pathBuilder.horizontalLineTo(4.0f)
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.verticalLineToRelative(14.0f)
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.horizontalLineTo(4.0f)
                        pathBuilder.verticalLineTo(5.0f)
                        pathBuilder.close()
                        // Only the fill draws anything here: stroke width, join and miter are
                        // passed, but no stroke brush is given.
                        builder.addPath(
                            pathData = pathBuilder.nodes,
                            fill = fill,
                            strokeLineWidth = 1.0f,
                            strokeLineJoin = StrokeJoin.Bevel,
                            strokeLineMiter = 1.0f)
                        logoutIcon = builder.build()
                        // Storing the vector in the shared AppResources field keeps it beyond this
                        // composition, so the null check above finds it on every later pass.
                        AppResources.logoutIcon = logoutIcon
                    }
                    IconKt.Icon(logoutIcon,
                        AppResources.resolveString(StringResources3.logout.value, current),
                        null, 0L, current, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            10 -> {
                val current = p1 as Composer
                val flags = p2 as Int
                val composerImpl = current as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Built once, then cached.
                    var loginIcon = IconCache.login
                    // The login icon is built lazily in the same way as the logout icon in branch
                    // 9, but it is cached in IconCache.login rather than in AppResources, so each
                    // icon has its own field.
                    if (loginIcon == null) {
                        val builder = ImageVector.Builder(
                            name = "AutoMirrored.Filled.Login",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                            autoMirror = true)
                        val fill = SolidColor(Color.Black)
                        val pathBuilder = PathBuilder()
                        pathBuilder.moveTo(11.0f, 7.0f)
                        pathBuilder.lineTo(9.6f, 8.4f)
                        pathBuilder.lineToRelative(2.6f, 2.6f)
                        pathBuilder.horizontalLineTo(2.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(10.2f)
                        pathBuilder.lineToRelative(-2.6f, 2.6f)
                        pathBuilder.lineTo(11.0f, 17.0f)
                        pathBuilder.lineToRelative(5.0f, -5.0f)
                        pathBuilder.lineTo(11.0f, 7.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(20.0f, 19.0f)
                        pathBuilder.horizontalLineToRelative(-8.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.verticalLineTo(5.0f)
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.horizontalLineToRelative(-8.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.verticalLineTo(19.0f)
                        pathBuilder.close()
                        builder.addPath(
                            pathData = pathBuilder.nodes,
                            fill = fill,
                            strokeLineWidth = 1.0f,
                            strokeLineJoin = StrokeJoin.Bevel,
                            strokeLineMiter = 1.0f)
                        loginIcon = builder.build()
                        IconCache.login = loginIcon
                    }
                    // The resolved login string is used as the icon's content description, whereas
                    // branch 11 passes null.
                    IconKt.Icon(loginIcon,
                        AppResources.resolveString(StringResources3.login(), current),
                        null, 0L, current, 0, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            11 -> {
                val current = p1 as Composer
                val flags = p2 as Int
                val composerImpl = current as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A new SettingsIcon value is created each time this body executes, and it is
                    // shown with no content description.
                    IconKt.Icon(SettingsIcon(), null, null, 0L, current, 48, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            12 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(AppResources.resolveString(StringResources3.save.value, it),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, it, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            13 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    CancelButton(null, it, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            14 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(AppResources.resolveString(StringResources4.done.value, it),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, it, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            15 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    CancelButton(null, it, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            16 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TopBarKt.TopBar(SettingsScreens.editTopBarTitle, null,
                        SettingsScreens.editTopBarNavigationIcon, null, 0.0f, null, null, null, it, 390, 250)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            17 -> {
                val it = p1 as Composer

                // Branches 17 to 24, apart from 22, ignore p2 and pass updateChangedFlags(1)
                // instead of the incoming flags, so those flags never reach the section
                // composables.
                SettingsScreens.SettingsList(
                    it,
                    updateChangedFlags(1))
            }
            18 -> {
                val it = p1 as Composer

                SettingsScreens.AccountSection(
                    it,
                    updateChangedFlags(1))
            }
            19 -> {
                val it = p1 as Composer

                SettingsScreens.SecuritySection(
                    it,
                    updateChangedFlags(1))
            }
            20 -> {
                val current = p1 as Composer

                SettingsScreens.NotificationSection(
                    current,
                    updateChangedFlags(1))
            }
            21 -> {
                val it = p1 as Composer

                SettingsScreens.AppearanceSection(
                    it,
                    updateChangedFlags(1))
            }
            22 -> {
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Opening and at once closing a replace group records a group in the
                    // composition but emits no UI.
                    composerImpl.startReplaceGroup(-466266667)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            23 -> {
                val current = p1 as Composer

                SettingsScreens.StorageSection(
                    current,
                    updateChangedFlags(1))
            }
            24 -> {
                val it = p1 as Composer

                SettingsScreens.AboutSection(
                    it,
                    updateChangedFlags(1))
            }
            25 -> {
                // In branches 25 to 27 only p2 is read. A null Birthday gives null, and any other
                // value gives its toString result.
                val it = p2 as Birthday?

                return it?.toString()
            }
            26 -> {
                // The non-null cast means a null p2 throws here. The map copies four properties
                // under the keys userId, contentId, desc and order, with each value stored as is.
                val it = p2 as Contributor

                return mapOf(
                    "userId" to it.userId,
                    "contentId" to it.contentId,
                    "desc" to it.desc,
                    "order" to it.order)
            }
            27 -> {
                val it = p2 as PackedIntPair?

                return if (it != null) {
                    // Two 32-bit ints are unpacked from one Long, high half first and low half
                    // second. For example, 0x0000000500000003 gives [5, 3]. A low half of
                    // 0xFFFFFFFF becomes -1 after toInt, and shr keeps the sign of a negative high
                    // half.
                    val packedValue = it.packedValue
                    listOf(
                        (packedValue shr 32).toInt(),
                        (packedValue and 0xffffffffL).toInt())
                } else {
                    // A null pair gives an empty list rather than null, so list size tells a
                    // missing pair (zero elements) from a present one (two elements).
                    emptyList()
                }
            }
            else -> {
                // Any switchId outside 0 to 27, including negative values, ends up here and
                // renders a CancelButton.
                val it = p1 as Composer
                val flags = p2 as Int
                val composerImpl = it as ComposerImpl
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    CancelButton(null, it, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every UI branch reaches this return, because those branches produce their output through
        // the composer rather than through the return value.
        return Unit
    }
}
