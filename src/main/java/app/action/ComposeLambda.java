/*
 * Bundles seventeen composable bodies into one two-argument function. The selector, fixed at
 * construction, picks which body invoke runs, and each body casts the four captured Objects to the
 * types it needs. invoke takes a Composer and an Integer of change flags. Some bodies only forward
 * their captures to a named composable with a recomputed flag value. The others ask the
 * ComposerImpl whether to execute, cache callback objects in the composer's remembered slot and
 * rebuild them when an input changed or the slot is still EMPTY, and otherwise skip to the end of
 * the group.
 */
package app.action;

import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.crop.EmptySlot;
import app.crop.MutableState;
import app.crop.StateHolder;
import app.config.MainViewModel;
import app.publish.CountdownViewModel;
import app.publish.PublishComposables;
import app.ui2.AsyncImageHost;
import app.ui2.CardComposables;
import app.ui2.IconComposables;
import app.ui2.TextKt;
import app.ui3.ProfileComposables;
import app.entity.Comment;
import app.entity.Feedback;
import app.entity.UserEntity;
import app.entity.Version2;
import app.comment.audio.CommentComposables;
import app.comment.audio.ConstantInvoker;
import app.contentdetail.ContentDetailViewModel;
import app.notifications.ScreenContent;
import app.content3.MeScreensKt;
import app.content3.MeTab;
import app.nav.NavHelper;
import app.lazy.layout.ScrollPosition;
import app.dashboard.ItemsViewModel;
import app.dashboard.OpsDashboard;
import app.dashboard.WalletScreens;
import app.startup.StartupState;
import app.util3.RoomFlows;
import app.settings2.ScopedAction;
import app.settings2.SettingsAction;
import app.settings2.SettingsScreens;
import app.ui5.StateActionRunner;
import com.skydoves.landscapist.ImageOptions;
import layout.ColorStateFactory;
import layout.TextStyleDefaults;

import android.content.Context;

import java.util.List;

/**
 * Composable lambda whose body is chosen by {@code selector} and works on up to four captured values.
 */
