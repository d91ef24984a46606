/*
 * Builds the video content-detail screen and its player controls as Compose UI functions. The
 * controls are a full-screen toggle, a play/pause button, a speed label, an aspect-ratio option, a
 * seek row with time labels, and back and more buttons. A controller overlay adds a bottom sheet.
 * ContentDetailScreen connects two view models, the play URL, window flags, orientation and an
 * image preview. Every function follows the same shape. It works out dirty bits from `changed`,
 * either runs its body or calls Y(), and then stores a restart object holding its original
 * arguments in scope.d. Most controls read the shared player from PlayerProvider.current() rather
 * than taking it as a parameter. ContentDetailScreen returns early until both the detail and a
 * non-empty play URL are available.
 */
package app.profile.screen

import C4.C_2
import F2.C0_2
import K1.L_2
import M0.E6
import M0.P0_2
import M0.Q2_2
import M0.U4_2
import M0.m3_2
import M0.r4_2
import M0.w5_2
import Mb.B_2
import Mb.E_2
import Mb.k0_2
import Q0.H_2
import Q0.Z0_2
import Q0.a0_2
import Q0.g0_2
import U1.Y_2
import X.D0_2
import actions.BackAction
import actions.ModifierComposableRestart
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.x_2
import common.CommonUi
import common.DetailScaffold
import common.MenuClickAction
import common.PreviewImage
import common.SpeedOptionRestart
import components.ContentDetailHeader
import components.SheetDismissAction
import components.TitleRestart
import contentdetail.ContentDetailParts
import contentdetail.ContentDetailUiState
import app.contentdetail.ContentDetailViewModel
import controls.PlayerButtons
import detail.ContentDetailRestart
import fullscreen.FullScreenIconContent
import h0.A0_2
import h0.F0_2
import h0.t_2
import app.profile.screen.PlayerToggleAction
import handlers.SeekThumbContent
import mapping.ContentMapping
import media.ImageCategory
import model.ReplyComment
import navigation.NavigationLocals
import p1.F_2
import playback.PlayPauseIconContent
import theme.ThemeColors
import videoplayer.PlayerProvider
import videoplayer.PlayerScreenUtils
import videoplayer.PlayerSettings
import videoplayer.VideoPlayerState
import viewmodel.ContentDetailInitializer
import widgets.ResetIndexAction
import widgets.SeekTrackContent
import widgets.VideoContentRestart

/**
 * Each field pairs a value from the coil3 factory functions with a fixed integer. In the code
 * shown, only detailTopBar (passed to DetailScaffold) and overlaySheetContent (passed to the sheet
 * in LoadingOverlay) are read.
 */
@JvmField
val detailTopBar: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.c_2(7), false, 199008025)

@JvmField
val fullScreenIcon: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(1), false, 1906566421)

@JvmField
val overlaySheetContent: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(2), false, 1988462983)

@JvmField
val exitFullScreenIcon: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(3), false, 83604001)

@JvmField
val playIcon: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(4), false, 961895946)

@JvmField
val pauseIcon: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(5), false, 2014932713)

@JvmField
val backIcon: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(6), false, -1226997816)

@JvmField
val moreIcon: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(7), false, -173961049)

@JvmField
val speedIcon: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(8), false, 879075718)

@JvmField
val sheetTitle: a1.d_2 = a1.d_2(com.skydoves.landscapist.coil3.f_2(9), false, 1932112485)

/**
 * Despite its name, this draws a single button aligned to h1.c_2.z. Its icon is
 * FullScreenIconContent for the current full-screen flag, and its click action is
 * PlayerToggleAction built from the player and that flag.
 */
fun PlaybackTopBar(modifier: h1.r_2, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(-337149901)
    if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
        val player = PlayerProvider.current()
        val fullScreen = player.isFullScreen
        // The action captures fullScreen by value. Rebuilding it whenever the player or the flag
        // changes keeps the captured flag equal to what the icon shows, so a click never acts on a
        // stale value.
        val invalid = composerImpl.h(player) or composerImpl.i(fullScreen)
        var onClick = composerImpl.S()
        if (invalid || onClick === Q0.j_2.a) {
            onClick = PlayerToggleAction(player, fullScreen, 2)
            composerImpl.o0(onClick)
        }
        val alignment = h1.c_2.z
        r4_2.l(
            onClick as zb.a_2, t_2.a.align(modifier, alignment), false, null, null,
            a1.i_2.d(-402657451, FullScreenIconContent(fullScreen, 1), composerImpl), composerImpl, 1572864, 60
        )
    } else {
        composerImpl.Y()
    }
    // Any restart keeps the caller's original `changed`, not bits worked out here, so a later call
    // starts from the same inputs.
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ModifierComposableRestart(modifier, changed, 6)
    }
}

/**
 * Gets or creates the VideoDetailViewModel for one video and shows a "more" icon button whose
 * click opens the menu through MenuClickAction. The button is aligned to h1.c_2.c inside the given
 * modifier.
 */
