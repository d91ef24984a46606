/*
 * Renders one list item: for a given index it reads the current page from the mapper and calls
 * StatusBanner with the item at that index and the stored style, paddings, click action and
 * modifier.
 */
package app.ui3;

import java.util.ArrayList;

public final class ItemRowContent implements zb.f_2 {
    public final m0.E_2 mapper;
    public final ArrayList items;
    public final d0.j1 itemStyle;
    public final float startPadding;
    public final float endPadding;
    public final float topPadding;
    public final zb.a_2 onClick;
    public final zb.g modifier;

    public ItemRowContent(
        m0.b_2 mapper,
        java.util.ArrayList items,
        d0.j1 itemStyle,
        float startPadding,
        float endPadding,
        float topPadding,
        zb.a_2 onClick,
        zb.g modifier) {
        this.mapper = mapper;
        this.items = items;
        this.itemStyle = itemStyle;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int index = (Integer) obj;
        Q0.k composer = (Q0.k) obj2;
        Q0.H_2 composerImpl = (Q0.H_2) composer;
        int changedFlags = (Integer) obj3;
        // When neither the 2 bit nor the 4 bit of the flag word is set, one of them is added from
        // f(index): 4 if it returns true, otherwise 2; for example flags 0 with true becomes 4,
        // which then passes through the & 14 mask.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composerImpl.f(index) ? 4 : 2;
        }
        if (composerImpl.V(changedFlags & 1, (changedFlags & 19) != 18)) {
            // index must lie within items and the element must be a PreviewPageKey; otherwise get
            // or the cast throws.
            int currentPage = ((Q0.h0_2) this.mapper.d.c).g();
            AccountScreensKt.StatusBanner(
                index,
                currentPage,
                (PreviewPageKey) this.items.get(index),
                this.itemStyle,
                this.startPadding,
                this.endPadding,
                this.topPadding,
                this.onClick,
                this.modifier,
                composer,
                changedFlags & 14);
        } else {
            composerImpl.Y();
        }

        return kb.z_2.a;
    }
}