public final class ComposeLambda implements functions.Function2 {
    /**
     * Values 0 to 15 select the matching case in invoke; every other value, 16 included, runs the
     * default branch that calls SettingsScreens.userItem.
     */
    public final int selector;
    /**
     * Held as Object and cast only inside the chosen case, so a capture of the wrong type for the
     * selector is not caught at construction but fails with ClassCastException when invoke runs
     * that case.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * Keeps the captures in parameter order; the leading int parameter is not stored.
     */
    public ComposeLambda(int i, int selector, Object captured1, Object captured2, Object captured3, Object captured4) {
        this.selector = selector;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * Expects composerArg to be a Composer, and a ComposerImpl in the cases that call
     * shouldExecute, with changedArg an Integer; a null or non-Integer changedArg throws when it
     * is cast. Every case that completes yields core.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                {
                    Feedback first = (Feedback) captured1;
                    functions.Function1 second = (functions.Function1) this.captured2;
                    ui.Modifier2 third = (ui.Modifier2) captured3;
                    functions.Function2 fourth = (functions.Function2) this.captured4;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming flag value is only cast, not passed on; the callee gets
                    // ComposerKt.updateChangedFlags(1) instead, and the other forwarding cases
                    // follow the same pattern with their own constants.
                    PublishRecord.feedbackCard(first, second, third, fourth, composer, ComposerKt.updateChangedFlags(1));
                    break;
                }
            case 1:
                {
                    CountdownViewModel first = (CountdownViewModel) captured1;
                    snapshot.SnapshotCollection third = (snapshot.SnapshotCollection) captured3;
                    functions.Function1 second = (functions.Function1) this.captured2;
                    MutableState fourth = (MutableState) this.captured4;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // The low two bits of the flags decide check: for 2 (binary 10) check is
                    // false, while for 0 or 3 it is true. group is the lowest bit, so 2 gives 0
                    // and 3 gives 1. Both are passed to shouldExecute, which chooses between
                    // running the body and skipping it.
                    boolean check = (intValue & 3) != 2;
                    int group = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(group, check)) {
                        // Uses | rather than || so every changed call runs even after one reports
                        // a change; changedInstance is used for the view model and changed for the
                        // other three.
                        boolean changed = impl.changedInstance(first) | impl.changed(third) | impl.changed(second) | impl.changed(fourth);
                        Object value = impl.rememberedValue();
                        // The PublishCallback is rebuilt when any of the four inputs changed or
                        // nothing has been remembered yet, then stored back so the next pass
                        // reuses it.
                        if (changed || value == ComposerEmpty.EMPTY) {
                            value = new PublishCallback(first, third, second, fourth, 1);
                            impl.updateRememberedValue(value);
                        }
                        // The cached callback is handed to the icon button as its action, with
                        // PublishComposables.actionContent as its content.
                        AsyncImageHost.iconButton((functions.Function0) value, null, false, null, null, null, PublishComposables.actionContent, composer, 805306368, 510);
                    } else {
                        // When shouldExecute returns false, nothing in the body runs and the
                        // composer jumps past the group.
                        impl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 2:
                {
                    String first = (String) captured1;
                    vector.VectorIcon second = (vector.VectorIcon) this.captured2;
                    functions.Function0 fourth = (functions.Function0) this.captured4;
                    ui.Modifier2 third = (ui.Modifier2) captured3;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Passes the captures in the order first, second, fourth, third rather than in
                    // field order.
                    PublishComposables.iconAction(first, second, fourth, third, composer, ComposerKt.updateChangedFlags(1));
                    break;
                }
            case 3:
                {
                    MainViewModel first = (MainViewModel) captured1;
                    // Both are cast to MutableState but read only through StateHolder.getValue.
                    StateHolder second = (MutableState) this.captured2;
                    StateHolder third = (MutableState) captured3;
                    StateHolder fourth = (StateHolder) this.captured4;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean check = (intValue & 3) != 2;
                    int group = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(group, check)) {
                        // Three-way choice. A true Boolean in the second state shows the text from
                        // the third state. Otherwise, a non-empty list in the fourth shows profile
                        // content for the view model. Otherwise nothing is drawn; for example,
                        // false with an empty list takes the last branch.
                        if ((Boolean) second.getValue()) {
                            impl.startReplaceGroup(1265483298);
                            TextKt.text((String) third.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    null, composer, 0, 0, 262142);
                            impl.end(false);
                        } else if (!((List) fourth.getValue()).isEmpty()) {
                            impl.startReplaceGroup(575339134);
                            ProfileComposables.profileContent(first, composer, 0);
                            impl.end(false);
                        } else {
                            // The empty branch still opens and closes its own replace group, so
                            // each of the three paths starts one group under a key of its own.
                            impl.startReplaceGroup(575388145);
                            impl.end(false);
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 4:
                {
                    image.ImageViewer first = (image.ImageViewer) captured1;
                    ui.Modifier2 third = (ui.Modifier2) captured3;
                    ImageOptions second = (ImageOptions) this.captured2;
                    Throwable fourth = (Throwable) this.captured4;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Error variant: it shares its first three captures with case 5, but its
                    // fourth capture is a Throwable instead of an animation spec.
                    imagestate.ResponseChecks.errorState(first, third, second, fourth, composer, ComposerKt.updateChangedFlags(1));
                    break;
                }
            case 5:
                {
                    image.ImageViewer first = (image.ImageViewer) captured1;
                    ui.Modifier2 third = (ui.Modifier2) captured3;
                    ImageOptions second = (ImageOptions) this.captured2;
                    composable.AnimationSpec fourth = (composable.AnimationSpec) this.captured4;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Success variant; its flag constant is 3073 rather than the 1 used in case 4.
                    imagestate.ResponseChecks.successState(first, third, second, fourth, composer, ComposerKt.updateChangedFlags(3073));
                    break;
                }
            case 6:
                {
                    NavHelper first = (NavHelper) captured1;
                    Context second = (Context) this.captured2;
                    snapshot.PublishRequest third = (snapshot.PublishRequest) captured3;
                    coroutines.CoroutineScope fourth = (coroutines.CoroutineScope) this.captured4;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean check = (intValue & 3) != 2;
                    int group = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(group, check)) {
                        // The icon vector and modifier are rebuilt on every executing pass; only
                        // the click callback is cached.
                        vector.VectorIcon loader = com.bumptech.glide.d_2.n();
                        ui.Modifier2 modifier = ColorStateFactory.size(layout.BoxLayout.padding(ui.ModifierCompanion.INSTANCE, 8, 0.0F, 0.0F, 0.0F, 14), 28);
                        // The callback depends on all four captures, so a change in any of them,
                        // or an EMPTY slot, rebuilds it.
                        boolean changed = impl.changedInstance(first) | impl.changedInstance(second) | impl.changed(third) | impl.changedInstance(fourth);
                        Object value = impl.rememberedValue();
                        if (changed || value == ComposerEmpty.EMPTY) {
                            value = new PublishCallback(first, second, third, fourth);
                            impl.updateRememberedValue(value);
                        }
                        // The remembered callback becomes the click handler on the sized modifier
                        // passed to the icon.
                        IconComposables.icon(loader, "\u6dfb\u52a0\u56fe\u7247", gestures.BoxLayout.clickable(modifier, false, null, null, (functions.Function0) value, 15), 0L, composer,
                                48, 8);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 7:
                {
                    // Forwarding case for a comment item, with its three Function1 callbacks
                    // passed in capture order.
                    Comment first = (Comment) captured1;
                    functions.Function1 second = (functions.Function1) this.captured2;
                    functions.Function1 third = (functions.Function1) captured3;
                    functions.Function1 fourth = (functions.Function1) this.captured4;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    CommentComposables.commentItem(first, second, third, fourth, composer, ComposerKt.updateChangedFlags(1));
                    break;
                }
            case 8:
                {
                    StateHolder first = (StateHolder) captured1;
                    prefs.AppSettings second = (prefs.AppSettings) this.captured2;
                    List third = (List) captured3;
                    ContentDetailViewModel fourth = (ContentDetailViewModel) this.captured4;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean check = (intValue & 3) != 2;
                    int group = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(group, check)) {
                        // Visibility follows the Boolean held by the first capture, with fade-in
                        // and fade-out transitions. The content is a ScreenContent built from the
                        // other three captures and wrapped by rememberLambda under a fixed key.
                        animation.VisibilityAnimations.animatedVisibility((Boolean) first.getValue(), null, animation.Transitions.fadeIn(null, 1), animation.Transitions.fadeOut(null, 3), null,
                                composable.ComposableFactory.rememberLambda(1863707552, new ScreenContent(second, third, fourth, 9), composer), composer, 200064, 18);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 9:
                {
                    pager.PagerState first = (pager.PagerState) captured1;
                    List third = (List) captured3;
                    functions.Function1 second = (functions.Function1) this.captured2;
                    TextStyleDefaults fourth = (TextStyleDefaults) this.captured4;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Forwarding case that passes the list before the Function1, so the order
                    // differs from field order.
                    MeScreensKt.pagerTabs(first, third, second, fourth, composer, ComposerKt.updateChangedFlags(3073));
                    break;
                }
            case 10:
                {
                    ScrollPosition first = (ScrollPosition) captured1;
                    StartupState third = (StartupState) captured3;
                    NavHelper fourth = (NavHelper) this.captured4;
                    functions.Function1 second = (functions.Function1) this.captured2;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean check = (intValue & 3) != 2;
                    int group = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(group, check)) {
                        layout.FillSpec slot = ColorStateFactory.FILL;
                        TextStyleDefaults style = layout.BoxLayout.contentPadding(0.0F, 10, 1);
                        // The scroll position in the first capture is left out of the change check
                        // because it goes straight to lazyList. Only the three captures inside
                        // LazyItems decide whether the item builder is rebuilt.
                        boolean changed = impl.changedInstance(third) | impl.changedInstance(fourth) | impl.changed(second);
                        Object value = impl.rememberedValue();
                        if (changed || value == ComposerEmpty.EMPTY) {
                            value = new lazyitems.LazyItems(third, fourth, second, 5);
                            impl.updateRememberedValue(value);
                        }
                        // The remembered LazyItems is passed as the Function1 argument of
                        // lazyList.
                        RoomFlows.lazyList(slot, first, style, false, null, null, null, true, null, (functions.Function1) value, composer, 390, 376);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 11:
                {
                    StartupState first = (StartupState) captured1;
                    MeTab third = (MeTab) captured3;
                    functions.Function2 fourth = (functions.Function2) this.captured4;
                    functions.Function1 second = (functions.Function1) this.captured2;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Forwarding case that passes the Function2 before the Function1.
                    MeScreensKt.tabSection(first, third, fourth, second, composer, ComposerKt.updateChangedFlags(9));
                    break;
                }
            case 12:
                {
                    List first = (List) captured1;
                    ItemsViewModel second = (ItemsViewModel) this.captured2;
                    MutableState third = (MutableState) captured3;
                    Context fourth = (Context) this.captured4;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean check = (intValue & 3) != 2;
                    int group = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(group, check)) {
                        // The card's content lambda is a ComposeBindings over all four captures,
                        // kept by rememberLambda under a fixed key; the header and title content
                        // come from WalletScreens.
                        CardComposables.card(WalletScreens.headerContent, null, WalletScreens.titleContent, composable.ComposableFactory.rememberLambda(1338124553, new ComposeBindings(first, second, third, fourth, 12), composer), 0.0F,
                                null, null, composer, 3462, 242);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 13:
                {
                    String first = (String) captured1;
                    String second = (String) this.captured2;
                    ui.Modifier2 third = (ui.Modifier2) captured3;
                    String fourth = (String) this.captured4;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Forwards all three strings and the modifier, with the flag constant 3079.
                    OpsDashboard.infoRow(first, second, third, fourth, composer, ComposerKt.updateChangedFlags(3079));
                    break;
                }
            case 14:
                {
                    ui.Modifier2 third = (ui.Modifier2) captured3;
                    MutableState first = (MutableState) captured1;
                    composable.AnimationSpec second = (composable.AnimationSpec) this.captured2;
                    scope.ActionScope fourth = (scope.ActionScope) this.captured4;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean check = (intValue & 3) != 2;
                    int group = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(group, check)) {
                        // Unlike the other cached callbacks, this StateSetter is built only when
                        // the slot is EMPTY, with no change check, so whatever value the slot
                        // already holds is reused.
                        Object value = impl.rememberedValue();
                        EmptySlot empty = ComposerEmpty.EMPTY;
                        if (value == empty) {
                            value = new state.StateSetter(first, 6);
                            impl.updateRememberedValue(value);
                        }
                        // The setter becomes the onPositioned callback on the modifier from the
                        // third capture.
                        ui.Modifier2 modifier = measure.PositionModifiers.onPositioned(third, (functions.Function1) value);
                        measure.MeasurePolicy policy = layout.BoxComposables.boxMeasurePolicy(ui.AlignmentCompanion.DEFAULT, true);
                        // The key hash, composition locals and materialized modifier are gathered
                        // before the node is emitted, since the setters below write them into it.
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        CompositionLocalMap locals = impl.currentCompositionLocalMap();
                        ui.Modifier2 merged = ui.ColorLocal.materializeModifier(composer, modifier);
                        node.ComposeUi.COMPANION.getClass();
                        node.ThemeScheme scheme = node.ComposeNodeKeys.CONSTRUCTOR;
                        // Emit the layout node, creating it while inserting and reusing it otherwise.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(scheme);
                        } else {
                            impl.useNode();
                        }
                        // Setters run in a fixed order: measure policy, locals and key hash, then
                        // applyNode, then the modifier last.
                        ComposerKt.setNodeValue(composer, policy, node.ComposeNodeKeys.SET_MEASURE_POLICY);
                        ComposerKt.setNodeValue(composer, locals, node.ComposeNodeKeys.SET_LOCALS);
                        ComposerKt.setNodeValue(composer, hashCode, node.ComposeNodeKeys.SET_KEY_HASH);
                        ComposerKt.applyNode(composer, node.ComposeNodeKeys.APPLY_KEY_HASH);
                        ComposerKt.setNodeValue(composer, merged, node.ComposeNodeKeys.SET_MODIFIER);
                        // The second capture draws the box content inside the node with flag 0,
                        // before the action is bound.
                        second.invoke(composer, Integer.valueOf(0));
                        Object action = impl.rememberedValue();
                        if (action == empty) {
                            // Same EMPTY-only caching as the setter above: the StateActionRunner
                            // over the first capture is built once and then reused.
                            action = new StateActionRunner(first, 29);
                            impl.updateRememberedValue(action);
                        }
                        fourth.bind((functions.Function0) action, composer, 6);
                        // end(true) closes the node group that startReusableNode opened, whereas
                        // the plain groups elsewhere close with end(false).
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            case 15:
                {
                    Version2 first = (Version2) captured1;
                    SettingsAction third = (SettingsAction) captured3;
                    functions.Function1 second = (functions.Function1) this.captured2;
                    coroutines.CoroutineScope fourth = (coroutines.CoroutineScope) this.captured4;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean check = (intValue & 3) != 2;
                    int group = intValue & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(group, check)) {
                        // When a version is present and compares greater than
                        // api.AppVersion.CURRENT, only an empty group is emitted and no button
                        // appears. A null version falls through to the buttons.
                        if (first != null && first.compareWith(api.AppVersion.CURRENT) > 0) {
                            impl.startReplaceGroup(-331303088);
                            impl.end(false);
                        } else {
                            impl.startReplaceGroup(-332283308);
                            // The action's ordinal picks the button: 0 shows the primary button
                            // and 1 shows the scoped one. Any other ordinal opens and closes a
                            // group and then throws IllegalRequestException.
                            int ordinal = third.ordinal();
                            EmptySlot empty = ComposerEmpty.EMPTY;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    impl.startReplaceGroup(-1673286802);
                                    impl.end(false);
                                    throw new errors.IllegalRequestException();
                                }
                                impl.startReplaceGroup(-331894661);
                                // The scoped action is built from the coroutine scope and the
                                // Function1, so a change in either rebuilds it.
                                boolean changed = impl.changedInstance(fourth) | impl.changed(second);
                                Object value = impl.rememberedValue();
                                if (changed || value == empty) {
                                    value = new ScopedAction(fourth, second, 0);
                                    impl.updateRememberedValue(value);
                                }
                                AsyncImageHost.iconButton((functions.Function0) value, null, false, null, null, null, SettingsScreens.scopedContent, composer, 805306368, 510);
                                impl.end(false);
                            } else {
                                impl.startReplaceGroup(-332199484);
                                // Only the Function1 is checked here, since ConstantInvoker is
                                // built from it and a fixed number.
                                boolean changed = impl.changed(second);
                                Object value = impl.rememberedValue();
                                if (changed || value == empty) {
                                    value = new ConstantInvoker(15, second);
                                    impl.updateRememberedValue(value);
                                }
                                AsyncImageHost.iconButton((functions.Function0) value, null, false, null, null, null, SettingsScreens.primaryContent, composer, 805306368, 510);
                                impl.end(false);
                            }
                            // Closes the outer group opened for the non-newer version path, after
                            // whichever button branch ran.
                            impl.end(false);
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return core.Unit.INSTANCE;
                }
            // Reached for selector 16 and for any value outside 0 to 15, including negative ones.
            default:
                {
                    UserEntity first = (UserEntity) captured1;
                    ui.Modifier2 third = (ui.Modifier2) captured3;
                    functions.Function1 second = (functions.Function1) this.captured2;
                    functions.Function1 fourth = (functions.Function1) this.captured4;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Passes the modifier second, ahead of both callbacks, rather than in field
                    // order.
                    SettingsScreens.userItem(first, third, second, fourth, composer, ComposerKt.updateChangedFlags(1));
                    break;
                }
        }
        return core.Unit.INSTANCE;
    }

    /**
     * Fixes selector 14, the node-emitting box case; each capture maps one to one onto its field.
     */
    public ComposeLambda(ui.Modifier2 third, MutableState first, composable.AnimationSpec second, scope.ActionScope fourth) {
        selector = 14;
        captured3 = third;
        captured1 = first;
        this.captured2 = second;
        this.captured4 = fourth;
    }

    /**
     * Fixes selector 10, the lazy list case.
     */
    public ComposeLambda(ScrollPosition first, StartupState third, NavHelper fourth, functions.Function1 second) {
        selector = 10;
        captured1 = first;
        captured3 = third;
        this.captured4 = fourth;
        this.captured2 = second;
    }

    /**
     * General form with the captures in field order and the selector last.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int selector) {
        this.selector = selector;
        captured1 = first;
        captured2 = second;
        captured3 = third;
        captured4 = fourth;
    }

    // The second and third captures arrive in swapped order here.
    public ComposeLambda(Object first, Object third, Object second, Object fourth, int i, int selector, boolean flag) {
        // The int i and boolean flag parameters are not stored; only the selector and the four
        // captures are kept.
        this.selector = selector;
        captured1 = first;
        captured3 = third;
        captured2 = second;
        captured4 = fourth;
    }

    /**
     * Uses the same swapped second and third positions as the constructor above, with the second
     * typed as Function1.
     */
    public ComposeLambda(Object first, Object third, functions.Function1 second, Object fourth, int selector) {
        this.selector = selector;
        captured1 = first;
        captured3 = third;
        captured2 = second;
        captured4 = fourth;
    }

    /**
     * Fixes selector 2; the trailing int is not stored.
     */
    public ComposeLambda(String first, vector.VectorIcon second, functions.Function0 fourth, ui.Modifier2 third, int i) {
        selector = 2;
        captured1 = first;
        this.captured2 = second;
        this.captured4 = fourth;
        captured3 = third;
    }

    /**
     * Fixes selector 11; the trailing int is not stored.
     */
    public ComposeLambda(StartupState first, MeTab third, functions.Function2 fourth, functions.Function1 second, int i) {
        selector = 11;
        captured1 = first;
        captured3 = third;
        this.captured4 = fourth;
        this.captured2 = second;
    }
}