fun VideoDetailScreen(videoId: Long, modifier: h1.r_2, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(1129198664)
    // Only videoId is checked for changes. For example, with changed = 0, a changed id gives dirty
    // = 32 and an unchanged id gives 16.
    val dirty = (if (composerImpl.g(videoId)) 32 else 16) or changed
    if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
        val player = PlayerProvider.current()
        // The key is formed from the id, for example 42 gives "video_detail_view_model_42". This
        // is the same format ContentDetailScreen uses for its video model, so each id maps to its
        // own key.
        val key = "video_detail_view_model_$videoId"
        // The initializer is rebuilt only when the videoId bits read 32. With dirty = 32, 32 and
        // 0x70 gives 32, so a new id produces an initializer with the new id. With dirty = 16 the
        // stored initializer is kept.
        val videoChanged = (dirty and 0x70) == 32
        var initializerValue = composerImpl.S()
        val empty = Q0.j_2.a
        if (videoChanged || initializerValue === empty) {
            initializerValue = d0.b_2(videoId, 16)
            composerImpl.o0(initializerValue)
        }
        val initializer = initializerValue as zb.c_2
        // There is no fallback when no owner is available. The screen fails with
        // IllegalStateException instead of building a view model without a store.
        val owner = b3.a_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Creation extras come from the owner when it implements
        // HasDefaultViewModelProviderFactory, and from a3.a_2.b otherwise.
        val viewModel = Bb.a_2.D(
            VideoDetailViewModel::class, owner, key,
            o3.n_2.c(VideoDetailViewModel::class.java, C_2(5), initializer),
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else a3.a_2.b,
            composerImpl
        ) as VideoDetailViewModel
        val alignment = h1.c_2.c
        val alignedModifier = t_2.a.align(modifier, alignment)
        // MenuClickAction holds both the player and the view model, so it is rebuilt when either
        // of them changes.
        val invalid = composerImpl.h(player) or composerImpl.j(viewModel)
        var onClick = composerImpl.S()
        if (invalid || onClick === empty) {
            onClick = MenuClickAction(16, player, viewModel)
            composerImpl.o0(onClick)
        }
        PlayerButtons.MoreIconButton(alignedModifier, false, null, onClick as zb.a_2, composerImpl, 0, 14)
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = VideoDetailScreenRestart(videoId, modifier, changed, 0)
    }
}

/**
 * Draws the controller layer over the video and, while its own sheet state is true, a bottom
 * sheet. Both are built from the same shared pieces: a coroutine scope, the sheet flag and its
 * setter, and the hideJob state. The controller content and the sheet content can therefore both
 * start or replace the hide job through restartHideJob.
 */
fun VideoPlayerOverlay(
    player: VideoPlayerState,
    showController: Boolean,
    showControllerSet: zb.c_2,
    isFullScreen: Boolean,
    isFullScreenSet: zb.c_2,
    showTopBar: Boolean,
    showBottomBar: Boolean,
    onProgressChange: zb.c_2,
    composer: Q0.k,
    changed: Int
) {
    val composerImpl = composer as H_2
    composerImpl.f0(-163318597)
    // The constant 0xdb0000 is ORed into the bits for the later parameters, so only player,
    // showController and showControllerSet are checked against the composer.
    val dirty = changed or (if (composerImpl.h(player)) 4 else 2) or
        (if (composerImpl.i(showController)) 32 else 16) or
        (if (composerImpl.j(showControllerSet)) 256 else 128) or 0xdb0000
    // These start from the arguments. They are set to true only when the body runs, and the
    // restart receives whichever values they end with.
    var topBarShown = showTopBar
    var bottomBarShown = showBottomBar
    // In the running branch this is a remembered handler from d0.b_2(17). In the skipping branch
    // it is the caller's onProgressChange. The restart receives whichever one is chosen.
    val progressHandler: zb.c_2
    if (composerImpl.V(dirty and 1, (0x492493 and dirty) != 4793490)) {
        var progressValue = composerImpl.S()
        val empty = Q0.j_2.a
        if (progressValue === empty) {
            progressValue = d0.b_2(17)
            composerImpl.o0(progressValue)
        }
        progressHandler = progressValue as zb.c_2
        var scopeValue = composerImpl.S()
        if (scopeValue === empty) {
            // The scope is stored once and reused, so jobs started from the controller and from
            // the sheet share it.
            scopeValue = Q0.q_2.o(composerImpl)
            composerImpl.o0(scopeValue)
        }
        val coroutineScope = scopeValue as B_2
        var sheetInit = composerImpl.S()
        if (sheetInit === empty) {
            sheetInit = coil3.network.okhttp.a_2(27)
            composerImpl.o0(sheetInit)
        }
        // c() reads the sheet flag and a() returns its setter. The setter is handed to both the
        // controller content and the dismiss action.
        val sheetState = d1.j_2.f(arrayOf<Any>(), sheetInit as zb.a_2, composerImpl, 48) as a0_2
        val sheetVisible = sheetState.c() as Boolean
        val setSheetVisible = sheetState.a()
        var jobValue = composerImpl.S()
        if (jobValue === empty) {
            // hideJob starts as null and later holds whatever restartHideJob stores. It is kept
            // across runs so that a new hide request can reach the previous job.
            jobValue = Q0.q_2.A(null)
            composerImpl.o0(jobValue)
        }
        val hideJob = jobValue as a0_2
        val textStyleLocal = E6.a
        val textStyle = composerImpl.a(textStyleLocal) as Y_2
        val contentColorLocal = P0_2.a
        val white = p1.u_2.e
        // White content color and text for everything drawn over the video
        val providers = arrayOf(
            A.r_2.h(white, contentColorLocal),
            textStyleLocal.a(Y_2.a(textStyle, white, 0L, null, null, 0L, null, 0L, null, 16777214))
        )
        // The controller content is built inside the white providers, so its text and icons draw
        // in white over the video.
        Q0.q_2.b(
            providers,
            a1.i_2.d(
                -1049597573,
                VideoControllerContent(
                    isFullScreen, showControllerSet, showController, coroutineScope, setSheetVisible, hideJob,
                    player, progressHandler, isFullScreenSet
                ),
                composerImpl
            ),
            composerImpl, 56
        )
        // Both branches call e0 with different numbers and then q(false), so the call sequence has
        // the same shape whichever branch runs.
        if (sheetVisible) {
            composerImpl.e0(782021601)
            // The extra test is true only when showControllerSet was reported as changed (dirty
            // and 0x380 equals 256). The dismiss action captures that callback, so it must be
            // rebuilt then.
            val invalid = composerImpl.h(setSheetVisible) or composerImpl.j(coroutineScope) or
                ((dirty and 0x380) == 256)
            var onDismiss = composerImpl.S()
            if (invalid || onDismiss === empty) {
                val dismissAction = SheetDismissAction(setSheetVisible, coroutineScope, hideJob, showControllerSet, 14)
                composerImpl.o0(dismissAction)
                onDismiss = dismissAction
            }
            m3_2.a(
                onDismiss as zb.a_2, null, null, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                a1.i_2.d(
                    1353088628,
                    ControllerSheetContent(player, setSheetVisible, coroutineScope, showControllerSet, hideJob),
                    composerImpl
                ),
                composerImpl, 0, 3078, 7166
            )
            composerImpl.q(false)
        } else {
            composerImpl.e0(783903239)
            composerImpl.q(false)
        }
        topBarShown = true
        bottomBarShown = true
    } else {
        composerImpl.Y()
        progressHandler = onProgressChange
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = VideoControllerOverlayRestart(
            player, showController, showControllerSet, isFullScreen, isFullScreenSet, topBarShown, bottomBarShown,
            progressHandler, changed
        )
    }
}

