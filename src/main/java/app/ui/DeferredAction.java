/*
 * Packs many small UI event handlers into one no-argument function. kind selects the body, two
 * generic fields carry the objects it acts on, and flag steers a branch in most bodies. The bodies
 * cover navigating to content detail, toggling callbacks and clearing selections, resetting search
 * text, launching coroutines, finishing a seek, retrying playback and toggling a capped selection.
 * The three constructors differ only in parameter order. invoke always returns Unit.INSTANCE.
 */
package app.ui;

import app.ui2.ClosedState;
import material.ClosedStateCollector;
import app.ui2.ClosedStateHolder;
import material.StageTwentyEightContinuation;
import app.ui2.TextFieldValue;

import app.crop.Dimension;
import runtime.Event;
import app.crop.MutableState;
import app.crop.StateHolder;

import app.ui3.RouteNavigator;
import app.ui3.TextRequestJob;

import app.entity.ContentUpdateEntity;

import async.CoroutineLauncher;
import async.CoroutineScope;

import snapshots.PublishRequest;
import snapshots.PublishSelection;

import app.ui5.ExpandOrCollapse;

import core.Unit;

import media.MediaPlayer;

import app.config.ContentDetail;
import app.config.PlayerController;
import app.config.PlayerViewModel;
import app.config.ServiceLocator;

import checks.ContentCheckItem;

import app.nav.NavHelper;

import functions.Function0;
import functions.Function1;

public final class DeferredAction implements Function0 {
    // Selects which action body invoke runs.
    public final int kind;
    /**
     * The meaning of first and second depends on kind. invoke casts them per case, so a mismatched
     * pair fails with a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;

    public DeferredAction(Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavHelper navigator = (NavHelper) this.first;
                ContentUpdateEntity update = (ContentUpdateEntity) this.second;
                // flag becomes a boolean argument of the detail route, alongside the update's
                // content id and its boxed type.
                RouteNavigator.navigate(navigator, new ContentDetail(update.contentId, Integer.valueOf(update.type), null, this.flag, 12), null, 6);
                break;
            case 1:
                Function1 currentOffset = (Function1) this.first;
                PublishSelection selected = (PublishSelection) this.second;
                // The callback receives the inverse of flag before the selection is cleared.
                currentOffset.invoke(!this.flag);
                selected.clear();
                break;
            case 2:
                MutableState searchText = (MutableState) this.first;
                Function1 onSearchClick = (Function1) this.second;
                searchText.setValue(new TextFieldValue());
                onSearchClick.invoke(!this.flag);
                break;
            case 3:
                ClosedStateHolder isEnableNotch = (ClosedStateHolder) this.first;
                CoroutineScope drawerScope = (CoroutineScope) this.second;
                if (this.flag) {
                    // A coroutine is launched only when flag is set and the state function accepts
                    // ClosedState.Closed; otherwise nothing happens.
                    if (((Boolean) isEnableNotch.state.invoke(ClosedState.Closed)).booleanValue()) {
                        CoroutineLauncher.launch(drawerScope, null, null, new ClosedStateCollector(isEnableNotch, null), 3);
                        break;
                    }
                }
                break;
            case 4:
                Function1 onCancel = (Function1) this.first;
                Dimension snackbarPaddingBottom = (Dimension) this.second;
                onCancel.invoke(this.flag);
                Event event = (Event) snackbarPaddingBottom;
                // The count is raised only from 0 to 1, so repeated calls never push it past 1
                // through this path.
                if (event.getCount() == 0) {
                    event.setCount(event.getCount() + 1);
                    break;
                }
                break;
            case 5:
                CoroutineScope scope = (CoroutineScope) this.first;
                String newContent = (String) this.second;
                // The text request is launched only when flag is false.
                if (!this.flag) {
                    CoroutineLauncher.launch(scope, null, null, new TextRequestJob(newContent, null), 3);
                    break;
                }
                break;
            case 6:
                StateHolder slider = (MutableState) this.first;
                MutableState seeking = (MutableState) this.second;
                // With flag set, the seek target is the slider fraction times the duration, e.g.
                // 0.25 of 200000 gives 50000. The seek is skipped if there is no player or the
                // duration is not positive.
                if (this.flag) {
                    PlayerController player = ServiceLocator.getInstance();
                    float floatvalue = ((Number) slider.getValue()).floatValue();
                    MediaPlayer mediaPlayer = player.player;
                    if (mediaPlayer != null) {
                        long duration = mediaPlayer.getDuration();
                        if (duration > 0) {
                            mediaPlayer.seekTo(5, (long) (floatvalue * duration));
                        }
                    }
                }
                // Seeking is reset in every case, even when no seek was made.
                seeking.setValue(Boolean.FALSE);
                break;
            case 7:
                PlayerViewModel playerViewModel = (PlayerViewModel) this.first;
                Function0 showError = (Function0) this.second;
                // Loading restarts before the branch. With flag set, buffering is cleared;
                // otherwise the error callback runs.
                PlayerViewModel.restartLoad(playerViewModel);
                if (this.flag) {
                    playerViewModel.buffering.setValue(Boolean.FALSE);
                    break;
                } else {
                    showError.invoke();
                    break;
                }
            case 8:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                StageTwentyEightContinuation showPermissionDialog = (StageTwentyEightContinuation) this.second;
                boolean toggling = this.flag;
                CoroutineLauncher.launch(coroutineScope, null, null, new ExpandOrCollapse(toggling, showPermissionDialog, null), 3);
                break;
            default:
                PublishRequest selected2 = (PublishRequest) this.first;
                int itemId = ((ContentCheckItem) this.second).id;
                // A set flag removes the item id. Otherwise the id is added only while fewer than
                // 3 are selected, so a fourth pick is ignored.
                if (this.flag) {
                    selected2.remove(Integer.valueOf(itemId));
                } else if (selected2.size() < 3) {
                    selected2.add(Integer.valueOf(itemId));
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same fields as the first constructor, with flag placed before second.
     */
    public DeferredAction(Object first, boolean flag, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public DeferredAction(boolean flag, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
