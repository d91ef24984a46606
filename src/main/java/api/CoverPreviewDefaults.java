/*
 * Creates the cover preview size, a SwitchHolder and four a1_2 styles once at class load, and
 * coverPreview combines that size with the composer's current value for T4_2.a under the name
 * CoverPreview.
 */
package api;

import K1.L_2;

import M0.S4_2;
import M0.T4_2;

import Q0.H_2;
import Q0.a1_2;

import app.compat.SwitchHolder;
import app.settings2.DefaultValueFactory;

import h0.F0_2;

public abstract class CoverPreviewDefaults {
    public static final long previewSize;
    public static final SwitchHolder previewSpec;
    public static final a1_2 primaryStyle;
    public static final a1_2 secondaryStyle;
    public static final a1_2 tertiaryStyle;
    public static final a1_2 quaternaryStyle;

    static {
        // previewSize is one long produced by the glide helper from the pair 110 and 80.
        previewSize = com.bumptech.glide.e_2.a(110, 80);
        previewSpec = new SwitchHolder(26);
        primaryStyle = new a1_2(new DefaultValueFactory(11));
        secondaryStyle = new a1_2(new DefaultValueFactory(12));
        // Factories 13 and 14 go only to F5.d_2.w, whose results are not stored; factories 11, 12,
        // 15 and 16 back the four style fields.
        F5.d_2.w(new DefaultValueFactory(13));
        F5.d_2.w(new DefaultValueFactory(14));
        tertiaryStyle = new a1_2(new DefaultValueFactory(15));
        quaternaryStyle = new a1_2(new DefaultValueFactory(16));
    }

    /**
     * The composer is cast to H_2, so passing any other Q0.k type throws ClassCastException.
     */
    public static final h1.r_2 coverPreview(Q0.k composer) {
        h1.r_2 modifier = F0_2.o(previewSize, h1.o_2.a);
        a1_2 dispatcher = T4_2.a;
        return L_2.v(m1.g.b(modifier,
                ((S4_2) ((H_2) composer).a(dispatcher)).b), "CoverPreview");
    }
}
