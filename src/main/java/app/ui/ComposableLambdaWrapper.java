/*
 * Serves as one two-argument callback, taking a composer and an int flags value, behind many
 * composable call sites. The classId picks which composable receives the two stored objects and
 * the stored int. Most branches cast $loadData and $ListSortByVm to the types the target expects
 * and forward Q0.q_2.M of the stored int, usually with bit 1 set. Branches 2, 8 and 16 read the
 * incoming int themselves and either emit content or call Y. The four constructors differ only in
 * argument order, and the one taking a modifier and a function fixes classId to 11.
 */
package app.ui;

import M0.E6;
import M0.e6_2;

import Q0.Z0_2;
import Q0.a0_2;
import Q0.o0_2;
import Q0.t0_2;

import U1.Y_2;

import app.cache.relation.ContentSimpleWithAuthorsSimple;
import app.config.Route;
import app.lambdas.TextContentLambda;
import app.navigation.ReportScreens;
import app.ui2.TextKt;
import app.ui3.FormComposables;
import app.ui3.IntegerCallbackAction;

import h0.A0_2;
import h0.B0_2;

import java.util.List;

import app.scroll.Q_2;

public final class ComposableLambdaWrapper implements zb.e_2 {
    /**
     * Its meaning depends on the branch: it may be forwarded flags, the counter argument in case
     * 2, the selected index in case 8, or the item index passed to d in cases 14 to 17.
     */
    public final int $$changed;
    /**
     * Holds a value of whatever type the selected branch casts it to. A value of the wrong type
     * fails with ClassCastException only when invoke runs.
     */
    public final Object $ListSortByVm;
    public final Object $loadData;
    public final int classId;

