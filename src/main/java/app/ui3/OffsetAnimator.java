/*
 * Applies one zoom-and-pan step. The stored scale times the zoom factor goes to ui.state.E_2.r
 * with minOffset and maxOffset, and each offset plus its pan component goes to the same function
 * with a symmetric limit that grows with the new scale. The third argument is only type-checked as
 * a Float.
 */
package app.ui3;

public final class OffsetAnimator implements zb.f_2 {
    public final Q0.g0_2 scale;
    public final float minOffset;
    public final float maxOffset;
    public final Q0.Z_2 widthState;
    public final Q0.Z_2 heightState;
    public final Q0.Z_2 containerWidth;
    public final Q0.Z_2 containerHeight;
    public final Q0.g0_2 offsetX;
    public final Q0.g0_2 offsetY;

    public OffsetAnimator(Q0.g0_2 scale, float minOffset, float maxOffset,
                   Q0.Z_2 widthState, Q0.Z_2 heightState,
                   Q0.Z_2 containerWidth, Q0.Z_2 containerHeight,
                   Q0.g0_2 offsetX, Q0.g0_2 offsetY) {
        this.scale = scale;
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
        this.widthState = widthState;
        this.heightState = heightState;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        float zoom = (Float) p1;
        o1.b_2 offset = (o1.b_2) p2;
        ((Float) p3).getClass();
        float newScale = scale.g() * zoom;
        newScale = ui.state.E_2.r(newScale, minOffset, maxOffset);

        float imgWidth = ((Q0.h0_2) widthState).g();
        float offW = imgWidth * 0.2f;
        float imgHeight = ((Q0.h0_2) heightState).g();
        float offH = imgHeight * 0.2f;
        float scaledWidth = ((Q0.h0_2) containerWidth).g() * newScale;
        // The limit is half the amount by which the scaled container exceeds the widthState value,
        // floored at 0, plus 20% of that value; for example container 1000, scale 2 and width 1000
        // give 500 + 200 = 700, so x is passed with -700 and 700.
        float maxX = Math.max(0f, (scaledWidth - imgWidth) / 2f) + offW;
        float scaledHeight = ((Q0.h0_2) containerHeight).g() * newScale;
        float maxY = Math.max(0f, (scaledHeight - imgHeight) / 2f) + offH;

        // The scale is stored before the offsets, and the offset limits are already computed from
        // the new scale.
        scale.h(newScale);
        // The pan offset is packed as two floats: x in the high 32 bits, y in the low 32 bits.
        float newX = offsetX.g() + Float.intBitsToFloat((int) (offset.a >> 32));

        offsetX.h(ui.state.E_2.r(newX, -maxX, maxX));
        float newY = offsetY.g() + Float.intBitsToFloat((int) (offset.a & 0xffffffffL));

        offsetY.h(ui.state.E_2.r(newY, -maxY, maxY));
        return kb.z_2.a;
    }
}
