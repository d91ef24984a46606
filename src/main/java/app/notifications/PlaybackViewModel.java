/*
 * Builds a CommentRepository on the view model scope and keeps its content as navigator. It holds
 * a MessageEntity state with a null list and an empty map, and launches InitFlowCoroutine at
 * construction. When that completes, SessionErrorHandler kind 0 sets userState to false; that
 * handler's other kinds replace the list or merge entries into the map of this same state.
 */
package app.notifications;

import app.config.MainViewModel;
import app.repository.CommentRepository;
import collections.EmptyMap;
import coroutines.CoroutineLauncher;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;
import layout.Modifier2;

import java.util.LinkedHashSet;

public final class PlaybackViewModel extends MainViewModel {
    public final long handleHolder;
    public final CommentRepository innerState;
    public final Modifier2 navigator;
    public final MutableStateFlow state;
    public final StateSource stateFlow;
    public final LinkedHashSet visitedIds;

    public PlaybackViewModel(long handleHolder) {
        this.handleHolder = handleHolder;
        CommentRepository commentRepository = new CommentRepository(androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        this.innerState = commentRepository;
        // Cast from the repository's content field; construction throws ClassCastException if that
        // field is not a Modifier2.
        this.navigator = (Modifier2) commentRepository.content;
        this.state = FlowKt.stateOf(new MessageEntity(null, EmptyMap.INSTANCE));
        this.stateFlow = new StateSource(this.state);
        // Starts empty; a LinkedHashSet keeps its ids in insertion order.
        this.visitedIds = new LinkedHashSet();
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new InitFlowCoroutine(this, null), 3).onCompletion(new SessionErrorHandler(this, 0));
    }
}