/**
 * Ensures jobState refers only to the newest hide job. Any earlier job in jobState gets h(null)
 * first. A new AutoHideTask is then passed to E_2.A with the scope, and the result replaces the
 * old value.
 */
fun restartHideJob(coroutineScope: B_2, jobState: a0_2, setVisible: zb.c_2, onFinished: zb.c_2) {
    // On the first call the state still holds its initial null, so the h(null) step is skipped.
    val job = jobState.value as k0_2?
    if (job != null) {
        job.h(null)
    }
    jobState.value = E_2.A(coroutineScope, null, null, AutoHideTask(setVisible, onFinished, jobState, null), 3)
}

/**
 * Draws the play/pause button aligned to h1.c_2.g, with the string "PlayOrPause" attached through
 * L_2.v. Its icon is PlayPauseIconContent for the current playing state.
 */
fun PlayOrPauseButton(modifier: h1.r_2, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(439796158)
    if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
        val player = PlayerProvider.current()
        val isPlaying = player.playing.value as Boolean
        // The click action captures isPlaying, so it is rebuilt whenever the playing state flips,
        // and a press acts on the state that is shown.
        val invalid = composerImpl.h(player) or composerImpl.i(isPlaying)
        var onClick = composerImpl.S()
        if (invalid || onClick === Q0.j_2.a) {
            onClick = PlayerToggleAction(player, isPlaying, 4)
            composerImpl.o0(onClick)
        }
        val alignment = h1.c_2.g
        val semanticsBox = L_2.v(F0_2.n(t_2.a.align(modifier, alignment), 64f), "PlayOrPause")
        val base = h1.o_2.a
        r4_2.l(
            onClick as zb.a_2,
            semanticsBox.then(if (!isPlaying) Z.z_2.i(base, 1f, ThemeColors.border, p0.g.a) else base),
            false, null, null,
            a1.i_2.d(-1892031140, PlayPauseIconContent(isPlaying, player, 3), composerImpl), composerImpl,
            1572864, 60
        )
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ModifierComposableRestart(modifier, changed, 8)
    }
}

/**
 * Despite its name, this shows the current playback speed as a text button aligned to h1.c_2.x.
 * The label is SpeedLabelContent(1, speed), and a click runs SheetToggleAction(player, 1).
 */
fun VideoSeekBar(modifier: h1.r_2, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(2046752804)
    if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
        val player = PlayerProvider.current()
        val speed = player.speed.g()
        // The action captures only the player and not the speed, so a speed change redraws the
        // label without rebuilding the action.
        val invalid = composerImpl.h(player)
        var onClick = composerImpl.S()
        if (invalid || onClick === Q0.j_2.a) {
            onClick = SheetToggleAction(player, 1)
            composerImpl.o0(onClick)
        }
        val alignment = h1.c_2.x
        r4_2.y(
            onClick as zb.a_2, t_2.a.align(modifier, alignment), false, null, null, null,
            a1.i_2.d(-937504735, SpeedLabelContent(1, speed), composerImpl), composerImpl, 805306368, 508
        )
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ModifierComposableRestart(modifier, changed, 7)
    }
}

/**
 * Shows a text button for one aspectRatio value, with the label SpeedLabelContent(0, aspectRatio)
 * and a click action U4_2 that holds the player and the value. The restart keeps aspectRatio, so a
 * re-run reproduces the same option.
 */
fun AspectRatioBox(aspectRatio: Float, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(-883592601)
    if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
        val player = PlayerProvider.current()
        val invalid = composerImpl.h(player)
        var onClick = composerImpl.S()
        if (invalid || onClick === Q0.j_2.a) {
            onClick = U4_2(player, aspectRatio, 2)
            composerImpl.o0(onClick)
        }
        r4_2.y(
            onClick as zb.a_2, null, false, null, null, null,
            a1.i_2.d(-1107142364, SpeedLabelContent(0, aspectRatio), composerImpl), composerImpl, 805306368, 510
        )
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = SpeedOptionRestart(aspectRatio, changed, 2)
    }
}

/**
 * Shows the m3_2.a sheet with overlaySheetContent as its body. Dismissing it runs
 * SheetToggleAction(player, 0). VideoContent calls this only while player.sheetVisible is true.
 */
fun LoadingOverlay(composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(632721449)
    // There are no parameters, so the body is skipped only when changed is 0 and V allows
    // skipping. Any non-zero changed makes it run.
    if (composerImpl.V(changed and 1, changed != 0)) {
        val player = PlayerProvider.current()
        val invalid = composerImpl.h(player)
        var onDismiss = composerImpl.S()
        if (invalid || onDismiss === Q0.j_2.a) {
            onDismiss = SheetToggleAction(player, 0)
            composerImpl.o0(onDismiss)
        }
        m3_2.a(
            onDismiss as zb.a_2, null, null, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
            overlaySheetContent, composerImpl, 0, 3078, 7166
        )
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = com.skydoves.landscapist.coil3.c_2(changed, 8)
    }
}

