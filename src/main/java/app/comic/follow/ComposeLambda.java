/*
 * Builds nested composable content for two pager tab rows, with the branch chosen by kind. Kinds 1
 * and 4 draw a Surface whose content is a ComposeLambda of kind 2 or 5. Those kinds pass the
 * consumed content colour to Text around kind 0 or 3, which emit the Switch row. Each Switch is
 * selected when its index equals the pager's current page. Its click handler is remembered in the
 * composer and rebuilt only when the scope, the pager state or the tab index changes. Every nested
 * instance shares the same state and callbacks.
 */
package app.comic.follow;

import app.ui2.TextKt;
import app.ui2.AppSettingsHolder;
import app.ui2.AppSettingsLocals;
import app.ui2.FlowSource;
import app.ui2.AsyncImageHost;

import coroutine.CoroutineScope;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.crop.EmptySlot;
import app.crop.ComposerEmpty;
import app.crop.PageSource;

import sizing.ColorStateFactory;

import modifier.ModifierCompanion;
import modifier.Modifier2;

import java.util.Iterator;

import core.Unit;

import pager.PagerState;
import pager.ContentFetchBlock;

import color.ColorTokens;

import app.contentcheck.CountLambda;

import app.dashboard.OpsDashboard;
import app.dashboard.WalletScreens;

import app.home.tabs.TabPositionsHandler;
import app.home.tabs.TabSelectLambda;

import lambda.AnimationSpec;
import lambda.ComposableFactory;

