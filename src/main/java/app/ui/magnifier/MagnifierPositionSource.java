/*
 * A Function0 whose result depends on mode. Mode 0 returns the owner's lazily resolved position,
 * mode 1 returns its cached position, and any other mode updates the magnifier. Both positions
 * come back wrapped in PackedOffset.
 */
package app.ui.magnifier;

import layout.ImageResult2;

import kotlin.Unit;

import geometry.PackedOffset;

import kotlin.jvm.functions.Function0;

public final class MagnifierPositionSource implements Function0 {
    public final int mode;
    public final MagnifierHost owner;

    public MagnifierPositionSource(MagnifierHost magnifier2, int mode) {
        this.mode = mode;
        this.owner = magnifier2;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Packed NaN pair when no position is known
                long position = 9205357640488583168L;
                // A null value keeps the NaN sentinel as the returned position.
                ImageResult2 magnifierCenter = (ImageResult2) this.owner.lazyPosition.getValue();
                if (magnifierCenter != null) {
                    // getPackedOffset is called with offset 0, and its result replaces the
                    // sentinel.
                    position = magnifierCenter.getPackedOffset(0L);
                }

                return new PackedOffset(position);
            case 1:
                long cachedPosition = this.owner.cachedPosition;
                return new PackedOffset(cachedPosition);
            // This branch is used only for its effect on the owner, so it returns Unit.
            default:
                this.owner.updateMagnifier();

                return Unit.INSTANCE;
        }
    }
}