/**
 * Draws the seek row. It shows the current time, a slider and the total duration, plus a floating
 * time label while the thumb is dragged. The dragging flag and the drag position are local states.
 * The slider value combines them with the player through SeekPositionLambda, and the finishing
 * callback applies the drag through the same lambda type.
 */
fun VideoTimeBar(modifier: h1.r_2, composer: Q0.k, changed: Int) {
    val bottomAlignment = h1.c_2.y
    val composerImpl = composer as H_2
    composerImpl.f0(1147118679)
    if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
        val player = PlayerProvider.current()
        val fullScreen = player.isFullScreen
        val interactionSource = player.interactionSource
        var draggingInit = composerImpl.S()
        val empty = Q0.j_2.a
        if (draggingInit === empty) {
            draggingInit = coil3.network.okhttp.a_2(25)
            composerImpl.o0(draggingInit)
        }
        val dragging = d1.j_2.f(arrayOf<Any>(), draggingInit as zb.a_2, composerImpl, 48) as a0_2
        var dragPositionInit = composerImpl.S()
        if (dragPositionInit === empty) {
            dragPositionInit = coil3.network.okhttp.a_2(26)
            composerImpl.o0(dragPositionInit)
        }
        val dragPosition = d1.j_2.f(arrayOf<Any>(), dragPositionInit as zb.a_2, composerImpl, 48) as g0_2
        var sliderValueState = composerImpl.S()
        if (sliderValueState === empty) {
            // The slider value is derived from the player, dragging and dragPosition through
            // SeekPositionLambda variant 0. The same state is read both for the slider position
            // and for the floating label.
            sliderValueState = Q0.q_2.r(SeekPositionLambda(player, dragging, dragPosition, 0))
            composerImpl.o0(sliderValueState)
        }
        val sliderValue = sliderValueState as Z0_2
        // Positions are in milliseconds and are divided by 1000 with integer division before
        // formatting. For example, 125400 ms shows as 125 seconds, and a duration of 5999 ms shows
        // as 5.
        val positionMs = (player.mediaPlayer as m3.B_2).h0()
        val msPerSecond = 1000L
        val positionText = CommonUi.formatSeconds(composerImpl, (positionMs / msPerSecond).toInt())
        val durationText = CommonUi.formatSeconds(composerImpl, (player.duration() / msPerSecond).toInt())
        val isDragging = dragging.value as Boolean
        val base = h1.o_2.a
        val box = t_2.a
        // The floating label exists only while dragging is true. It sits 100 units up in full
        // screen and 50 otherwise, so it clears the larger controls.
        if (isDragging) {
            composerImpl.e0(-1241536349)
            // Time under the finger while dragging, raised above the bar
            E6.b(
                CommonUi.formatSeconds(composerImpl, ((sliderValue.value as Number).toFloat() / 1000).toInt()),
                h0.b_2.u(box.align(base, bottomAlignment), 0f, if (fullScreen) -100f else -50f),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262140
            )
            composerImpl.q(false)
        } else {
            composerImpl.e0(-1241313397)
            composerImpl.q(false)
        }
        // The row is aligned to the bottom of the parent box, and its children are placed in the
        // order position text, slider, duration text.
        val rowModifier = box.align(modifier, bottomAlignment)
        val verticalAlignment = h1.c_2.B
        val measurePolicy = A0_2.a(h0.k.a, verticalAlignment, composerImpl, 48)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materialized = h1.a_2.c(composerImpl, rowModifier)
        val nodeFactory = J1.g.b
        composerImpl.h0()
        // composerImpl.S selects between l(nodeFactory) and r0(). The J and F calls then hand over
        // the measure policy, locals, key hash and modifier. The matching q(true) follows the
        // duration text.
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        Q0.q_2.J(composerImpl, measurePolicy, J1.g.f)
        Q0.q_2.J(composerImpl, localMap, J1.g.e)
        Q0.q_2.J(composerImpl, keyHash, J1.g.g)
        Q0.q_2.F(composerImpl, J1.g.h)
        Q0.q_2.J(composerImpl, materialized, J1.g.d)
        E6.b(positionText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142)
        val sliderPosition = (sliderValue.value as Number).toFloat()
        // The change handler writes only to the local dragging and dragPosition states. It is
        // rebuilt when either state object changes.
        val invalid = composerImpl.h(dragging) or composerImpl.h(dragPosition)
        var onValueChange = composerImpl.S()
        if (invalid || onValueChange === empty) {
            onValueChange = D0_2(21, dragging, dragPosition)
            composerImpl.o0(onValueChange)
        }
        val sliderModifier = F0_2.d(base, 0.5f)
        // The finishing handler also needs the player, so a new player rebuilds it. Otherwise it
        // could act on an earlier player.
        val invalidFinish = composerImpl.h(dragging) or composerImpl.h(player) or composerImpl.h(dragPosition)
        var onValueChangeFinished = composerImpl.S()
        if (invalidFinish || onValueChangeFinished === empty) {
            onValueChangeFinished = SeekPositionLambda(player, dragging, dragPosition, 1)
            composerImpl.o0(onValueChangeFinished)
        }
        val thumb = a1.i_2.d(170575607, SeekThumbContent(14, interactionSource, dragging), composerImpl)
        val track = a1.i_2.d(-1643217096, SeekTrackContent(dragging, 6), composerImpl)
        val duration = player.duration()
        // A negative duration clamps the range to 0f..0f. For example, a duration of -1 gives an
        // empty range instead of an inverted one. A duration of 90000 gives 0f..90000f, which is
        // in the same milliseconds as the slider value.
        val maxValue = if (duration < 0L) 0L else duration
        w5_2.b(
            sliderPosition, onValueChange as zb.c_2, sliderModifier, false, onValueChangeFinished as zb.a_2, null,
            interactionSource, thumb, track, Fb.d_2(0.0f, maxValue.toFloat()), composerImpl, 918552960, 0, 40
        )
        E6.b(durationText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142)
        composerImpl.q(true)
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ModifierComposableRestart(modifier, changed, 9)
    }
}

