/*
 * Navigates to the single image publish destination once text is present and the flag is set, then
 * clears the shared state. The job captures the nav helper, the activity id and three MutableState
 * holders; invokeSuspend reads them, navigates and resets them.
 */
package app.ui5;

import app.config.PublishSingleImage;
import app.nav.NavHelper;
import app.util3.GpsCoordinate;
import app.crop.MutableState;

public final class SubmitWatchRecordJob extends coroutinesjvm.SuspendLambda implements functions.Function2 {
    public final long $activityId;
    public final NavHelper $navHelper;
    public final MutableState<String> $text;
    public final MutableState<GpsCoordinate> $location;
    public final MutableState<Boolean> $reset;

    public SubmitWatchRecordJob(NavHelper navHelper, long activityId, MutableState<String> text, MutableState<Boolean> reset, MutableState<GpsCoordinate> location, app.ui6.Continuation continuation) {
        super(2, continuation);
        this.$navHelper = navHelper;
        this.$activityId = activityId;
        this.$text = text;
        this.$reset = reset;
        this.$location = location;
    }

    @Override
    public final app.ui6.Continuation create(Object obj, app.ui6.Continuation continuation) {
        MutableState<Boolean> mutableState = this.$reset;
        MutableState<GpsCoordinate> mutableState2 = this.$location;
        return new SubmitWatchRecordJob(this.$navHelper, this.$activityId, this.$text, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitWatchRecordJob job = (SubmitWatchRecordJob) create((coroutinescore.CoroutineScope) obj, (app.ui6.Continuation) obj2);
        stdlib.Unit unit = stdlib.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        String text = this.$text.getValue();
        // Both a non-null text and a true flag are required; otherwise every state is left
        // untouched.
        if (text != null) {
            if (this.$reset.getValue()) {
                // Latitude and longitude come from the same stored coordinate and are null
                // together when no location is set. For example, a null coordinate gives
                // PublishSingleImage(activityId, text, null, null).
                GpsCoordinate coordinate = this.$location.getValue();
                Double latitude = coordinate != null ? new Double(coordinate.latitude) : null;
                GpsCoordinate value = this.$location.getValue();
                Double longitude = value != null ? new Double(value.longitude) : null;
                this.$navHelper.navigate(new PublishSingleImage(this.$activityId, text, latitude, longitude), null);
                // Clearing text and location and setting the flag to false after navigating keeps
                // a later run of this job from navigating again with the same values.
                this.$text.setValue(null);
                this.$location.setValue(null);
                this.$reset.setValue(Boolean.FALSE);
            }
        }
        return stdlib.Unit.INSTANCE;
    }
}
