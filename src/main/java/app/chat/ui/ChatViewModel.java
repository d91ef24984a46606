/*
 * View model for one chat. It seeds a state flow with PrivateChatViewState(null, null), exposes
 * that flow through state, and launches three coroutines on X_2.h(this); each coroutine receives
 * this instance.
 */
package app.chat.ui;

import app.config.MainViewModel;

import coroutines.CoroutineLauncher;

import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

import androidx.lifecycle.X_2;

public final class ChatViewModel extends MainViewModel {
    public final MutableStateFlow mutableState;
    public final StateSource state;

    public ChatViewModel(long groupId, long currentUserId) {
        super();
        // Both fields are assigned before any coroutine is launched below.
        this.mutableState = FlowKt.c(new PrivateChatViewState(null, null));
        this.state = new StateSource(this.mutableState);

        CoroutineLauncher.launch(X_2.h(this), null, null, new ChatRoomSyncCoroutine(this, currentUserId, null), 3);
        CoroutineLauncher.launch(X_2.h(this), null, null, new PublishCallback(groupId, currentUserId, this, null), 3);
        CoroutineLauncher.launch(X_2.h(this), null, null, new MessageListCollector(groupId, currentUserId, this, null), 3);
    }
}
