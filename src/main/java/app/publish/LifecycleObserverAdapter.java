/*
 * Reacts to lifecycle events in one of two ways, chosen by mode. Mode 0 holds a player view model
 * and a boolean MutableState, and it pauses or stops playback as the owner's lifecycle moves. Any
 * other mode holds a StateObserver and a ComponentActivity. On ON_CREATE only, it creates the
 * observer's state from the activity and then calls update with the observer's own callback.
 */
package app.publish;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.config.PlayerViewModel;
import helper.ActivityHelper;
import state.StateObserver;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int mode;
    public final Object owner;
    public final Object repository;

    public LifecycleObserverAdapter(int i, Object obj, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.repository = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int i = this.mode;
        Object repository = this.repository;
        Object owner2 = this.owner;
        switch (i) {
            case 0:
                PlayerViewModel playerViewModel = (PlayerViewModel) owner2;
                MutableState mutableState = (MutableState) repository;
                // Events go through the LifecycleEventMappings table, so the case numbers are that
                // table's values, not Event ordinals. Events with no entry fall to default and do
                // nothing.
                switch (LifecycleEventMappings.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()]) {
                    case 1:
                        // Pauses only while the state is false; while it is true, this event
                        // leaves playback alone.
                        if (!((Boolean) mutableState.getValue()).booleanValue()) {
                            playerViewModel.pause();
                        }
                        break;
                    case 2:
                        // A true state is consumed once. It is reset to false and playback is not
                        // stopped, so only the next such event, with the state now false, stops
                        // the player.
                        if (((Boolean) mutableState.getValue()).booleanValue()) {
                            mutableState.setValue(Boolean.FALSE);
                            break;
                        }
                        playerViewModel.stop();
                        break;
                    default:
                        break;
                }
                return;
            default:
                StateObserver stateObserver = (StateObserver) owner2;
                ComponentActivity activity = (ComponentActivity) repository;
                int unused = ComponentActivity.m0;
                if (event == Lifecycle.Event.ON_CREATE) {
                    stateObserver.state = ActivityHelper.create(activity);
                    stateObserver.update(stateObserver.callback);
                }
                return;
        }
    }
}
