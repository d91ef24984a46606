/*
 * Draws the body of the reward sheet as a Compose content lambda. Under the user header it shows a
 * row of 5, 8 and 20 preset buttons. When expandedState is true it adds a row of 50, 100 and 200
 * and a custom amount field; otherwise it shows a button that expands the sheet. A WeChat Pay and
 * Alipay selector follows, then the reward summary and a pay button. Preset clicks update
 * amountState through FontSizeAction, and the pay button builds a PayClickAction from the captured
 * amount, ids and selected pay method.
 */
package app.reward;

import android.content.Context;

import E0.L_2;

import J1.D0_2;

import M0.r4_2;
import M0.z6_2;

import Q0.H_2;
import Q0.a0_2;
import Q0.g0_2;
import Q0.o0_2;

import app.common.StateAction;
import app.common.SupportingText;

import app.entity.UserEntity;

import app.payment.PayMethod;

import app.state.ValidationLimits;

import app.ui3.AccountScreensKt;
import app.ui3.ProfileComposables;

import h0.A0_2;
import h0.B0_2;
import h0.F0_2;

import kb.Unit;

import q0.f0_2;

public final class RewardSheetContent implements zb.Function2 {
    public final UserEntity user;
    public final a0_2 customAmountText;
    public final a0_2 amountError;
    public final a0_2 expandedState;
    public final RewardViewModel viewModel;
    public final long userId;
    public final long orderId;
    /**
     * The amount captured when this lambda was built; it drives which preset shows as selected and
     * whether pay is enabled.
     */
    public final float amount;
    public final Context context;
    public final Mb.B_2 coroutineScope;
    public final zb.Function0 onDismiss;
    public final g0_2 amountState;
    /**
     * Passed to SupportingText for the custom amount field; it is not used to enable the pay
     * button.
     */
    public final Float maxAmount;
    public final a0_2 payMethodState;

    public RewardSheetContent(UserEntity user, a0_2 customAmountText, a0_2 amountError, a0_2 expandedState,
            RewardViewModel viewModel, long userId, long orderId, float amount, Context context,
            Mb.B_2 coroutineScope, zb.Function0 onDismiss, g0_2 amountState, Float maxAmount,
            a0_2 payMethodState) {
        this.user = user;
        this.customAmountText = customAmountText;
        this.amountError = amountError;
        this.expandedState = expandedState;
        this.viewModel = viewModel;
        this.userId = userId;
        this.orderId = orderId;
        this.amount = amount;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.onDismiss = onDismiss;
        this.amountState = amountState;
        this.maxAmount = maxAmount;
        this.payMethodState = payMethodState;
    }

