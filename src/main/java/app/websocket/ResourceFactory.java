/*
 * Works as a family of zero-argument suppliers: each instance's id, fixed at construction, picks
 * one branch of invoke. Ids 0 to 28 have their own cases, and every other id, negative ones
 * included, falls to the default. Some branches return existing static values or Boolean
 * constants, while others build a new object on each call, such as the map, the UUID and the
 * resource descriptors. Ids 22 and up describe packaged drawables as a string key plus one or more
 * file paths, some of them tagged with a screen-density qualifier.
 */
package app.websocket;

import M0.B2_2;
import M0.D0_2;
import M0.Q0_2;
import M0.R4_2;
import M0.S0_2;
import M0.S4_2;
import M0.W6_2;
import M0.Y0_2;
import M0.Z0_2;
import M0.a7_2;
import M0.b7_2;
import M0.n2_2;
import M0.q3_2;
import M0.q4_2;
import M0.x_2;
import M0.z3_2;

import P0.q0_2;

import Q0.a1_2;

import lb.EmptySet;

import java.util.UUID;

/**
 * Zero-argument lambda bodies, selected by id.
 */
public final class ResourceFactory implements zb.Function0 {

    /**
     * The id never changes after construction, so repeated invoke calls on one instance always
     * take the same branch.
     */
    public final int id;