/**
 * Shows a content item with its comments and video. It gets a ContentDetailViewModel keyed by the
 * content id and a VideoDetailViewModel using the video key format. It waits for the detail and a
 * play URL, then handles lifecycle, the keep-screen-on flag, auto-resume and full-screen changes.
 * It lays out the scaffold, the video area, a dialog and an optional image preview, and finally
 * passes the back callback to a6.g.a.
 */
fun ContentDetailScreen(
    contentId: Long,
    repostId: Int?,
    modifier: h1.r_2,
    replyComment: ReplyComment?,
    onReplyCommentChange: zb.c_2,
    scrollToCommentId: Long?,
    composer: Q0.k,
    changed: Int
) {
    val composerImpl = composer as H_2
    composerImpl.f0(1634516073)
    var dirty: Int
    // Each parameter has two bits in changed, starting at bit 1. When the caller left a
    // parameter's bits at zero, it is checked here. For example, contentId gives 4 when changed
    // and 2 when unchanged, and repostId gives 32 or 16.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(contentId)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(repostId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(replyComment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.j(onReplyCommentChange)) 16384 else 8192)
    }
    val allDirty = if ((0x30000 and changed) == 0) {
        dirty or (if (composerImpl.h(scrollToCommentId)) 131072 else 65536)
    } else {
        dirty
    }
    if (composerImpl.V(allDirty and 1, (allDirty and 0x12493) != 74898)) {
        val context = composerImpl.a(AndroidCompositionLocals_androidKt.b) as Context
        val lifecycleOwner = composerImpl.a(Y2.d_2.a) as x_2
        val detailKey = "content_detail_view_model_$contentId"
        // idBits equals 4 only when contentId is known to have changed. idOrRepostChanged also
        // becomes true when the repostId bits read 32.
        val idBits = allDirty and 0xe
        val idOrRepostChanged = (idBits == 4) or ((allDirty and 0x70) == 32)
        var detailInit = composerImpl.S()
        val empty = Q0.j_2.a
        // The detail initializer holds both contentId and repostId, so it is rebuilt when either
        // changes. The video initializer below holds only contentId and follows idBits alone.
        if (idOrRepostChanged || detailInit === empty) {
            detailInit = ContentDetailInitializer(contentId, repostId, 4)
            composerImpl.o0(detailInit)
        }
        val detailInitializer = detailInit as zb.c_2
        val detailOwner = b3.a_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val detailViewModel = Bb.a_2.D(
            ContentDetailViewModel::class, detailOwner, detailKey,
            o3.n_2.c(ContentDetailViewModel::class.java, C_2(5), detailInitializer),
            if (detailOwner is HasDefaultViewModelProviderFactory) detailOwner.defaultViewModelCreationExtras else a3.a_2.b,
            composerImpl
        ) as ContentDetailViewModel
        val uiState = Q0.q_2.m(detailViewModel.uiState, composerImpl)
        val videoKey = "video_detail_view_model_$contentId"
        val idChanged = idBits == 4
        var videoInit = composerImpl.S()
        if (idChanged || videoInit === empty) {
            videoInit = d0.b_2(contentId, 18)
            composerImpl.o0(videoInit)
        }
        val videoInitializer = videoInit as zb.c_2
        val videoOwner = b3.a_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val videoViewModel = Bb.a_2.D(
            VideoDetailViewModel::class, videoOwner, videoKey,
            o3.n_2.c(VideoDetailViewModel::class.java, C_2(5), videoInitializer),
            if (videoOwner is HasDefaultViewModelProviderFactory) videoOwner.defaultViewModelCreationExtras else a3.a_2.b,
            composerImpl
        ) as VideoDetailViewModel
        val contentDetail = (uiState.value as ContentDetailUiState).detail
        // While the detail is null, the function registers restart 4 and returns before any
        // layout, effect or other view model use.
        if (contentDetail == null) {
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = ContentDetailRestart(
                    contentId, repostId, modifier, replyComment, onReplyCommentChange, scrollToCommentId, changed, 4
                )
            }
            return
        }
        val content = contentDetail.content
        val comments = contentDetail.comments
        val loadedId = content.id
        val videoSource = content.videoKey
        val invalidSource = composerImpl.h(videoSource) or (idBits == 4)
        var producer = composerImpl.S()
        if (invalidSource || producer === empty) {
            producer = VideoSourceProducer(videoSource, contentId, null)
            composerImpl.o0(producer)
        }
        // The play URL starts as "". It is produced by VideoSourceProducer and keyed on the loaded
        // id and the video key. The producer is rebuilt when the video key or the content id
        // changes.
        val playUrl = Q0.q_2.C("", loadedId, videoSource, producer as zb.e_2, composerImpl, 6)
        // An empty URL ends this run early with restart 5. The video source, player effects and
        // layout are reached only after a non-empty URL arrives.
        if ((playUrl.value as String).length == 0) {
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = ContentDetailRestart(
                    contentId, repostId, modifier, replyComment, onReplyCommentChange, scrollToCommentId, changed, 5
                )
            }
            return
        }
        var flagInit = composerImpl.S()
        if (flagInit === empty) {
            flagInit = FlagStateInit(0)
            composerImpl.o0(flagInit)
        }
        // flag and setFlag are handed to VideoSource and are not read anywhere else in this
        // function.
        val flagState = d1.j_2.f(arrayOf<Any>(), flagInit as zb.a_2, composerImpl, 48) as a0_2
        val flag = flagState.c() as Boolean
        val setFlag = flagState.a()
        val sourceValue = composerImpl.S()
        // The source is built on the first run that reaches this point, or when contentId changes.
        // A later change of playUrl alone does not build a new one.
        if (idChanged || sourceValue === empty) {
            val source = VideoSource(playUrl.value as String, contentId, flag, setFlag)
            composerImpl.o0(source)
        }
        val player = PlayerProvider.current()
        val invalidEffect = composerImpl.j(context) or composerImpl.h(player) or composerImpl.j(lifecycleOwner)
        var lifecycleEffect = composerImpl.S()
        if (invalidEffect || lifecycleEffect === empty) {
            // The effect block captures the context, lifecycle owner and player, and is rebuilt
            // when any of them changes. It is passed to Q0.q_2.d with the fixed key kb.z_2.a.
            lifecycleEffect = d0.E_2(context, lifecycleOwner, player, 4)
            composerImpl.o0(lifecycleEffect)
        }
        val unit = kb.z_2.a
        Q0.q_2.d(unit, lifecycleEffect as zb.c_2, composerImpl)
        val keepScreenOn = player.keepScreenOn.value as Boolean
        val keepScreenOnChanged = composerImpl.i(keepScreenOn)
        val keepScreenOnValue = composerImpl.S()
        // The window flag is touched only when keepScreenOn changes or on the first run. The
        // context must be an Activity, because any other Context makes the cast throw
        // ClassCastException.
        if (keepScreenOnChanged || keepScreenOnValue === empty) {
            // 128 is FLAG_KEEP_SCREEN_ON
            if (keepScreenOn) {
                (context as Activity).window.addFlags(128)
            } else {
                (context as Activity).window.clearFlags(128)
            }
            composerImpl.o0(unit)
        }
        var resumeInit = composerImpl.S()
        if (resumeInit === empty) {
            resumeInit = coil3.network.okhttp.a_2(22)
            composerImpl.o0(resumeInit)
        }
        val resumeState = d1.j_2.f(arrayOf<Any>(), resumeInit as zb.a_2, composerImpl, 48) as a0_2
        // Auto-resume needs both the global PlayerSettings.autoResume setting and the local
        // resumeState to be true. AutoResumeEffect is keyed on the current isPlaying value, so a
        // play/pause change passes a new key.
        if ((PlayerSettings.autoResume.value as Boolean) && (resumeState.value as Boolean)) {
            composerImpl.e0(1827109286)
            val playingNow = player.isPlaying()
            val invalidResume = composerImpl.i(playingNow) or composerImpl.h(resumeState) or composerImpl.h(player)
            var resumeBlock = composerImpl.S()
            if (invalidResume || resumeBlock === empty) {
                resumeBlock = AutoResumeEffect(playingNow, player, resumeState, null)
                composerImpl.o0(resumeBlock)
            }
            Q0.q_2.f(composerImpl, playingNow, resumeBlock as zb.e_2)
            composerImpl.q(false)
        } else {
            composerImpl.e0(1827404313)
            composerImpl.q(false)
        }
        val fullScreen = player.isFullScreen
        val fullScreenChanged = composerImpl.i(fullScreen)
        val fullScreenValue = composerImpl.S()
        // This block runs only when fullScreen changes or on the first run, so orientation and
        // system bars are not set again on every run.
        if (fullScreenChanged || fullScreenValue === empty) {
            VideoPlayerState.refreshLayout(player)
            // A video counts as landscape only when its width is strictly greater than its height.
            // For example, 1920×1080 is landscape, while 1080×1920 and square videos are not. Only
            // landscape videos change orientation.
            val landscapeVideo = player.videoWidth() > player.videoHeight()
            if (fullScreen) {
                PlayerScreenUtils.enterFullScreen(context)
                val activity = context as Activity
                val window = activity.window
                val decorView = activity.window.decorView
                val keyboardController = L7.b_2(decorView)
                val sdk = Build.VERSION.SDK_INT
                // Hide the navigation bars with the controller matching the platform version
                (if (sdk >= 35) C0_2(window, keyboardController, 1)
                else if (sdk >= 30) F2.A0_2(window, keyboardController, 1)
                else if (sdk >= 26) F2.B0_2(window, keyboardController, 0)
                else F2.A0_2(window, keyboardController, 0)).L(2)
                if (landscapeVideo) {
                    // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so a landscape video turns
                    // the activity sideways in full screen.
                    activity.requestedOrientation = 0
                }
            } else {
                // When leaving full screen, system bars are always shown again. Portrait is locked
                // again only for landscape videos, matching the case that rotated the activity.
                PlayerScreenUtils.exitFullScreen(context)
                PlayerScreenUtils.showSystemBars(context)
                if (landscapeVideo) {
                    PlayerScreenUtils.lockPortrait(context)
                }
            }
            composerImpl.o0(unit)
        }
        val listState = j0.z_2.a(composerImpl)
        val replyCommentId: Long? = replyComment?.comment?.id
        ContentDetailParts.ScrollToCommentEffect(replyCommentId, listState, composerImpl, 0)
        // The shift moves the scrollToCommentId bits (values 65536 and 131072) into the first
        // parameter slot. For example, 131072 shr 15 is 4, and 4 and 0xe keeps 4, meaning changed.
        ContentDetailParts.LoadTargetCommentEffect(
            scrollToCommentId, listState, detailViewModel, 4, composerImpl, ((allDirty shr 15) and 0xe) or 0xc00
        )
        var previewOwnerInit = composerImpl.S()
        if (previewOwnerInit === empty) {
            previewOwnerInit = coil3.network.okhttp.a_2(23)
            composerImpl.o0(previewOwnerInit)
        }
        // previewOwner, previewImages and previewIndex are written by ContentDetailBody and read
        // below to decide whether the image preview is shown.
        val previewOwner = d1.j_2.f(arrayOf<Any>(), previewOwnerInit as zb.a_2, composerImpl, 48) as a0_2
        var previewImagesValue = composerImpl.S()
        if (previewImagesValue === empty) {
            previewImagesValue = Q0.q_2.A(lb.q_2.a)
            composerImpl.o0(previewImagesValue)
        }
        val previewImages = previewImagesValue as a0_2
        var previewIndexInit = composerImpl.S()
        if (previewIndexInit === empty) {
            previewIndexInit = coil3.network.okhttp.a_2(24)
            composerImpl.o0(previewIndexInit)
        }
        val previewIndex = d1.j_2.f(arrayOf<Any>(), previewIndexInit as zb.a_2, composerImpl, 48) as a0_2
        val measurePolicy = h0.q_2.d(h1.c_2.a, false)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val base = h1.o_2.a
        val materialized = h1.a_2.c(composerImpl, base)
        val nodeFactory = J1.g.b
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        Q0.q_2.J(composerImpl, measurePolicy, J1.g.f)
        Q0.q_2.J(composerImpl, localMap, J1.g.e)
        Q0.q_2.J(composerImpl, keyHash, J1.g.g)
        Q0.q_2.F(composerImpl, J1.g.h)
        Q0.q_2.J(composerImpl, materialized, J1.g.d)
        val header = a1.i_2.d(
            -1806482854,
            ContentDetailHeader(replyComment, onReplyCommentChange, contentId, comments, detailViewModel, modifier, content),
            composerImpl
        )
        // The body receives the list state, the view model, the reply callbacks and all three
        // preview states, so comment images opened in the list reach the preview below.
        val body = ContentDetailBody(
            listState, content, comments, detailViewModel, contentId, replyComment, onReplyCommentChange, repostId,
            scrollToCommentId, previewOwner, previewIndex, previewImages
        )
        val previewOwnerState: Z0_2 = previewOwner
        val previewImagesState: Z0_2 = previewImages
        val bodyContent = a1.i_2.d(1681781859, body, composerImpl)
        DetailScaffold.DetailScaffold(
            detailViewModel, null, detailTopBar, header, null, null, 0L, 0L, null, bodyContent, composerImpl,
            805309824, 498
        )
        val rectangle = F_2.b
        // The video area is emitted after the scaffold inside the same box node. In full screen
        // its modifier starts from F0_2.c. Otherwise it starts from F0_2.d(..., 1.0f) followed by
        // the 1.7777778f call.
        VideoArea(
            contentId,
            if (fullScreen) h0.b_2.I(Z.z_2.f(F0_2.c, p1.u_2.b, rectangle), h0.b_2.d)
            else Z.z_2.f(h0.b_2.i(F0_2.d(h0.b_2.I(base, h0.b_2.f), 1.0f), 1.7777778f), p1.u_2.b, rectangle),
            composerImpl, idBits
        )
        val openDialog = videoViewModel.openDialog
        val openDialogProperty = videoViewModel::openDialog
        val propertyChanged = composerImpl.j(openDialogProperty)
        var setOpenDialog = composerImpl.S()
        if (propertyChanged || setOpenDialog === empty) {
            // The setter is a reference to the view model's openDialog property, so the dialog
            // writes straight back to videoViewModel. It is rebuilt when that property reference
            // changes.
            setOpenDialog = openDialogProperty::set
            composerImpl.o0(setOpenDialog)
        }
        ContentDetailParts.ContentDialog(
            openDialog, setOpenDialog as zb.c_2, contentId, ContentMapping.toDialogItem(content), null, composerImpl,
            (allDirty shl 6) and 0x380, 16
        )
        // The preview needs three things together: a non-negative index, a non-null owner id and a
        // non-empty image list. If any one is missing, nothing is shown.
        if ((previewIndex.value as Number).toInt() >= 0 && previewOwnerState.value as Long? != null &&
            !(previewImagesState.value as List<*>).isEmpty()
        ) {
            composerImpl.e0(-122041497)
            @Suppress("UNCHECKED_CAST")
            val images = (previewImagesState.value as List<String>).map { url ->
                PreviewImage((previewOwnerState.value as Long?)!!, ImageCategory.CommentImg, url)
            }
            val index = (previewIndex.value as Number).toInt()
            val invalidIndex = composerImpl.h(previewIndex)
            var onDismiss = composerImpl.S()
            if (invalidIndex || onDismiss === empty) {
                // Dismissing runs ResetIndexAction on previewIndex. It is rebuilt when that state
                // object changes.
                onDismiss = ResetIndexAction(previewIndex, 25)
                composerImpl.o0(onDismiss)
            }
            CommonUi.ImagePreview(
                images, index, onDismiss as zb.a_2, null, null, 0.0f, 0.0f, 0.0f, null, null, composerImpl, 0, 1016
            )
            composerImpl.q(false)
        } else {
            composerImpl.e0(-121772417)
            composerImpl.q(false)
        }
        // Closes the box node opened before the header. The back handling that follows is not part
        // of that node.
        composerImpl.q(true)
        val fullScreenProperty = player::isFullScreen
        val fullScreenPropertyChanged = composerImpl.j(fullScreenProperty)
        var fullScreenSetterValue = composerImpl.S()
        if (fullScreenPropertyChanged || fullScreenSetterValue === empty) {
            val setter = fullScreenProperty::set
            composerImpl.o0(setter)
            fullScreenSetterValue = setter
        }
        // The isFullScreen setter reference is wrapped by R4.c_2 and passed with the current
        // fullScreen value to a6.g.a. Both are rebuilt when the setter changes.
        val setFullScreen = fullScreenSetterValue as Gb.f_2
        val setterChanged = composerImpl.h(setFullScreen)
        var onBack = composerImpl.S()
        if (setterChanged || onBack === empty) {
            onBack = R4.c_2(26, setFullScreen)
            composerImpl.o0(onBack)
        }
        a6.g.a(fullScreen, onBack as zb.a_2, composerImpl, 0, 0)
    } else {
        composerImpl.Y()
    }
    // On a completed run, restart 3 keeps all six original arguments and the caller's changed
    // value.
    val scope = composerImpl.u() ?: return
    scope.d = ContentDetailRestart(
        contentId, repostId, modifier, replyComment, onReplyCommentChange, scrollToCommentId, changed, 3
    )
}

