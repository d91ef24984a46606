/*
 * Packs many small no-argument actions into one Function0: the id given at construction picks a
 * branch of invoke, and func is the single object that branch casts and works on. Branches build
 * objects (a SQLite open helper, a card, image-loading parts), fire callbacks, copy state between
 * objects, format log and error text, or drain a change observer's pending sets. Both fields are
 * final, so an instance runs the same branch on every call; a func whose type does not fit its
 * branch fails with ClassCastException when invoked.
 */
package app.data;

import A3.k;

import H7.q_2;

import J1.l_2;

import Q0.k0_2;

import U.O_2;

import X.B0_2;
import X.h0_2;

import Z.H0;
import Z.T0_2;
import Z.T_2;
import Z.u_2;
import Z.v_2;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import androidx.lifecycle.X_2;
import androidx.lifecycle.i0_2;

import app.contentdetail.ContentDetailViewModel;
import app.model.ObjectStringPairSecond;
import app.parser.PackedUnit;
import app.parser.PublishRecord;
import app.ui5.MainViewModel;

import coil3.ImageLoader;
import coil3.decode.BitmapFactoryDecoder;
import coil3.gif.GifDecoder;
import coil3.network.ConcurrentRequestStrategy;
import coil3.network.NetworkFetcher;
import coil3.network.ktor3.KtorNetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.request.ImageRequest;

import com.skydoves.landscapist.coil3.CoilImageKt;
import com.skydoves.landscapist.crossfade.s_2;

import document.model.ImageElement;

import drawable.size.ReportCommentCard;
import drawable.size.ThemeTypography;

import h0.u0_2;

import java.util.Arrays;

import kb.Unit;

import zb.Function0;
import zb.Function1;

public final class DispatchCallable implements Function0 {

    /**
     * Branch selector; 0 to 28 have their own cases, and any other value, negatives included,
     * reaches the default branch.
     */
    public final int id;
    /**
     * Captured target of the branch; it is cast only inside invoke, so a type mismatch shows up at
     * call time, not at construction.
     */
    public final Object func;

