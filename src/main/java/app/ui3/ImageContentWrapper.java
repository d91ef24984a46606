/*
 * Holds every argument of one CachedImage call and replays the call when invoked with a composer
 * and a change word. Mode 0 and any other mode run identical code, so mode does not affect the
 * result.
 */
package app.ui3;

import coil3.ImageLoader;

import app.model.ImageType;

public final class ImageContentWrapper implements zb.e_2 {
    public final int mode;
    public final h1.r_2 request;
    public final long size;
    public final ImageType scaleInfo;
    public final String url;
    public final String cacheKey;
    public final ImageLoader imageLoader;
    public final u1.d_2 placeholder;
    public final u1.d_2 error;
    public final u1.d_2 fallback;
    public final zb.c_2 transform;
    public final zb.c_2 onState;
    public final h1.e_2 alignment;
    public final H1.k contentScale;
    public final float alpha;
    public final int colorFilter;
    /**
     * The first flag word; its low bit is set before it goes through Q0.q_2.M.
     */
    public final int flags;
    /**
     * Although it is named filterQuality, this value is passed through Q0.q_2.M into CachedImage's
     * second flag position, right after the first flag word, and not as an image setting.
     */
    public final int filterQuality;
    /**
     * Reaches CachedImage unchanged as the last argument.
     */
    public final int changedBits;

    public ImageContentWrapper(h1.r_2 request, long size, ImageType scaleInfo, String url, String cacheKey,
                        ImageLoader imageLoader,
                        u1.d_2 placeholder, u1.d_2 error, u1.d_2 fallback, zb.c_2 transform,
                        zb.c_2 onState, h1.e_2 alignment, H1.k contentScale,
                        float alpha, int colorFilter, int flags, int filterQuality, int changedBits,
                        int mode) {
        this.mode = mode;
        this.request = request;
        this.size = size;
        this.scaleInfo = scaleInfo;
        this.url = url;
        this.cacheKey = cacheKey;
        this.imageLoader = imageLoader;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.flags = flags;
        this.filterQuality = filterQuality;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q0.k composer = (Q0.k) composerArg;
        switch (mode) {
            default:
                ((Integer) changedArg).getClass();
                // The getClass call only forces changedArg to be an Integer, and its value is not
                // used; for example flags 4 becomes 5 before Q0.q_2.M.
                int i = flags | 1;
                i = Q0.q_2.M(i);
                int i2 = Q0.q_2.M(filterQuality);
                CachedImageKt.CachedImage(request, size, scaleInfo, url, cacheKey,
                    imageLoader, placeholder, error, fallback, transform, onState,
                    alignment, contentScale, alpha, colorFilter, composer, i, i2, changedBits);

                return kb.z_2.a;

            case 0:
                ((Integer) changedArg).getClass();
                // These are the same steps as the default branch, so a change to one path has to
                // be copied to the other to keep the two modes alike.
                int k = flags | 1;
                k = Q0.q_2.M(k);
                int l = Q0.q_2.M(filterQuality);
                CachedImageKt.CachedImage(request, size, scaleInfo, url, cacheKey,
                    imageLoader, placeholder, error, fallback, transform, onState,
                    alignment, contentScale, alpha, colorFilter, composer, k, l, changedBits);

                return kb.z_2.a;
        }
    }
}