    public ResourceFactory(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        // An unknown id does not throw: for example, id 29 or -1 reaches the default branch.
        switch (id) {
            case 0:
                // Returns the same string constant on every call.
                return "markDead：连接不可信，重建";
            case 1:
                return new io.ktor.utils.io.m_2(false);
            case 2:
                // A fresh empty map per call, so two invocations never hand out the same map.
                return new java.util.LinkedHashMap();
            case 3:
                {
                    // Static read triggers initialization of the holder class
                    float ignored = M0.i_2.a;
                    return Q0_2.a;
                }
            case 4:
                // The first component is -Float.MAX_VALUE, the most negative finite float, and the
                // other two are zero.
                return new a7_2(-3.4028235E38f, 0.0f, 0.0f);
            case 5:
                {
                    float ignored = x_2.a;
                    return Y0_2.a;
                }
            case 6:
                {
                    float ignored = x_2.a;
                    return Z0_2.a;
                }
            case 7:
                // Every argument is 0L except the last two, which are -1 and 65535.
                return D0_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 8:
                {
                    a1_2 ignored = D0_2.a;
                    return Boolean.TRUE;
                }
            case 9:
                return Float.valueOf(1.0f);
            case 10:
                {
                    H1.o_2 ignored = n2_2.a;
                    return Boolean.TRUE;
                }
            case 11:
                // Builds a new h2.f_2 on each call; case 18 builds the same type with 0 instead of
                // 48.
                return new h2.f_2(48);
            case 12:
                {
                    a1_2 ignored = B2_2.a;
                    return Boolean.FALSE;
                }
            case 13:
                return q3_2.a;
            case 14:
                // A random UUID, so each invocation yields a different value.
                return UUID.randomUUID();
            case 15:
                {
                    float ignored = z3_2.a;
                    return S0_2.a;
                }
            case 16:
                return new q4_2();
            case 17:
                // Passes five static fields of R4_2 in the order a, b, c, d, f.
                return new S4_2(R4_2.a, R4_2.b, R4_2.c, R4_2.d, R4_2.f);
            case 18:
                return new h2.f_2(0);
            case 19:
                return q0_2.a;
            case 20:
                {
                    float ignored = W6_2.a;
                    return Boolean.TRUE;
                }
            case 21:
                return new b7_2();
            case 22:
                // Single-file resource: the key, one path with an empty qualifier set, and -1L for
                // both trailing numbers.
                return new Oc.e_2("drawable:empty_state_search", com.bumptech.glide.e_2.K(new Oc.y(EmptySet.INSTANCE, "composeResources/com.soltanix.resources/drawable/empty_state_search.xml", -1L, -1L)));
            case 23:
                // Six variants: five PNG files, each tagged with one density from HDPI to XXXHDPI,
                // and one XML file with no qualifier. The array goes to lb.k.h0, while the
                // single-file cases use e_2.K instead.
                return new Oc.e_2("drawable:ic_launcher", lb.k.h0(new Oc.y[]{new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.HDPI), "composeResources/com.soltanix.resources/drawable-hdpi/ic_launcher.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.MDPI), "composeResources/com.soltanix.resources/drawable-mdpi/ic_launcher.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.XHDPI), "composeResources/com.soltanix.resources/drawable-xhdpi/ic_launcher.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.XXHDPI), "composeResources/com.soltanix.resources/drawable-xxhdpi/ic_launcher.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.XXXHDPI), "composeResources/com.soltanix.resources/drawable-xxxhdpi/ic_launcher.png", -1L, -1L), new Oc.y(EmptySet.INSTANCE, "composeResources/com.soltanix.resources/drawable/ic_launcher.xml", -1L, -1L)}));
            case 24:
                return new Oc.e_2("drawable:ic_launcher_background", com.bumptech.glide.e_2.K(new Oc.y(EmptySet.INSTANCE, "composeResources/com.soltanix.resources/drawable/ic_launcher_background.xml", -1L, -1L)));
            case 25:
                // Same six-variant layout as case 23, for the foreground image files.
                return new Oc.e_2("drawable:ic_launcher_foreground", lb.k.h0(new Oc.y[]{new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.HDPI), "composeResources/com.soltanix.resources/drawable-hdpi/ic_launcher_foreground.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.MDPI), "composeResources/com.soltanix.resources/drawable-mdpi/ic_launcher_foreground.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.XHDPI), "composeResources/com.soltanix.resources/drawable-xhdpi/ic_launcher_foreground.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.XXHDPI), "composeResources/com.soltanix.resources/drawable-xxhdpi/ic_launcher_foreground.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.XXXHDPI), "composeResources/com.soltanix.resources/drawable-xxxhdpi/ic_launcher_foreground.png", -1L, -1L), new Oc.y(EmptySet.INSTANCE, "composeResources/com.soltanix.resources/drawable/ic_launcher_foreground.xml", -1L, -1L)}));
            case 26:
                // Same six-variant layout again, for the round image files.
                return new Oc.e_2("drawable:ic_launcher_round", lb.k.h0(new Oc.y[]{new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.HDPI), "composeResources/com.soltanix.resources/drawable-hdpi/ic_launcher_round.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.MDPI), "composeResources/com.soltanix.resources/drawable-mdpi/ic_launcher_round.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.XHDPI), "composeResources/com.soltanix.resources/drawable-xhdpi/ic_launcher_round.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.XXHDPI), "composeResources/com.soltanix.resources/drawable-xxhdpi/ic_launcher_round.png", -1L, -1L), new Oc.y(com.bumptech.glide.e_2.K(Oc.d_2.XXXHDPI), "composeResources/com.soltanix.resources/drawable-xxxhdpi/ic_launcher_round.png", -1L, -1L), new Oc.y(EmptySet.INSTANCE, "composeResources/com.soltanix.resources/drawable/ic_launcher_round.xml", -1L, -1L)}));
            case 27:
                return new Oc.e_2("drawable:ps_ic_placeholder", com.bumptech.glide.e_2.K(new Oc.y(EmptySet.INSTANCE, "composeResources/com.soltanix.resources/drawable/ps_ic_placeholder.png", -1L, -1L)));
            case 28:
                return new Oc.e_2("drawable:ps_image_placeholder", com.bumptech.glide.e_2.K(new Oc.y(EmptySet.INSTANCE, "composeResources/com.soltanix.resources/drawable/ps_image_placeholder.xml", -1L, -1L)));
            default:
                // Also covers every id outside 0 to 28; the non-ASCII key and file name are used
                // as written.
                return new Oc.e_2("drawable:支付宝logo", com.bumptech.glide.e_2.K(new Oc.y(EmptySet.INSTANCE, "composeResources/com.soltanix.resources/drawable/支付宝logo.png", -1L, -1L)));
        }
    }
}