    public DispatchCallable(int type, Object function) {
        this.id = type;
        this.func = function;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    DatabaseHelper databaseHelper = (DatabaseHelper) this.func;
                    Context context = databaseHelper.context;
                    String name = databaseHelper.name;
                    // A fresh q_2 built with 19 and false, with b cleared to null, goes to the
                    // open helper with the context, name and callback; write-ahead logging is set
                    // before the helper is returned.
                    q_2 refHolder = new q_2(19, false);
                    refHolder.b = null;
                    k callback = databaseHelper.callback;
                    SQLiteOpenHelper helper = new DatabaseOpenHelper(context, name, refHolder, callback);
                    helper.setWriteAheadLoggingEnabled(databaseHelper.writeAheadLoggingEnabled);
                    return helper;
                }
            case 1:
                {
                    zb.g listener = (zb.g) this.func;
                    Integer zero = 0;
                    listener.e(Boolean.FALSE, zero, zero, zero);
                    return Unit.a;
                }
            case 2:
                {
                    h0_2 owner = (h0_2) this.func;
                    B0_2 child = owner.g;
                    // Copies the child's current l value into owner.w as a long; with no child, w
                    // resets to 0.
                    owner.w = child != null ? ((Number) child.l.getValue()).longValue() : 0L;
                    return Unit.a;
                }
            case 3:
                return new ReportCommentCard((ThemeTypography) this.func, 1);
            case 4:
                {
                    Function0 callback = ((T_2) this.func).q0;
                    if (callback != null) {
                        callback.invoke();
                    }
                    // Returns true whether or not q0 was set, so a missing callback looks the same
                    // as one that ran.
                    return Boolean.TRUE;
                }
            case 5:
                {
                    T0_2 node = (T0_2) this.func;
                    // Reads the configuration through l_2.h with key H0.a and stores it on the
                    // node, even when null.
                    v_2 configuration = (v_2) l_2.h(node, H0.a);
                    node.G = configuration;

                    u_2 effect;
                    // The effect is rebuilt from the configuration's context, density, color and
                    // padding; a null configuration leaves both G and X null.
                    if (configuration != null) {
                        Context context = configuration.a;
                        h2.c_2 density = configuration.b;
                        long color = configuration.c;
                        u0_2 padding = configuration.d;
                        effect = new u_2(context, density, color, padding);
                    } else {
                        effect = null;
                    }

                    node.X = effect;
                    return Unit.a;
                }
            case 6:
                return X_2.g((i0_2) this.func);
            case 7:
                return "comments: " + ((ContentDetailViewModel) this.func).rewardCache.size() + " ";
            case 8:
                return ImageLoader.Builder.f((ImageLoader.Builder) this.func);
            case 9:
                return ImageLoader.Builder.b((ob.i_2) this.func);
            case 10:
                return BitmapFactoryDecoder.a((BitmapFactoryDecoder) this.func);
            case 11:
                return GifDecoder.a((GifDecoder) this.func);
            case 12:
                return NetworkFetcher.Factory.a((ImageLoader) this.func);
            case 13:
                return KtorNetworkFetcher.a((ConcurrentRequestStrategy) this.func);
            case 14:
                return OkHttpNetworkFetcher.f((uc.d_2) this.func);
            case 15:
                return CoilImageKt.a((ImageRequest) this.func);
            case 16:
                return ((com.skydoves.landscapist.crossfade.k) this.func).a_4.getValue();
            case 17:
                return ((s_2) this.func).a_4.getValue();
            case 18:
                return ((h2.c_2) this.func).e0(125);
            case 19:
                {
                    d1.a_2 holder = (d1.a_2) this.func;
                    d1.i_2 saver = holder.a;
                    Object value = holder.d;
                    // A holder whose d is still null fails fast here instead of passing null to
                    // the saver.
                    if (value == null) {
                        throw new IllegalArgumentException("Value should be initialized");
                    }
                    return saver.i(holder, value);
                }
            case 20:
                A5.a_2 registry = ((d1.h_2) this.func).c;
                if (registry != null) {
                    // Starts from an empty Bundle built from zero pairs, which the registry's G
                    // call then fills; an empty result is returned as null, as when no registry
                    // exists.
                    Bundle bundle = F5.c_2.K(Arrays.copyOf(new kb.j_2[0] ,0));

                    registry.G(bundle);
                    Bundle savedState = bundle;

                    if (!savedState.isEmpty()) {
                        return savedState;
                    }
                }
                return null;
            case 21:
                ImageElement imageElement = (ImageElement) this.func;
                Integer num = imageElement.width;
                h2.l_2 intSize = null;
                if (num != null) {
                    int intValue = num;
                    Integer num2 = imageElement.height;
                    if (num2 == null) {
                        num2 = null;
                    } else {
                        int intValue2 = num2;
                        // Both dimensions must be present and positive; otherwise intSize stays
                        // null and A receives null.
                        if (intValue > 0 && intValue2 > 0) {
                            // Width goes in the high 32 bits and height in the low 32, so width 3,
                            // height 2 gives 0x0000000300000002; the mask keeps height's sign bit
                            // from spilling upward.
                            intSize = new h2.l_2((((long) intValue) << 32) | (((long) intValue2) & 0xFFFFFFFFL));
                        }
                    }
                }
                return Q0.q_2.A(intSize);
            case 22:
                return "Unexpected end of input: yet to parse " + ((PublishRecord) this.func).remainingInput();
            case 23:
                return "Unexpected end of input: yet to parse '" + ((PackedUnit) this.func).remainingInput + '\'';
            case 24:
                e2.d_2 entry = (e2.d_2) this.func;
                k0_2 store = entry.c;
                // Null is returned when the stored a equals the fixed constant or o1.e_2.e reports
                // true for it; only otherwise is a passed to entry.a.b.
                return (((o1.e_2) store.getValue()).a == 9205357640488583168L || o1.e_2.e(((o1.e_2) store.getValue()).a) ? null : entry.a.b(((o1.e_2) store.getValue()).a));
            case 25:
                f1.t_2 observer = (f1.t_2) this.func;
                // The whole drain repeats while observer.c() returns true, so changes recorded
                // during one pass are handled by another; the lock on g is held for each pass.
                do {
                    synchronized (observer.g) {
                        // The c flag marks a drain in progress, so a pass that finds it set does
                        // nothing; clearing it in finally lets later passes run even if onChanged
                        // throws.
                        if (!observer.c) {
                            observer.c = true;
                            try {
                                R0.e_2 scopeMaps = observer.f;
                                int count = scopeMaps.c;
                                for (int i = 0; i < count; i++) {
                                    f1.s_2 scopeMap = (f1.s_2) scopeMaps.a[i];
                                    O_2 invalidated = scopeMap.g;
                                    Function1 onChanged = scopeMap.a;
                                    Object[] elements = invalidated.b;
                                    long[] metadata = invalidated.a;
                                    // Metadata holds one long of eight control bytes per group;
                                    // lastIndex is length minus 2, so fewer than two longs skips
                                    // the scan.
                                    int lastIndex = metadata.length - 2;
                                    if (lastIndex >= 0) {
                                        int i2 = 0;
                                        while (true) {
                                            long group = metadata[i2];
                                            // A group is skipped when every byte has its high bit
                                            // set and its lowest bit clear; each such byte is 128
                                            // or more, so none passes the element test below.
                                            if (((((~group) << 7) & group) & 0x8080808080808080L) != 0x8080808080808080L) {
                                                // Gives 8 for every group before lastIndex and 7 at
                                                // lastIndex, where the difference is 0 and its
                                                // complement has the sign bit set; the 7 then ends
                                                // the scan through the break below.
                                                int i3 = 8 - ((~(i2 - lastIndex)) >>> 31);
                                                for (int i4 = 0; i4 < i3; i4++) {
                                                    // A control byte below 128 marks a slot holding an
                                                    // element; its index is group times 8 plus byte
                                                    // position, so group 2, byte 3 is element 19.
                                                    if ((255 & group) < 128) {
                                                        onChanged.invoke(elements[(i2 << 3) + i4]);
                                                    }
                                                    group >>= 8;
                                                }
                                                if (i3 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i2 == lastIndex) {
                                                break;
                                            }
                                            i2++;
                                        }
                                    }
                                    invalidated.b();
                                }
                            } finally {
                                observer.c = false;
                            }
                        }
                    }
                } while (observer.c());
                return Unit.a;
            case 26:
                ((Function1) ((Gb.f_2) this.func)).invoke(false);
                return Unit.a;
            case 27:
                return "[ActivityDetail] loadDatePage 跳过 (加载中) date=" + ((Yb.o_2) this.func);
            case 28:
                ((MainViewModel) this.func).refresh();
                return Unit.a;
            default:
                // value is read as an Integer; null is logged as count=0.
                Integer num3 = (Integer) ((ObjectStringPairSecond) this.func).value;
                return "ActivityViewModel.refresh 完成 count=" + (num3 != null ? num3.intValue() : 0);
        }
    }
}
