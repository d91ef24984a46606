/*
 * Builds four shared codec objects once, during class initialisation, choosing each variant from
 * HashTagTimelineParams.enabled at that moment. The TypedHolder pair uses variant 23 when enabled
 * and 24 otherwise, and the MultiTypeDelegate pair uses 28 or 29. Each wraps its own lambda.
 * Changing the flag later does not rebuild them.
 */
package app.serialization;

import app.crop.TypedHolder;

import app.dispatch.HashTagTimelineParams;

import app.home.tabs.ScreenContentLambda;

import app.media.MultiTypeDelegate;

import app.ui5.ScreenLambda;

public abstract class Codecs {
    public static final TypedHolder primaryCodec;
    public static final TypedHolder secondaryCodec;
    public static final MultiTypeDelegate primaryWriter;
    public static final MultiTypeDelegate secondaryWriter;

    static {
        ScreenLambda firstLambda = new ScreenLambda(26);
        boolean enabled = HashTagTimelineParams.enabled;
        primaryCodec = enabled ? new TypedHolder(23, firstLambda) : new TypedHolder(24, firstLambda);
        ScreenLambda secondLambda = new ScreenLambda(27);
        secondaryCodec = enabled ? new TypedHolder(23, secondLambda) : new TypedHolder(24, secondLambda);
        ScreenContentLambda thirdLambda = new ScreenContentLambda(6);
        primaryWriter = enabled ? new MultiTypeDelegate(28, thirdLambda) : new MultiTypeDelegate(29, thirdLambda);
        ScreenContentLambda fourthLambda = new ScreenContentLambda(7);
        secondaryWriter = enabled ? new MultiTypeDelegate(28, fourthLambda) : new MultiTypeDelegate(29, fourthLambda);
    }
}
