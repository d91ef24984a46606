/*
 * Holds one MessageCounters state, with nine integer counters at 0 and a null list, and launches
 * ten collector coroutines in the view model scope at construction. Because these collectors share
 * that single state object, a writer has to copy the current value and keep the other fields, as
 * ComposeContentFactory does with compareAndSet, or one collector's update would erase another's.
 */
package app.notifications;

import app.config.MainViewModel;
import coroutines.CoroutineLauncher;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

public final class MessageViewModel extends MainViewModel {
    public final long handleHolder;
    public final MutableStateFlow state;
    public final StateSource stateFlow;

    public MessageViewModel(long handleHolder) {
        this.handleHolder = handleHolder;
        // Nine zero counters, then a null list. ComposeContentFactory's copy masks address fields
        // by these positions, bit 0 for the first counter up to bit 9 for the list.
        this.state = FlowKt.stateOf(new MessageCounters(0, 0, 0, 0, 0, 0, 0, 0, 0, null));
        this.stateFlow = new StateSource(this.state);
        // The launches start in this order but run concurrently, so no collector can assume
        // another has already written its field.
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new FirstCounterCollector(this, null), 3);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new SecondCounterCollector(this, null), 3);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new ThirdCounterCollector(this, null), 3);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new FourthCounterCollector(this, null), 3);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new FifthCounterCollector(this, null), 3);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new SixthCounterCollector(this, null), 3);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new SeventhCounterCollector(this, null), 3);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new EighthCounterCollector(this, null), 3);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new NinthCounterCollector(this, null), 3);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new TenthCounterCollector(this, null), 3);
    }
}