    @Override // zb.Function2
    public final Object invoke(Object p0, Object p1) {
        Q0.k composer = (Q0.k) p0;
        // Compose's changed bits: the low two bits equal to 2 mean the inputs are unchanged, so
        // drawing may be skipped.
        int changed = (Integer) p1;
        boolean shouldCompose = (changed & 3) != 2;
        int skipFlag = changed & 1;
        H_2 composerImpl = (H_2) composer;
        D0_2 applier = composerImpl.a;
        // When the composer reports a skip, the whole body is passed over and Y() runs in the else
        // branch.
        if (composerImpl.V(skipFlag, shouldCompose)) {
            RewardWidgets.RewardUserHeader(user, composer, 0);
            AccountScreensKt.VerticalSpacerSmall(composer, 0);
            h1.o_2 modifier = h1.o_2.a;
            h1.r_2 rowModifier = o0.c_2.c(F0_2.d(modifier, 1.0F));
            B0.n_2 arrangement = h0.k.g;
            h1.i_2 verticalAlignment = h1.c_2.A;
            B0_2 rowMeasurePolicy = A0_2.a(arrangement, verticalAlignment, composer, 6);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            o0_2 localMap = composerImpl.m();
            h1.r_2 materializedModifier = h1.a_2.c(composer, rowModifier);
            J1.f_2 nodeConstructor = J1.g.b;
            // Starts the row node. When the composer is inserting, the node is created with
            // nodeConstructor; otherwise r0 reuses the existing node.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            J1.e_2 setMeasurePolicy = J1.g.f;
            // Measure policy, local map, key hash and modifier are written in this order on each
            // pass; the key hash is applied through applyCompositeKeyHash right after it is set.
            Q0.q_2.J(composer, rowMeasurePolicy, setMeasurePolicy);
            J1.e_2 setLocalMap = J1.g.e;
            Q0.q_2.J(composer, localMap, setLocalMap);
            Integer boxedKeyHash = compositeKeyHash;
            J1.e_2 setCompositeKeyHash = J1.g.g;
            Q0.q_2.J(composer, boxedKeyHash, setCompositeKeyHash);
            J1.d_2 applyCompositeKeyHash = J1.g.h;
            Q0.q_2.F(composer, applyCompositeKeyHash);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(composer, materializedModifier, setModifier);
            float amount = this.amount;
            // Selection uses exact float equality; for example, an amount of 8.0 lights only the
            // "8" button and 7.5 lights none.
            boolean selected5 = amount == 5.0F;
            g0_2 amountState = this.amountState;
            boolean amountChanged = composerImpl.h(amountState);
            a0_2 amountText = this.customAmountText;
            // The remembered click handler is rebuilt only when amountState or amountText changed,
            // or when the slot is empty on first composition; otherwise the stored instance is
            // reused.
            boolean invalid5 = amountChanged | composerImpl.h(amountText);
            Object action5 = composerImpl.S();
            Q0.c_2 empty = Q0.j_2.a;
            if (invalid5 || action5 == empty) {
                // switchId 5 is outside 0 to 4, so FontSizeAction's default branch sets 5.
                action5 = new FontSizeAction(amountState, amountText, 5);
                composerImpl.o0(action5);
            }
            RewardScreenKt.RewardButton(384, composer, "5", (zb.Function0) action5, selected5);
            boolean selected8 = amount == 8.0F;
            boolean invalid8 = composerImpl.h(amountState) | composerImpl.h(amountText);
            Object action8 = composerImpl.S();
            if (invalid8 || action8 == empty) {
                action8 = new FontSizeAction(amountState, amountText, 0);
                composerImpl.o0(action8);
            }
            RewardScreenKt.RewardButton(384, composer, "8", (zb.Function0) action8, selected8);
            boolean selected20 = amount == 20.0F;
            boolean invalid20 = composerImpl.h(amountState) | composerImpl.h(amountText);
            Object action20 = composerImpl.S();
            if (invalid20 || action20 == empty) {
                action20 = new FontSizeAction(amountState, amountText, 1);
                composerImpl.o0(action20);
            }
            RewardScreenKt.RewardButton(384, composer, "20", (zb.Function0) action20, selected20);
            // q(true) closes the row opened above and must pair with that h0 call.
            composerImpl.q(true);
            AccountScreensKt.VerticalSpacerMedium(composer, 0);
            a0_2 expanded = expandedState;
            if ((Boolean) expanded.getValue()) {
                // The two branches open groups with different keys, so switching between collapsed
                // and expanded replaces the subtree instead of reusing mismatched slots.
                composerImpl.e0(-772019431);
                h1.r_2 expandedRowModifier = o0.c_2.c(F0_2.d(modifier, 1.0F));
                B0_2 expandedRowPolicy = A0_2.a(arrangement, verticalAlignment, composer, 6);
                int expandedKeyHash = Long.hashCode(composerImpl.T);
                o0_2 expandedLocalMap = composerImpl.m();
                h1.r_2 expandedMaterialized = h1.a_2.c(composer, expandedRowModifier);
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeConstructor);
                } else {
                    composerImpl.r0();
                }
                Q0.q_2.J(composer, expandedRowPolicy, setMeasurePolicy);
                Q0.q_2.J(composer, expandedLocalMap, setLocalMap);
                // Does the same key-hash set and apply as the first row, in one call.
                o3.n_2.f(expandedKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                Q0.q_2.J(composer, expandedMaterialized, setModifier);
                boolean selected50 = amount == 50.0F;
                boolean invalid50 = composerImpl.h(amountState) | composerImpl.h(amountText);
                Object action50 = composerImpl.S();
                if (invalid50 || action50 == empty) {
                    action50 = new FontSizeAction(amountState, amountText, 2);
                    composerImpl.o0(action50);
                }
                RewardScreenKt.RewardButton(384, composer, "50", (zb.Function0) action50, selected50);
                boolean selected100 = amount == 100.0F;
                boolean invalid100 = composerImpl.h(amountState) | composerImpl.h(amountText);
                Object action100 = composerImpl.S();
                if (invalid100 || action100 == empty) {
                    action100 = new FontSizeAction(amountState, amountText, 3);
                    composerImpl.o0(action100);
                }
                RewardScreenKt.RewardButton(384, composer, "100", (zb.Function0) action100, selected100);
                boolean selected200 = amount == 200.0F;
                boolean invalid200 = composerImpl.h(amountState) | composerImpl.h(amountText);
                Object action200 = composerImpl.S();
                if (invalid200 || action200 == empty) {
                    action200 = new FontSizeAction(amountState, amountText, 4);
                    composerImpl.o0(action200);
                }
                RewardScreenKt.RewardButton(384, composer, "200", (zb.Function0) action200, selected200);
                composerImpl.q(true);
                AccountScreensKt.VerticalSpacerMedium(composer, 0);
                // The custom field shows amountText, which every preset click resets to an empty
                // string.
                String text = (String) amountText.getValue();
                boolean textChanged = composerImpl.h(amountText);
                a0_2 error = amountError;
                boolean invalidInput = textChanged | composerImpl.h(error);
                Object inputHandler = composerImpl.S();
                if (invalidInput || inputHandler == empty) {
                    // AmountInputHandler gets both the text and the error state, so typing can
                    // update the error flag that drives the field's error display below.
                    inputHandler = new AmountInputHandler(amountText, error, 0);
                    composerImpl.o0(inputHandler);
                }
                // The field's error flag comes from amountError's current value, and
                // SupportingText receives maxAmount and the same error state.
                z6_2.a(text, (zb.Function1) inputHandler, null, false, false, null, null,
                        RewardWidgets.amountPlaceholder, RewardWidgets.amountLeadingIcon, null,
                        a1.i_2.d(696807045, new SupportingText(7, maxAmount, error), composer),
                        (Boolean) error.getValue(), null, f0_2.a(3, 0, 123), null, true, 0, 0, null, null, composer,
                        113246208, 12583296, 0, 8212092);
                composerImpl.q(false);
            } else {
                composerImpl.e0(-769733770);
                boolean expandedChanged = composerImpl.h(expanded);
                Object expandAction = composerImpl.S();
                if (expandedChanged || expandAction == empty) {
                    // The expand button's action is remembered keyed only on expandedState;
                    // StateAction gets that state and the id 10.
                    expandAction = new StateAction(expanded, 10);
                    composerImpl.o0(expandAction);
                }
                r4_2.y((zb.Function0) expandAction, null, false, null, null, null,
                        RewardWidgets.customAmountButtonContent, composer, 805306368, 510);
                composerImpl.q(false);
            }
            // The pay method options are laid out in a column that uses h0.k.c arrangement and
            // h1.c_2.F alignment.
            h1.r_2 payMethodModifier = o0.c_2.c(modifier);
            h0.x_2 payMethodPolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0);
            int payMethodKeyHash = Long.hashCode(composerImpl.T);
            o0_2 payMethodLocalMap = composerImpl.m();
            h1.r_2 payMethodMaterialized = h1.a_2.c(composer, payMethodModifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor);
            } else {
                composerImpl.r0();
            }
            Q0.q_2.J(composer, payMethodPolicy, setMeasurePolicy);
            Q0.q_2.J(composer, payMethodLocalMap, setLocalMap);
            o3.n_2.f(payMethodKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            Q0.q_2.J(composer, payMethodMaterialized, setModifier);
            PayMethod weixinPay = PayMethod.WeixinPay;
            a0_2 payMethod = payMethodState;
            PayMethod selectedMethod = (PayMethod) payMethod.getValue();
            Object weixinSelect = composerImpl.S();
            // Each selector is created only when its slot is empty, with no change check, so it
            // keeps the payMethodState instance captured at first composition.
            if (weixinSelect == empty) {
                weixinSelect = new L_2(payMethod, 2);
                composerImpl.o0(weixinSelect);
            }
            // Each option gets its own PayMethod plus the current selection, so exactly one option
            // matches when the state holds WeixinPay or AliPay.
            RewardWidgets.PayMethodOption(weixinPay, selectedMethod, (zb.Function1) weixinSelect, composer, 390);
            PayMethod aliPay = PayMethod.AliPay;
            PayMethod selectedMethod2 = (PayMethod) payMethod.getValue();
            Object aliSelect = composerImpl.S();
            if (aliSelect == empty) {
                aliSelect = new L_2(payMethod, 1);
                composerImpl.o0(aliSelect);
            }
            RewardWidgets.PayMethodOption(aliPay, selectedMethod2, (zb.Function1) aliSelect, composer, 390);
            composerImpl.q(true);
            float spacing = 8;
            AccountScreensKt.VerticalSpacer(spacing, composer, 6);
            RewardViewModel viewModel = this.viewModel;
            // The summary reads from the view model directly instead of from values captured in
            // this lambda.
            ProfileComposables.RewardSummary(viewModel, composer, 0);
            AccountScreensKt.VerticalSpacer(spacing, composer, 6);
            boolean viewModelChanged = composerImpl.j(viewModel);
            long userId = this.userId;
            boolean userChanged = viewModelChanged | composerImpl.g(userId);
            long orderId = this.orderId;
            // The pay handler's keys include viewModel, userId, orderId and amount, and continue
            // below with context, scope and onDismiss; a change in any of them rebuilds it.
            boolean amountInputsChanged = userChanged | composerImpl.g(orderId) | composerImpl.e(amount);
            Context context = this.context;
            boolean contextChanged = amountInputsChanged | composerImpl.j(context);
            Mb.B_2 scope = coroutineScope;
            boolean scopeChanged = contextChanged | composerImpl.j(scope);
            zb.Function0 dismiss = onDismiss;
            boolean invalidPay = scopeChanged | composerImpl.h(dismiss);
            Object payAction = composerImpl.S();
            float payAmount;
            if (!invalidPay && payAction != empty) {
                // When the stored handler is reused, payAmount still takes the current amount, so
                // the enabled check below always uses this pass's value.
                payAmount = amount;
            } else {
                // payMethodState is passed as the state object rather than its current value, so
                // the handler can read the selection at click time; it is not part of the change
                // keys above.
                payAction = new PayClickAction(viewModel, userId, orderId, payAmount = amount, context, scope, dismiss,
                        payMethod);
                composerImpl.o0(payAction);
            }
            zb.Function0 onPay = (zb.Function0) payAction;
            // Full-width modifier that carries the string "RewardPayButton".
            h1.r_2 payButtonModifier = K1.L_2.v(F0_2.d(modifier, 1.0F), "RewardPayButton");
            float minAmount = ValidationLimits.minAmount();
            // Enabled only when minAmount <= payAmount <= maxAmount, both bounds inclusive; an
            // amount outside the ValidationLimits range still renders the button, disabled.
            r4_2.b(onPay, payButtonModifier, payAmount <= ValidationLimits.maxAmount() && minAmount <= payAmount,
                    null, null, null, null, null, null, RewardWidgets.payButtonContent, composer, 805306416, 504);
            AccountScreensKt.VerticalSpacer(100, composer, 6);
        } else {
            composerImpl.Y();
        }
        return Unit.a;
    }
}