/**
 * Draws the back icon button at h1.c_2.a. Its click action is a BackAction holding the player, the
 * current fullScreen flag and the navigation callback from NavigationLocals.LocalOnBack.
 */
fun VideoBackButton(modifier: h1.r_2, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(976923581)
    if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
        val player = PlayerProvider.current()
        val fullScreen = player.isFullScreen
        val onBack = composerImpl.a(NavigationLocals.LocalOnBack) as zb.a_2
        val alignment = h1.c_2.a
        val alignedModifier = t_2.a.align(modifier, alignment)
        // All three captured values are checked, so the action is rebuilt when full screen is
        // toggled or the navigation callback changes.
        val invalid = composerImpl.h(player) or composerImpl.i(fullScreen) or composerImpl.h(onBack)
        var onClick = composerImpl.S()
        if (invalid || onClick === Q0.j_2.a) {
            onClick = BackAction(player, fullScreen, onBack, 7)
            composerImpl.o0(onClick)
        }
        PlayerButtons.BackIconButton(alignedModifier, false, null, onClick as zb.a_2, composerImpl, 0, 14)
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ModifierComposableRestart(modifier, changed, 10)
    }
}

/**
 * Builds a box tagged "VideoScreenVideoArea" through L_2.v. It draws the video surface first and
 * then VideoContent on top, with children centred by h1.c_2.g.
 */
