/*
 * Loads activity sessions for the date that previousDate picks for the current pager position, at
 * most once per date. invokeSuspend reads the scroll index and looks up the matching date in the
 * view state's sorted dates. For a date already in expandedIds it posts an action; for a date
 * whose content the view model state already holds it posts a SwitchLambda. Otherwise it marks the
 * date in expandedIds and launches RefreshActivityLoad in the view model scope with that day's
 * start and end timestamps.
 */
package app.ui5;

import app.actions.ActionWrapper;
import app.bridge.ActionBridge;
import app.ui3.SwitchLambda;
import app.util3.TimeFormatter;
import app.util3.TraceId;
import datetime.LocalDate;
import datetime.LocalDateTime;
import datetime.OffsetResolver;
import app.crop.MutableState;
import java.util.LinkedHashSet;

public final class ShowActivityDetailJob extends coroutinesjvm.SuspendLambda implements functions.Function2 {
    public final pager.AnimatedValue $scrollIndex;
    public final ActivityDetailViewModel $viewModel;
    public final MutableState<ActivityDetailViewState> $viewState;

    public ShowActivityDetailJob(pager.AnimatedValue scrollIndex, ActivityDetailViewModel activityDetailViewModel, MutableState<ActivityDetailViewState> mutableState, app.ui6.Continuation continuation) {
        super(2, continuation);
        this.$scrollIndex = scrollIndex;
        this.$viewModel = activityDetailViewModel;
        this.$viewState = mutableState;
    }

    @Override
    public final app.ui6.Continuation create(Object obj, app.ui6.Continuation continuation) {
        return new ShowActivityDetailJob(this.$scrollIndex, this.$viewModel, this.$viewState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowActivityDetailJob job = (ShowActivityDetailJob) create((coroutinescore.CoroutineScope) obj, (app.ui6.Continuation) obj2);
        stdlib.Unit unit = stdlib.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        // The index comes from the pager's animated value. Index 0 and negative values do nothing,
        // so the first page never triggers a load.
        int index = ((Number) this.$scrollIndex.state.getValue()).intValue();
        stdlib.Unit unit = stdlib.Unit.INSTANCE;
        if (index > 0) {
            MutableState<ActivityDetailViewState> viewState = this.$viewState;
            // An empty sortedDates list also ends the job, so previousDate is only called with at
            // least one date.
            if (!viewState.getValue().sortedDates.isEmpty()) {
                LocalDate date = ContentDetailScreensKt.previousDate(index, viewState.getValue().sortedDates);
                if (date != null) {
                    ActivityDetailViewModel activityDetailViewModel = this.$viewModel;
                    LinkedHashSet expandedIds = activityDetailViewModel.expandedIds;
                    // Skip dates that are already loading or already loaded.
                    if (expandedIds.contains(date)) {
                        ActionBridge.post("ActivityDetail", new ActionWrapper(27, date));
                        return unit;
                    }
                    // Content already held in the view model state is not fetched again; the
                    // switch is posted instead and the method returns.
                    if (((ActivityDetailViewState) activityDetailViewModel.state.getValue()).contentByDate.containsKey(date)) {
                        ActionBridge.post("ActivityDetail", new SwitchLambda(19, date, activityDetailViewModel));
                        return unit;
                    }
                    // The start and end of the same calendar date are turned into instants using
                    // the system time zone and the default offset resolver, so the load window
                    // follows local days.
                    LocalDateTime startOfDay = com.bumptech.glide.DateTimeHelpers.atTime(date, 0, 0, 12);
                    datetime.TimeZone zone = TimeFormatter.systemZone();
                    OffsetResolver resolver = OffsetResolver.DEFAULT;
                    time.Instant startInstant = timezones.TimeZoneKt.toInstant(startOfDay, zone, resolver);
                    time.Instant endInstant = timezones.TimeZoneKt.toInstant(com.bumptech.glide.DateTimeHelpers.atTime(date, 23, 59, 8), TimeFormatter.systemZone(), resolver);
                    long startTime = startInstant.timestamp;
                    long endTime = endInstant.timestamp;
                    // The date is added before the launch. A second trigger for the same date
                    // while its load is still running therefore takes the expandedIds branch
                    // instead of starting a duplicate load.
                    expandedIds.add(date);
                    coroutinescore.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(activityDetailViewModel), new TraceId(), null, new RefreshActivityLoad(activityDetailViewModel, startTime, endTime, date, null), 2);
                }
            }
        }
        return unit;
    }
}
