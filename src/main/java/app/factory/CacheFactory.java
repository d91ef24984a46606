/*
 * Builds a CanvasContext from a new KeyedRequest for the given depth and the caller's supplier,
 * with the fixed arguments 2 and false. All contexts created here share the one StepSelector held
 * in sharedTransformer.
 */
package app.factory;

import app.canvas.CanvasContext;
import app.request.KeyedRequest;
import app.step.StepSelector;

public abstract class CacheFactory {

    public static final StepSelector sharedTransformer = new StepSelector();

    public static CanvasContext create(int stackFrameDepth, ValueSupplier encoder) {
        KeyedRequest request = new KeyedRequest(stackFrameDepth);
        return new CanvasContext(request, encoder, sharedTransformer, 2, false);
    }
}