fun VideoArea(videoId: Long, modifier: h1.r_2, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(-139024971)
    var dirty: Int
    // The id bits are checked only when the caller sent none. ContentDetailScreen sends its own
    // idBits, so in that path the check is skipped.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(videoId)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(modifier)) 32 else 16)
    }
    if (composerImpl.V(dirty and 1, (dirty and 0x13) != 18)) {
        val videoModifier = L_2.v(modifier, "VideoScreenVideoArea")
        val measurePolicy = h0.q_2.d(h1.c_2.g, false)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materialized = h1.a_2.c(composerImpl, videoModifier)
        val nodeFactory = J1.g.b
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        Q0.q_2.J(composerImpl, measurePolicy, J1.g.f)
        Q0.q_2.J(composerImpl, localMap, J1.g.e)
        Q0.q_2.J(composerImpl, keyHash, J1.g.g)
        Q0.q_2.F(composerImpl, J1.g.h)
        Q0.q_2.J(composerImpl, materialized, J1.g.d)
        PlayerScreenUtils.VideoSurface(composerImpl, 0)
        // Only the videoId bits (dirty and 0xe) are forwarded, and VideoContent uses them in the
        // same slot.
        VideoContent(videoId, composerImpl, dirty and 0xe)
        composerImpl.q(true)
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = VideoAreaRestart(videoId, modifier, changed, 0)
    }
}