    /**
     * The first object goes to $loadData and the second, which comes after the int, to
     * $ListSortByVm.
     */
    public ComposableLambdaWrapper(Object obj, int i, Object obj2, int i2) {
        this.classId = i2;
        this.$ListSortByVm = obj2;
        this.$loadData = obj;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Q0.k composer = (Q0.k) obj;
        switch (i) {
            case 0:
                // ORing with 1 sets the lowest bit before M processes it. Most branches forward
                // flags this way.
                ContentRows.ContentRow((ContentSimpleWithAuthorsSimple) this.$loadData, (h1.r_2) this.$ListSortByVm, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 1:
                // Unlike case 0, this branch passes M(1) as the flags and hands $$changed
                // separately as the last argument.
                ContentRows.SelectableContentRow((ContentSimpleWithAuthorsSimple) this.$loadData, (zb.c_2) this.$ListSortByVm, composer, Q0.q_2.M(1), this.$$changed);
                break;
            case 2: {
                String input = (String) this.$loadData;
                Z0_2 textState = (a0_2) this.$ListSortByVm;
                int intValue = (Integer) obj2;
                // The lowest two bits decide rendering. An incoming 2 gives shouldRender false and
                // flag 0, while 3 gives true and 1. When V returns false, the branch calls Y and
                // emits nothing.
                boolean shouldRender = (intValue & 3) != 2;
                int flag = intValue & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(flag, shouldRender)) {
                    // Column holding the text and a counter for the input's length
                    B0_2 measurePolicy = A0_2.a(h0.k.a, h1.c_2.A, composer, 0);
                    int hashCode = Long.hashCode(composerImpl.T);
                    o0_2 localMap = composerImpl.m();
                    h1.r_2 modifier = h1.a_2.c(composer, h1.o_2.a);
                    J1.h_2.V.getClass();
                    J1.f_2 nodeFactory = J1.g.b;
                    // If composerImpl.S is set, a new node is created from nodeFactory. Otherwise
                    // r0 is called on the composer.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    // These calls store the measure policy, local map, hash and modifier through
                    // the J1.g slots before any child is emitted.
                    Q0.q_2.J(composer, measurePolicy, J1.g.f);
                    Q0.q_2.J(composer, localMap, J1.g.e);
                    Q0.q_2.J(composer, hashCode, J1.g.g);
                    Q0.q_2.F(composer, J1.g.h);
                    Q0.q_2.J(composer, modifier, J1.g.d);
                    // The displayed text is textState's current value, not input. Input
                    // contributes only its length to the counter below.
                    E6.b((String) textState.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                    // For example, an input of "abc" sends 3 to LengthCounter, together with
                    // $$changed.
                    FormComposables.LengthCounter(input.length(), this.$$changed, 0, composer);
                    // This call ends what h0 began. Both children must stay between the two calls.
                    composerImpl.q(true);
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
            case 3:
                E6.a((Y_2) this.$loadData, (zb.e_2) this.$ListSortByVm, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 4:
                Q0.q_2.a((t0_2) this.$loadData, (zb.e_2) this.$ListSortByVm, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 5:
                Q0.q_2.b((t0_2[]) this.$loadData, (zb.e_2) this.$ListSortByVm, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 6:
                FormComposables.TextButtonRow((String) this.$loadData, (zb.a_2) this.$ListSortByVm, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 7:
                FormComposables.RouteRow((Route) this.$loadData, (String) this.$ListSortByVm, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 8: {
                Iterable labels = (List) this.$loadData;
                zb.c_2 onSelect = (zb.c_2) this.$ListSortByVm;
                int intValue = (Integer) obj2;
                boolean shouldRender = (intValue & 3) != 2;
                int flag = intValue & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(flag, shouldRender)) {
                    // One selectable item per label; the one at index $$changed is selected
                    int index = 0;
                    for (Object item : labels) {
                        int nextIndex = index + 1;
                        // The index goes negative only if it wraps past Integer.MAX_VALUE. In that
                        // case the helper is called and a null throw raises NullPointerException.
                        if (index < 0) {
                            com.bumptech.glide.c_2.V();
                            throw null;
                        }
                        String label = (String) item;
                        // With labels ["A","B","C"] and $$changed equal to 1, only "B" is
                        // selected. A value outside 0 to size-1 selects none.
                        boolean selected = index == this.$$changed;
                        // The non-short-circuit | makes both h and f run on every pass. The cached
                        // click action from S is reused unless onSelect or index changed or the
                        // slot holds Q0.j_2.a. In those cases a new IntegerCallbackAction is built
                        // and stored with o0.
                        boolean changed = composerImpl.h(onSelect) | composerImpl.f(index);
                        Object onClick = composerImpl.S();
                        if (changed || onClick == Q0.j_2.a) {
                            onClick = new IntegerCallbackAction(onSelect, index, 0);
                            composerImpl.o0(onClick);
                        }
                        // Each label is drawn by a TextContentLambda with classId 19, wrapped by
                        // a1.i_2.d under a fixed key.
                        e6_2.b(selected, (zb.a_2) onClick, null, false, a1.i_2.d(-646253558, new TextContentLambda(label, 19), composer), 0L, 0L,
                                composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
            case 9:
                TextKt.TitleText((String) this.$loadData, (h1.r_2) this.$ListSortByVm, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 10: {
                X.B0_2 content = (X.B0_2) this.$loadData;
                int changed = Q0.q_2.M(this.$$changed | 1);
                // This branch forwards $ListSortByVm unchanged as the content's argument.
                content.a(this.$ListSortByVm, composer, changed);
                break;
            }
            case 11:
                Z.z_2.b((h1.r_2) this.$ListSortByVm, (zb.c_2) this.$loadData, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 12: {
                r4.z_2 navController = (r4.z_2) this.$loadData;
                int changed = Q0.q_2.M(1);
                // As in case 1, the flags are M(1) and $$changed travels as a separate final
                // argument.
                ReportScreens.ReportScreen(navController, this.$ListSortByVm, composer, changed, this.$$changed);
                break;
            }
            case 13: {
                a1.d_2 lambda = (a1.d_2) this.$loadData;
                // Here 1 is ORed after M rather than before it, as the other branches do.
                int changed = Q0.q_2.M(this.$$changed) | 1;
                lambda.c(this.$ListSortByVm, composer, changed);
                break;
            }
            case 14: {
                j0.h_2 itemProvider = (j0.h_2) this.$loadData;
                int changed = Q0.q_2.M(1);
                // Cases 14, 15 and 17 pass $$changed as the first argument to d, with M(1) as the
                // flags.
                itemProvider.d(this.$$changed, this.$ListSortByVm, composer, changed);
                break;
            }
            case 15: {
                k0.g itemProvider = (k0.g) this.$loadData;
                int changed = Q0.q_2.M(1);
                itemProvider.d(this.$$changed, this.$ListSortByVm, composer, changed);
                break;
            }
            case 16: {
                Q_2 itemProvider = (Q_2) this.$loadData;
                int intValue = (Integer) obj2;
                boolean shouldRender = (intValue & 3) != 2;
                int flag = intValue & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(flag, shouldRender)) {
                    // Unlike cases 14, 15 and 17, this branch runs only when the render check
                    // passes, and it passes 0 as the flags.
                    itemProvider.d(this.$$changed, this.$ListSortByVm, composer, 0);
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
            case 17: {
                m0.t_2 itemProvider = (m0.t_2) this.$loadData;
                int changed = Q0.q_2.M(1);
                itemProvider.d(this.$$changed, this.$ListSortByVm, composer, changed);
                break;
            }
            default:
                // Any classId above 17 or below 0 ends here and needs a U1.g and a List in the two
                // slots.
                q0.d_2.a((U1.g) this.$loadData, (List) this.$ListSortByVm, composer, Q0.q_2.M(this.$$changed | 1));
                break;
        }
        return kb.z_2.a;
    }

    /**
     * Places the function in $loadData and the modifier in $ListSortByVm, which matches the casts
     * in case 11.
     */
    public ComposableLambdaWrapper(h1.r_2 modifier2, zb.c_2 function1, int i) {
        this.classId = 11;
        this.$ListSortByVm = modifier2;
        this.$loadData = function1;
        this.$$changed = i;
    }

    public ComposableLambdaWrapper(Object obj, Object obj2, int i, int i2) {
        this.classId = i2;
        this.$loadData = obj;
        this.$ListSortByVm = obj2;
        this.$$changed = i;
    }

    /**
     * The fourth argument becomes $$changed and the fifth the classId.
     */
    public ComposableLambdaWrapper(Object obj, Object obj2, int i, int i2, int i3) {
        this.classId = i3;
        this.$loadData = obj;
        this.$ListSortByVm = obj2;
        this.$$changed = i2;
    }

    /**
     * This constructor pairs with case 16, which casts $loadData to Q_2.
     */
    public ComposableLambdaWrapper(Q_2 itemProvider, int i, Object obj, int i2, int i3) {
        this.classId = i3;
        this.$loadData = itemProvider;
        this.$$changed = i;
        this.$ListSortByVm = obj;
    }
}
