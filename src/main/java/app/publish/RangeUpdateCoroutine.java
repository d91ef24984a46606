/*
 * Turns two optional Double values into a GpsCoordinate and stores it on the view model's
 * selectedMedia. It then starts a LocationLookup for that coordinate in the scope returned by
 * androidx.lifecycle.X_2.h. The body finishes without suspending when invoked.
 */
package app.publish;

import app.util3.GpsCoordinate;

public final class RangeUpdateCoroutine extends qb.i_2 implements zb.e_2 {
    public final Double startLat;
    public final Double endLat;
    public final MediaUploadViewModel viewModel;

    public RangeUpdateCoroutine(Double startLat, Double endLat, MediaUploadViewModel viewModel, ob.d_2 continuation) {
        super(2, continuation);
        this.startLat = startLat;
        this.endLat = endLat;
        this.viewModel = viewModel;
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 continuation) {
        return new RangeUpdateCoroutine(this.startLat, this.endLat, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        RangeUpdateCoroutine coroutine = (RangeUpdateCoroutine) create(value, (ob.d_2) continuation);
        kb.z_2 unit = kb.z_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        Double start = this.startLat;
        // If either startLat or endLat is null, nothing is stored and no lookup starts.
        // selectedMedia.l runs before the launch, and the stored coordinate and the one given to
        // LocationLookup are the same object.
        if (!(start == null || this.endLat == null)) {
            GpsCoordinate gpsCoordinate = new GpsCoordinate(start.doubleValue(), this.endLat.doubleValue());
            Pb.K0_2 selectedMedia = this.viewModel.selectedMedia;
            selectedMedia.l(null, gpsCoordinate);
            Mb.E_2.A(androidx.lifecycle.X_2.h(this.viewModel), null, null, (scope, continuation) -> new LocationLookup(gpsCoordinate, this.viewModel).lookup(continuation), 3);
        }
        return kb.z_2.a;
    }
}