public final class ComposeLambda implements function.Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases; kind 5, the only other
     * value built in this file, and any other value fall to default.
     */
    public final int kind;
    /**
     * Read on every pass through scrollPosition.currentPage, so selection follows the page at
     * composition time. It is also handed unchanged to nested lambdas and click handlers.
     */
    public final PagerState state;
    /**
     * Scope given to every click handler built here. A different instance invalidates the
     * remembered handlers.
     */
    public final CoroutineScope callbacks;

    /**
     * Argument order is pager state, then scope, then kind. Nested instances are built through
     * this constructor with the same state and scope.
     */
    public ComposeLambda(PagerState followingList, CoroutineScope mutableState, int kind) {
        this.kind = kind;
        this.state = followingList;
        this.callbacks = mutableState;
    }

    /**
     * Casts composerArg to Composer and ComposerImpl and flagsArg to Integer, so an argument of
     * another type throws ClassCastException. Every branch returns Unit.INSTANCE.
     */
    @Override // function.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Flags example: 2 gives a first argument of 0 and a second of false, because the
                // low two bits equal 2; 3 gives 1 and true. When shouldExecute returns false, the
                // whole body is skipped through skipToGroupEnding.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    PagerState pagerState = this.state;
                    // currentPage is cast to PageSource. The first switch is on only when the page
                    // is 0.
                    boolean firstSelected = ((PageSource) pagerState.scrollPosition.currentPage).getPage() == 0;
                    CoroutineScope coroutineScope = this.callbacks;
                    // Uses bitwise | rather than ||, so both change checks run on each pass and in
                    // the same order. The stored handler is reused only if neither the scope
                    // instance nor the pager state changed.
                    boolean firstChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(pagerState);
                    Object onFirstClick = composerImpl.rememberedValue();
                    EmptySlot empty = ComposerEmpty.EMPTY;
                    // EMPTY means nothing has been remembered at this point yet, as on a first
                    // pass. In that case a new ContentFetchBlock is stored whatever the change
                    // flags say.
                    if (firstChanged || onFirstClick == empty) {
                        onFirstClick = new ContentFetchBlock(coroutineScope, pagerState, 4);
                        composerImpl.updateRememberedValue(onFirstClick);
                    }
                    FlowSource.Switch(firstSelected, (function.Function0) onFirstClick, null, false, FollowComposables.unfollowButtonCache, 0L, 0L, composer, 24576);
                    // Mirrors the first switch for page 1 with ContentFetchBlock kind 5. The
                    // change checks are repeated rather than reusing firstChanged, so each
                    // remembered handler has its own test.
                    boolean secondSelected = 1 == ((PageSource) pagerState.scrollPosition.currentPage).getPage();
                    boolean secondChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(pagerState);
                    Object onSecondClick = composerImpl.rememberedValue();
                    if (secondChanged || onSecondClick == empty) {
                        onSecondClick = new ContentFetchBlock(coroutineScope, pagerState, 5);
                        composerImpl.updateRememberedValue(onSecondClick);
                    }
                    FlowSource.Switch(secondSelected, (function.Function0) onSecondClick, null, false, FollowComposables.followingCache, 0L, 0L, composer, 24576);
                } else {
                    composerImpl.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Builds a TabPositionsHandler lambda with mode 1 over the same pager state.
                    // It is passed to Surface as its fifth argument.
                    AnimationSpec composableLambdaImpl = ComposableFactory.composableLambda(-1386400550, new TabPositionsHandler(this.state, 1), composer2);
                    int page = ((PageSource) this.state.scrollPosition.currentPage).getPage();
                    Modifier2 modifier = ColorStateFactory.fillFraction(ModifierCompanion.INSTANCE, 0.5f);
                    long containerColor = ColorTokens.CONTAINER;
                    // Surface receives the current page, the modifier, the container colour, a
                    // zero long, the handler lambda, FollowComposables.followButtonCache and a
                    // kind 2 ComposeLambda. This branch therefore leads to kind 2 and then to kind
                    // 0.
                    AsyncImageHost.Surface(page, modifier, containerColor, 0L, composableLambdaImpl, FollowComposables.followButtonCache, ComposableFactory.composableLambda(-1613534213, new ComposeLambda(this.state, this.callbacks, 2), composer2), composer2, 1794480, 8);
                } else {
                    composerImpl2.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) flagsArg).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Reads CONTENT_COLOR through consume on each pass and gives its textColor to
                    // Text, wrapping a kind 0 lambda that holds the two-switch row.
                    TextKt.Text(((AppSettingsHolder) composerImpl3.consume(AppSettingsLocals.CONTENT_COLOR)).textColor, ComposableFactory.composableLambda(-735042774, new ComposeLambda(this.state, this.callbacks, 0), composerImpl3), composerImpl3, 48);
                } else {
                    composerImpl3.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) flagsArg).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Emits one Switch per entry of OpsDashboard.tabs, in iteration order, and
                    // nothing for an empty list. Each entry is cast to String.
                    Iterator it = OpsDashboard.tabs.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // index goes negative only after more than Integer.MAX_VALUE entries wrap
                        // the int. That triggers throwIndexOverflow before any switch is emitted
                        // for that entry.
                        if (index < 0) {
                            com.bumptech.glide.PermissionUtils.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) next;
                        PagerState pagerState = this.state;
                        boolean selected = index == ((PageSource) pagerState.scrollPosition.currentPage).getPage();
                        CoroutineScope coroutineScope = this.callbacks;
                        // Adds changedInt(index), so a tab's handler is also rebuilt when its
                        // position changes, not only when the scope or state changes.
                        boolean changed = composerImpl4.changedInstance(coroutineScope) | composerImpl4.changed(pagerState) | composerImpl4.changedInt(index);
                        Object onSelect = composerImpl4.rememberedValue();
                        if (changed || onSelect == ComposerEmpty.EMPTY) {
                            onSelect = new TabSelectLambda(coroutineScope, pagerState, index, 1);
                            composerImpl4.updateRememberedValue(onSelect);
                        }
                        // The label is a CountLambda built from the tab's string with mode 1.
                        // Unlike onSelect, it is not remembered.
                        FlowSource.Switch(selected, (function.Function0) onSelect, null, false, ComposableFactory.composableLambda(-620739597, new CountLambda(str, 1), composer4), 0L, 0L, composer4, 24576);
                        index = nextIndex;
                    }
                } else {
                    composerImpl4.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) flagsArg).intValue();
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    AnimationSpec composableLambdaImpl2 = ComposableFactory.composableLambda(-1770752657, new TabPositionsHandler(this.state, 2), composer5);
                    int page2 = ((PageSource) this.state.scrollPosition.currentPage).getPage();
                    // Same shape as kind 1 but with fraction 0.75, TabPositionsHandler mode 2,
                    // WalletScreens.walletContent and a kind 5 lambda. This branch leads to the
                    // per-tab row of kind 3.
                    Modifier2 modifier2 = ColorStateFactory.fillFraction(ModifierCompanion.INSTANCE, 0.75f);
                    long containerColor2 = ColorTokens.CONTAINER;
                    AsyncImageHost.Surface(page2, modifier2, containerColor2, 0L, composableLambdaImpl2, WalletScreens.walletContent, ComposableFactory.composableLambda(895583824, new ComposeLambda(this.state, this.callbacks, 5), composer5), composer5, 1794480, 8);
                } else {
                    composerImpl5.skipToGroupEnding();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) flagsArg).intValue();
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Reached by kind 5. It works like kind 2 but nests kind 3, so the row lists
                    // OpsDashboard.tabs instead of two fixed pages.
                    TextKt.Text(((AppSettingsHolder) composerImpl6.consume(AppSettingsLocals.CONTENT_COLOR)).textColor, ComposableFactory.composableLambda(417755071, new ComposeLambda(this.state, this.callbacks, 3), composerImpl6), composerImpl6, 48);
                } else {
                    composerImpl6.skipToGroupEnding();
                }
                return Unit.INSTANCE;
        }
    }
}
