/*
 * Draws the video player's overlay controls inside a full-size clickable box, and has them restart
 * an auto-hide timer. invoke runs as a composable body: it first re-schedules auto-hide when
 * fullscreen changes. Only while controlsVisible is true does it emit a close button, a play/pause
 * button, a fullscreen toggle, a speed label and a settings menu. Once the player is ready it adds
 * a seek row with position text, a slider and the duration. Each click handler is remembered in a
 * composer slot and rebuilt only when its keyed inputs change. Slot reads and group openings must
 * stay in the same order on every pass.
 */
package app.profile.screen;

import H1.V_2;

import J1.D0_2;

import M0.E6;
import M0.V4_2;
import M0.r4_2;
import M0.w5_2;

import Mb.B_2;

import Q0.H_2;
import Q0.Z0_2;
import Q0.a0_2;
import Q0.g0_2;
import Q0.o0_2;

import app.ui3.AccountScreensKt;
import account.CallbackAction;

import app.comment.audio.ConstantInvoker;

import app.chat.ui.ChatToolbarIcons;
import app.config.ListHashes;

import components.IconButtons;

import controls.ControlActions;
import controls.SettingsAction;

import h0.A0_2;
import h0.B0_2;
import h0.F0_2;
import h0.t_2;

import kb.z_2;

import locals.AppLocals;

import app.config.PlayerViewModel;

import seek.SeekFinishedAction;

import slider.SliderPartContent;

import text.StringFormat;

import theme.Colors;

public final class PlayerOverlayContent implements zb.e_2 {
    public final boolean fullscreen;
    public final zb.c_2 onControlsVisibleChange;
    public final boolean controlsVisible;
    public final B_2 scope;
    public final zb.c_2 onSpeedMenuVisibleChange;
    /**
     * State handle passed unchanged to scheduleAutoHide and to every tap, slider and menu action
     * built here, so they all act on one shared value.
     */
    public final a0_2 autoHideState;
    public final PlayerViewModel player;
    public final zb.c_2 onClose;
    public final zb.c_2 onFullscreenChange;