/**
 * Draws the overlay content for one video under white content-color and text-style providers. The
 * content is built from Q2_2 with the player, the controls flag, the full-screen flag and the id.
 * LoadingOverlay is added only while player.sheetVisible is true.
 */
fun VideoContent(videoId: Long, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(-518542227)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(videoId)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (composerImpl.V(dirty and 1, (dirty and 3) != 2)) {
        val player = PlayerProvider.current()
        val fullScreen = player.isFullScreen
        // Both flags are read from the player's states, so a change in either is picked up the
        // next time this function runs.
        val sheetVisible = player.sheetVisible.value as Boolean
        val controlsVisible = player.controlsVisible.value as Boolean
        val textStyleLocal = E6.a
        val textStyle = composerImpl.a(textStyleLocal) as Y_2
        val contentColorLocal = P0_2.a
        val white = p1.u_2.e
        val providers = arrayOf(
            A.r_2.h(white, contentColorLocal),
            textStyleLocal.a(Y_2.a(textStyle, white, 0L, null, null, 0L, null, 0L, null, 16777214))
        )
        Q0.q_2.b(
            providers,
            a1.i_2.d(709501229, Q2_2(player, controlsVisible, fullScreen, videoId), composerImpl),
            composerImpl, 56
        )
        // Each branch calls e0 with its own number, and a single q(false) after the if closes
        // whichever one ran.
        if (sheetVisible) {
            composerImpl.e0(-102818663)
            LoadingOverlay(composerImpl, 0)
        } else {
            composerImpl.e0(1107600277)
        }
        composerImpl.q(false)
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = VideoContentRestart(changed, 2, videoId)
    }
}

/**
 * Draws a title between two section dividers. The title uses Y1.l_2.x and the insets 20f and 15f
 * given to h0.b_2.A.
 */
fun SectionTitle(title: String, composer: Q0.k, changed: Int) {
    val composerImpl = composer as H_2
    composerImpl.f0(442099957)
    val dirty = changed or (if (composerImpl.h(title)) 4 else 2)
    if (composerImpl.V(dirty and 1, (dirty and 3) != 2)) {
        CommonUi.SectionDivider(composerImpl, 0)
        CommonUi.Title(
            title, h0.b_2.A(h1.o_2.a, 20f, 0.0f, 15f, 0.0f, 10), 0L, 0L, Y1.l_2.x, 0L, 0L, 0, false, null, null,
            null, composerImpl, (dirty and 0xe) or 0x180030, 131004
        )
        CommonUi.SectionDivider(composerImpl, 0)
    } else {
        composerImpl.Y()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = TitleRestart(title, changed, 23)
    }
}
