/*
 * Hands constraints to a landscapist ConstraintsSizeResolver from a coroutine body that never
 * suspends. When the ImageOptions carry a request size with both halves positive, that size
 * becomes fixed constraints. Otherwise the layout constraints held by the ConstraintsScope are
 * passed on unchanged. invoke builds a fresh job through create and runs invokeSuspend at once.
 * With a null resolver the body only returns Unit.
 */
package app.ui.screen;

import app.scope.CoroutineScope;

import app.ui6.Continuation;
import app.util7.ResultKt;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.coil3.ConstraintsSizeResolver;

import density.ConstraintsKt;

import app.layout.ConstraintsScope;
import app.layout.ConstraintsScopeImpl;

import app.lang.Unit;

import app.intrinsics.CoroutineSingletons;

import app.coroutines.SuspendLambda;

import app.function.Function2;

public final class ImageSizeResolveJob extends SuspendLambda implements Function2 {

    public final ImageOptions options;

    public final ConstraintsScope constraints;

    public final ConstraintsSizeResolver sizeResolver;

    public ImageSizeResolveJob(ImageOptions imageOptions, ConstraintsScope constraintsScope, ConstraintsSizeResolver constraintsSizeResolver, Continuation continuation) {
        super(2, continuation);
        this.options = imageOptions;
        this.constraints = constraintsScope;
        this.sizeResolver = constraintsSizeResolver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageOptions imageOptions = this.options;
        ConstraintsScope constraintsScope = this.constraints;
        ConstraintsSizeResolver constraintsSizeResolver = this.sizeResolver;
        // The copy keeps the same options, scope and resolver and swaps in only the new
        // continuation; the first argument is ignored.
        ImageSizeResolveJob resolveJob = new ImageSizeResolveJob(options, constraintsScope, constraintsSizeResolver, continuation);

        return resolveJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
       CoroutineScope job = (CoroutineScope) obj;
        ImageSizeResolveJob resolveJob = (ImageSizeResolveJob) create(job, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resolveJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any size work.
        ResultKt.throwOnFailure(obj);
        // the request size packs the width in the high 32 bits and the height in the low 32 bits
        int lengthOfscreenSize = (int) (this.options.getRequestSize_YbymL2g() >> 32);
        long coverArtLengths;
        // Both halves must be positive. A request of width 200 and height 100 gives fixedSize(200,
        // 200, 100, 100), with each dimension passed twice. A width or height of 0 skips to the
        // layout constraints.
        if (0 <  lengthOfscreenSize) {
            if (0 < (int) (4294967295L & this.options.getRequestSize_YbymL2g())) {


                long coverArtShape = this.options.getRequestSize_YbymL2g();

                long layoutSize = ((ConstraintsScopeImpl) (this.constraints)).constraints;

                int coverArtWidth = (int) (coverArtShape >> 32);

                int screenHeightLength = (int) (coverArtShape & 0xffffffffL);


                coverArtLengths = ConstraintsKt.fixedSize(coverArtWidth, coverArtWidth,
                        screenHeightLength, screenHeightLength);


                if (this.sizeResolver != null) {
                    this.sizeResolver.setConstraints_BRTryo0(
                            coverArtLengths
                    );
                }

                return Unit.INSTANCE;
            }
        }

        // The cast expects the scope to be a ConstraintsScopeImpl; any other implementation throws
        // ClassCastException.
        coverArtLengths = ((ConstraintsScopeImpl) (this.constraints)).constraints;


        if (this.sizeResolver != null) {
            this.sizeResolver.setConstraints_BRTryo0(
                    coverArtLengths
            );
        }

        return Unit.INSTANCE;
    }
}