    public PlayerOverlayContent(boolean fullscreen, zb.c_2 onControlsVisibleChange, boolean controlsVisible, B_2 scope, zb.c_2 onSpeedMenuVisibleChange, a0_2 autoHideState, PlayerViewModel player, zb.c_2 onClose, zb.c_2 onFullscreenChange) {
        this.fullscreen = fullscreen;
        this.onControlsVisibleChange = onControlsVisibleChange;
        this.controlsVisible = controlsVisible;
        this.scope = scope;
        this.onSpeedMenuVisibleChange = onSpeedMenuVisibleChange;
        this.autoHideState = autoHideState;
        this.player = player;
        this.onClose = onClose;
        this.onFullscreenChange = onFullscreenChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q0.k composer = (Q0.k) obj;
        int changed = (Integer) obj2;
        h1.j_2 bottomAlignment = h1.c_2.y;
        // The low two bits equal 2 only in the case where V may skip the body. For example,
        // changed = 6 gives 6 & 3 = 2, so shouldRender is false; if V then returns false, the body
        // is bypassed and Y runs at the end.
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        H_2 composerImpl = (H_2) composer;
        D0_2 applier = composerImpl.a;
        boolean render = composerImpl.V(forceFlag, shouldRender);
        z_2 unit = z_2.a;
        if (render) {
            boolean fullscreen = this.fullscreen;
            boolean fullscreenChanged = composerImpl.i(fullscreen);
            Object cached = composerImpl.S();
            zb.c_2 onControlsVisibleChange = this.onControlsVisibleChange;
            B_2 scope = this.scope;
            zb.c_2 onSpeedMenuVisibleChange = this.onSpeedMenuVisibleChange;
            a0_2 autoHideState = this.autoHideState;
            Q0.c_2 empty = Q0.j_2.a;
            // Remember pattern: S reads the next slot and o0 writes it. The effect reruns when
            // fullscreen differs from the last pass, or when the slot still holds the empty marker
            // on the first composition. Storing unit keeps it from rerunning on later passes with
            // the same fullscreen.
            if (fullscreenChanged || cached == empty) {
                DetailScreens.scheduleAutoHide(scope, autoHideState, onControlsVisibleChange, onSpeedMenuVisibleChange);
                composerImpl.o0(unit);
            }
            Object paddingCached = composerImpl.S();
            h1.o_2 modifier = h1.o_2.a;
            if (paddingCached == empty) {
                // Padding is 10 in fullscreen and 5 otherwise; the result is stored in its own
                // slot and read back on later passes.
                paddingCached = h0.b_2.x(modifier, fullscreen ? 10 : 5);
                composerImpl.o0(paddingCached);
            }
            h1.r_2 paddedModifier = (h1.r_2) paddingCached;
            Object layerCached = composerImpl.S();
            if (layerCached == empty) {
                // Wraps the padded modifier with m1.g.d and a d0.b_2(19) argument. This layered
                // modifier positions the close, play, fullscreen and menu controls, while the
                // speed label and the seek row use paddedModifier directly.
                layerCached = m1.g.d(paddedModifier, new d0.b_2(19));
                composerImpl.o0(layerCached);
            }
            h1.r_2 contentModifier = (h1.r_2) layerCached;
            h0.H_2 fillMaxSize = F0_2.c;
            boolean callbackChanged = composerImpl.h(onControlsVisibleChange);
            boolean controlsVisible = this.controlsVisible;
            // The toggle handler is keyed on the visibility callback, controlsVisible, scope and
            // the speed-menu callback. A change in any one of them rebuilds the V4_2 handler that
            // the full-size box runs on tap.
            boolean toggleChanged = callbackChanged | composerImpl.i(controlsVisible) | composerImpl.j(scope) | composerImpl.h(onSpeedMenuVisibleChange);
            Object toggleCached = composerImpl.S();
            if (toggleChanged || toggleCached == empty) {
                toggleCached = new V4_2(onControlsVisibleChange, controlsVisible, scope, autoHideState, onSpeedMenuVisibleChange);
                composerImpl.o0(toggleCached);
            }
            // Tapping anywhere on the full-size box runs the remembered V4_2 handler.
            h1.r_2 clickableModifier = Z.z_2.l(fillMaxSize, null, null, false, null, (zb.a_2) toggleCached, 28);
            h1.j_2 topStart = h1.c_2.a;
            V_2 measurePolicy = h0.q_2.d(topStart, false);
            // Emits the outer box node: the compound key hash, the composition locals and the
            // materialized modifier are captured before h0 opens the node.
            int hashCode = Long.hashCode(composerImpl.T);
            o0_2 locals = composerImpl.m();
            h1.r_2 materialized = h1.a_2.c(composer, clickableModifier);
            J1.h_2.V.getClass();
            J1.f_2 constructor = J1.g.b;
            composerImpl.h0();
            // While the composer is inserting new content (S is true), the node is created with
            // constructor; otherwise the existing node is taken up through r0. The setters below
            // then apply the measure policy, locals, hash and modifier in that order.
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }
            J1.e_2 setMeasurePolicy = J1.g.f;
            Q0.q_2.J(composer, measurePolicy, setMeasurePolicy);
            J1.e_2 setLocals = J1.g.e;
            Q0.q_2.J(composer, locals, setLocals);
            Integer hash = hashCode;
            J1.e_2 setHash = J1.g.g;
            Q0.q_2.J(composer, hash, setHash);
            J1.d_2 setHashIfNeeded = J1.g.h;
            Q0.q_2.F(composer, setHashIfNeeded);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(composer, materialized, setModifier);
            // Every child control exists only while controlsVisible is true. The else branch opens
            // and closes an empty group under a different key, so the composer can tell the two
            // shapes apart.
            if (controlsVisible) {
                composerImpl.e0(1820846501);
                PlayerViewModel player = this.player;
                // playing is read once per pass. It selects the play/pause icon, keys the
                // ControlActions handler, and decides whether the play button gets a border.
                boolean playing = (Boolean) player.isPlaying.getValue();
                composerImpl.e0(1305661373);
                h1.j_2 topEnd = h1.c_2.c;
                t_2 box = t_2.a;
                h1.r_2 closeModifier = box.align(contentModifier, topEnd);
                zb.c_2 onClose = this.onClose;
                boolean closeChanged = composerImpl.h(onClose);
                Object closeCached = composerImpl.S();
                if (closeChanged || closeCached == empty) {
                    closeCached = new ConstantInvoker(7, onClose);
                    composerImpl.o0(closeCached);
                }
                IconButtons.navigationButton(closeModifier, false, null, (zb.a_2) closeCached, composer, 0, 14);
                composerImpl.q(false);
                // The play handler is rebuilt when scope, either callback, playing or player
                // changes, so the handler captures the same playing value the icon shows.
                boolean playChanged = composerImpl.j(scope) | composerImpl.h(onControlsVisibleChange) | composerImpl.h(onSpeedMenuVisibleChange) | composerImpl.i(playing) | composerImpl.h(player);
                Object playCached = composerImpl.S();
                if (playChanged || playCached == empty) {
                    playCached = new ControlActions(playing, player, scope, autoHideState, onControlsVisibleChange, onSpeedMenuVisibleChange);
                    composerImpl.o0(playCached);
                }
                zb.a_2 playAction = (zb.a_2) playCached;
                // The play button is centered and sized 64. When paused it gains a 1-wide border
                // in Colors.border with shape p0.g.a; when playing, the plain modifier adds
                // nothing.
                h1.r_2 playModifier = F0_2.n(box.align(contentModifier, h1.c_2.g), 64);
                h1.r_2 borderModifier;
                if (playing) {
                    borderModifier = modifier;
                } else {
                    p1.a0_2 borderColor = Colors.border;
                    p0.f_2 shape = p0.g.a;
                    borderModifier = Z.z_2.i(modifier, 1, borderColor, shape);
                }
                r4_2.l(playAction, playModifier.then(borderModifier), false, null, null, a1.i_2.d(2095575418, new ChatToolbarIcons(playing, 2), composer), composer, 1572864, 60);
                boolean fullscreenActionChanged = composerImpl.j(scope) | composerImpl.h(onControlsVisibleChange) | composerImpl.h(onSpeedMenuVisibleChange);
                zb.c_2 onFullscreenChange = this.onFullscreenChange;
                boolean fullscreenToggleChanged = fullscreenActionChanged | composerImpl.h(onFullscreenChange) | composerImpl.i(fullscreen);
                Object fullscreenCached = composerImpl.S();
                if (fullscreenToggleChanged || fullscreenCached == empty) {
                    // The same ControlActions type is built through its other constructor with a
                    // trailing 2. It is keyed on onFullscreenChange and fullscreen as well, so the
                    // toggle captures the current mode.
                    fullscreenCached = new ControlActions(onFullscreenChange, fullscreen, scope, autoHideState, onControlsVisibleChange, onSpeedMenuVisibleChange, 2);
                    composerImpl.o0(fullscreenCached);
                }
                r4_2.l(
                        (zb.a_2) fullscreenCached,
                        box.align(contentModifier, h1.c_2.z),
                        false,
                        null,
                        null,
                        a1.i_2.d(-392177423, new ChatToolbarIcons(fullscreen, 3), composer),
                        composer,
                        1572864, 60);
                // The speed is read on each pass and baked into the label content. The button's
                // handler, a CallbackAction of kind 17, is keyed only on onSpeedMenuVisibleChange.
                float speed = player.speed.g();
                boolean speedChanged = composerImpl.h(onSpeedMenuVisibleChange);
                Object speedCached = composerImpl.S();
                if (speedChanged || speedCached == empty) {
                    speedCached = new CallbackAction(17, onSpeedMenuVisibleChange, autoHideState);
                    composerImpl.o0(speedCached);
                }
                r4_2.y((zb.a_2) speedCached, box.align(paddedModifier, h1.c_2.x), false, null, null, null, a1.i_2.d(365794393, new SpeedLabelContent(2, speed), composer), composer, 805306368, 508);
                // The seek row is composed only once isReady returns true; until then, an empty
                // group with its own key takes its place.
                if (player.isReady()) {
                    composerImpl.e0(1823108726);
                    Object[] noInputs = new Object[0];
                    Object draggingCached = composerImpl.S();
                    if (draggingCached == empty) {
                        draggingCached = new coil3.network.okhttp.a_2(29);
                        composerImpl.o0(draggingCached);
                    }
                    // dragging and seekPosition come from d1.j_2.f with no inputs. Their
                    // initializer objects are each stored once in their own slot, so the same
                    // factory is passed on every pass.
                    a0_2 dragging = (a0_2) d1.j_2.f(noInputs, (zb.a_2) draggingCached, composer, 48);
                    Object[] noInputs2 = new Object[0];
                    Object seekCached = composerImpl.S();
                    if (seekCached == empty) {
                        seekCached = new coil3.network.okhttp.a_2(28);
                        composerImpl.o0(seekCached);
                    }
                    g0_2 seekPosition = (g0_2) d1.j_2.f(noInputs2, (zb.a_2) seekCached, composer, 48);
                    Object positionCached = composerImpl.S();
                    if (positionCached == empty) {
                        // position is a state derived through Q0.q_2.r from a DurationProvider of
                        // variant 2. It yields seekPosition while dragging and the player's
                        // position otherwise, so the slider follows the drag.
                        positionCached = Q0.q_2.r(new DurationProvider(player, dragging, seekPosition, 2));
                        composerImpl.o0(positionCached);
                    }
                    Z0_2 position = (Z0_2) positionCached;
                    long currentPosition = ((m3.B_2) player.mediaPlayer).h0();
                    long millisPerSecond = 1000;
                    // Milliseconds become whole seconds by integer division before formatting, so
                    // 125900 ms gives 125. positionText comes from the media player, not from the
                    // dragged value.
                    String positionText = AccountScreensKt.formatTime(composer, (int) (currentPosition / millisPerSecond));
                    String durationText = AccountScreensKt.formatTime(composer, (int) (player.duration() / millisPerSecond));
                    // During a drag, a floating label shows the dragged time, a slash and the
                    // duration. It is aligned to the bottom and lifted by 100 in fullscreen or 50
                    // otherwise. The float is divided by 1000 and truncated, so 61999.0 shows as
                    // 61.
                    if ((Boolean) dragging.getValue()) {
                        composerImpl.e0(1823573292);
                        E6.b(StringFormat.concat(AccountScreensKt.formatTime(composer, (int) (((Number) position.getValue()).floatValue() / 1000)), "/", durationText), h0.b_2.u(box.align(modifier, bottomAlignment), 0, fullscreen ? -100 : -50), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
                        composerImpl.q(false);
                    } else {
                        composerImpl.e0(1823900993);
                        composerImpl.q(false);
                    }
                    h1.r_2 rowModifier = box.align(paddedModifier, bottomAlignment);
                    h1.i_2 centerVertically = h1.c_2.B;
                    B0_2 rowPolicy = A0_2.a(h0.k.a, centerVertically, composer, 48);
                    int rowHash = Long.hashCode(composerImpl.T);
                    o0_2 rowLocals = composerImpl.m();
                    h1.r_2 rowMaterialized = h1.a_2.c(composer, rowModifier);
                    // Opens the row node with the same create-or-reuse step as the outer box;
                    // ListHashes.applyHash takes the place of the separate hash setters.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    Q0.q_2.J(composer, rowPolicy, setMeasurePolicy);
                    Q0.q_2.J(composer, rowLocals, setLocals);
                    ListHashes.applyHash(rowHash, composer, setHash, composer, setHashIfNeeded);
                    Q0.q_2.J(composer, rowMaterialized, setModifier);
                    E6.b(positionText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    float sliderValue = ((Number) position.getValue()).floatValue();
                    boolean valueChanged = composerImpl.h(dragging) | composerImpl.h(seekPosition);
                    Object valueCached = composerImpl.S();
                    if (valueChanged || valueCached == empty) {
                        // d0.E_2 of kind 3 receives dragging, seekPosition and autoHideState, and
                        // is rebuilt only when dragging or seekPosition changes.
                        valueCached = new d0.E_2(dragging, seekPosition, autoHideState, 3);
                        composerImpl.o0(valueCached);
                    }
                    zb.c_2 onValueChange = (zb.c_2) valueCached;
                    h1.r_2 sliderModifier = F0_2.d(modifier, 0.5F);
                    boolean finishChanged = composerImpl.h(dragging) | composerImpl.h(player) | composerImpl.h(seekPosition) | composerImpl.j(scope) | composerImpl.h(onControlsVisibleChange) | composerImpl.h(onSpeedMenuVisibleChange);
                    Object finishCached = composerImpl.S();
                    if (finishChanged || finishCached == empty) {
                        // When the drag ends, SeekFinishedAction receives the player, both drag
                        // states, scope and the visibility callbacks. Its key covers all of them
                        // except autoHideState.
                        finishCached = new SeekFinishedAction(player, dragging, seekPosition, scope, autoHideState, onControlsVisibleChange, onSpeedMenuVisibleChange);
                        composerImpl.o0(finishCached);
                    }
                    zb.a_2 onValueChangeFinished = (zb.a_2) finishCached;
                    a1.d_2 thumb = a1.i_2.d(1199391694, new SliderPartContent(dragging, 7), composer);
                    a1.d_2 track = a1.i_2.d(2017287055, new SliderPartContent(dragging, 8), composer);
                    long duration = player.duration();
                    // A negative duration clamps the range end to 0, so a duration of -1 gives a
                    // slider range of 0 to 0.
                    long rangeEnd = duration < 0L ? 0L : duration;
                    w5_2.b(
                            sliderValue,
                            onValueChange,
                            sliderModifier,
                            false,
                            onValueChangeFinished,
                            null,
                            null,
                            thumb,
                            track,
                            new Fb.d_2(0.0f, rangeEnd),
                            composer, 918552960, 0, 104);
                    // The trailing duration text is left out while dragging, because the floating
                    // label already shows the duration. The else branch opens an empty group under
                    // another key.
                    if (!(Boolean) dragging.getValue()) {
                        composerImpl.e0(1776428352);
                        E6.b(
                                durationText,
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                262142);
                    } else {
                        composerImpl.e0(-765282480);
                    }
                    // Closing order follows the opens: first the duration group, then the row node
                    // (true), then the isReady group.
                    composerImpl.q(false);
                    composerImpl.q(true);
                    composerImpl.q(false);
                } else {
                    composerImpl.e0(1826009985);
                    composerImpl.q(false);
                }
                composerImpl.e0(1305832343);
                h1.r_2 menuModifier = box.align(contentModifier, topStart);
                V_2 menuPolicy = h0.q_2.d(topStart, false);
                int menuHash = Long.hashCode(composerImpl.T);
                o0_2 menuLocals = composerImpl.m();
                h1.r_2 menuMaterialized = h1.a_2.c(composer, menuModifier);
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.r0();
                }
                Q0.q_2.J(composer, menuPolicy, setMeasurePolicy);
                Q0.q_2.J(composer, menuLocals, setLocals);
                ListHashes.applyHash(menuHash, composer, setHash, composer, setHashIfNeeded);
                Q0.q_2.J(composer, menuMaterialized, setModifier);
                // The settings action reads a callback from the AppLocals.LocalCallback
                // composition local. The action is rebuilt when that value changes, and also when
                // scope, either visibility callback, fullscreen or onFullscreenChange changes.
                zb.a_2 callback = (zb.a_2) composerImpl.a(AppLocals.LocalCallback);
                boolean menuChanged = composerImpl.j(scope) | composerImpl.h(onControlsVisibleChange) | composerImpl.h(onSpeedMenuVisibleChange) | composerImpl.i(fullscreen) | composerImpl.h(onFullscreenChange) | composerImpl.h(callback);
                Object menuCached = composerImpl.S();
                if (menuChanged || menuCached == empty) {
                    menuCached = new SettingsAction(fullscreen, onFullscreenChange, callback, scope, autoHideState, onControlsVisibleChange, onSpeedMenuVisibleChange);
                    composerImpl.o0(menuCached);
                }
                IconButtons.actionButton(null, false, null, (zb.a_2) menuCached, composer, 0, 15);
                // Closes the menu box node, then its wrapping 1305832343 group, then the
                // controlsVisible group, mirroring the opens above.
                composerImpl.q(true);
                composerImpl.q(false);
                composerImpl.q(false);
            } else {
                composerImpl.e0(1826501025);
                composerImpl.q(false);
            }
            // Closes the outer clickable box node opened before the controlsVisible check.
            composerImpl.q(true);
            return unit;
        }
        // Reached only when V returns false; Y is called and nothing is emitted on this pass.
        composerImpl.Y();
        return unit;
    }
}
