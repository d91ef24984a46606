/*
 * Packs the arguments of one of several composable calls into eight shared fields and replays them
 * when invoke(composer, n) runs, with kind choosing the branch. Each constructor stores its
 * parameters into first, second, text, model, callback, state and flag. The matching invoke branch
 * casts those same fields back, so the type a field holds depends on kind. Kinds 0 and 3 read n as
 * an int of change bits and either emit their content or call Y on the composer. Kinds 1 and 2
 * ignore n and forward the fields to r4_2.f or ActionButtons.SubmitButton, and any kind other than
 * 0, 1 or 2 takes the default branch.
 */
package app.action;

import J1.D0_2;

import M0.E6;
import M0.b7_2;
import M0.c7_2;
import M0.r4_2;

import Q0.Z0_2;
import Q0.a1_2;

import app.settings2.SettingsScreens;
import app.settings2.SettingsViewModel;
import app.ui.actions.ActionButtons;

import h0.A0_2;
import h0.B0_2;
import h0.F0_2;

public final class ContentLambda implements zb.e_2 {
    /**
     * Picks the invoke branch; the second and third constructors fix it at 0 and 3, while the
     * first takes it from its caller.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Holds a String in kinds 0 and 3 but the p1.X_2 shape in kinds 1 and 2; the other Object
     * fields are reused across kinds the same way.
     */
    public final Object text;
    public final Object model;
    public final Object callback;
    public final Object state;

    /**
     * Used for kinds 1 and 2; the field each parameter lands in must match the cast in that
     * branch, for example shape goes to text and is read back as p1.X_2.
     */
    public ContentLambda(zb.a_2 onClick, h1.r_2 modifier, boolean enabled, p1.X_2 shape, Object colors, Object decoration, Object content, int flags, int kind) {
        this.kind = kind;
        this.first = onClick;
        this.second = modifier;
        this.flag = enabled;
        this.text = shape;
        this.model = colors;
        this.callback = decoration;
        this.state = content;
    }

    public ContentLambda(RegisterViewModel registerViewModel, Long value, String firstText, String secondText, zb.c_2 onChange, Q0.a0_2 mutableState, boolean enabled) {
        this.kind = 0;
        this.first = registerViewModel;
        this.second = value;
        this.text = firstText;
        this.model = secondText;
        this.callback = onChange;
        this.state = mutableState;
        this.flag = enabled;
    }

    public ContentLambda(boolean enabled, zb.c_2 onCheckedChange, SettingsViewModel settingsViewModel, zb.a_2 onConfirm, Mb.B_2 scope, String label, Q0.a0_2 mutableState) {
        this.kind = 3;
        this.flag = enabled;
        this.callback = onCheckedChange;
        this.first = settingsViewModel;
        this.second = onConfirm;
        this.model = scope;
        this.text = label;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        switch (this.kind) {
            case 0: {
                RegisterViewModel registerViewModel = (RegisterViewModel) this.first;
                Long value = (Long) this.second;
                String firstText = (String) this.text;
                String secondText = (String) this.model;
                zb.c_2 onChange = (zb.c_2) this.callback;
                Q0.a0_2 mutableState = (Q0.a0_2) this.state;
                Q0.k composerArg = (Q0.k) composer;
                int changed = (Integer) n;
                // With changed = 2 the low two bits equal 2 and this is false, while 0, 1 or 3
                // give true; only the lowest bit is passed on as forceFlag.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composerArg;
                // When V returns false the branch calls Y instead of emitting anything, and the
                // stored click action is neither read nor replaced.
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    // The single | keeps every check running on each pass, even after one returns
                    // true; the view model goes through j and the five other values go through h.
                    boolean invalid = composerImpl.j(registerViewModel) | composerImpl.h(value) | composerImpl.h(firstText)
                            | composerImpl.h(secondText) | composerImpl.h(onChange) | composerImpl.h(mutableState);
                    Object remembered = composerImpl.S();
                    // A new RegisterClickAction is built only when a check reported true or the
                    // value read by S equals Q0.j_2.a; otherwise the earlier instance is reused,
                    // which keeps onClick the same object across passes.
                    if (invalid || remembered == Q0.j_2.a) {
                        remembered = new RegisterClickAction(registerViewModel, value, firstText, secondText, onChange, mutableState, 0);
                        composerImpl.o0(remembered);
                    }
                    // The value must be a zb.a_2, as the RegisterClickAction stored above is.
                    zb.a_2 onClick = (zb.a_2) remembered;
                    a1.d_2 content = ActionComposables.registerButtonContent;
                    // The constructor's flag is passed as the third argument, next to the click
                    // action and the shared ActionComposables.registerButtonContent.
                    r4_2.b(onClick, null, this.flag, null, null, null, null, null, null, content, composerArg, 805306368, 506);
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
            case 1: {
                zb.a_2 onClick = (zb.a_2) this.first;
                h1.r_2 modifier = (h1.r_2) this.second;
                p1.X_2 shape = (p1.X_2) this.text;
                M0.U_2 colors = (M0.U_2) this.model;
                M0.X_2 decoration = (M0.X_2) this.callback;
                a1.d_2 content = (a1.d_2) this.state;
                Q0.k composerArg = (Q0.k) composer;
                // The change bits come from a fixed constant through Q0.q_2.M rather than from n,
                // which this branch never reads.
                int changed = Q0.q_2.M(12582961);
                r4_2.f(onClick, modifier, this.flag, shape, colors, decoration, content, composerArg, changed);
                break;
            }
            case 2: {
                zb.a_2 onClick = (zb.a_2) this.first;
                h1.r_2 modifier = (h1.r_2) this.second;
                p1.X_2 shape = (p1.X_2) this.text;
                M0.I colors = (M0.I) this.model;
                Z.H_2 border = (Z.H_2) this.callback;
                h0.u0_2 contentPadding = (h0.u0_2) this.state;
                Q0.k composerArg = (Q0.k) composer;
                // Follows the same pattern as kind 1 with a different constant; the submit button
                // also takes a border and content padding.
                int changed = Q0.q_2.M(805306369);
                ActionButtons.SubmitButton(onClick, modifier, this.flag, shape, colors, border, contentPadding, composerArg, changed);
                break;
            }
            default: {
                // Reached for kind 3 and for any kind above 3 or below 0, with the fields read in
                // the layout of the third constructor.
                zb.c_2 onCheckedChange = (zb.c_2) this.callback;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
                zb.a_2 onConfirm = (zb.a_2) this.second;
                Mb.B_2 scope = (Mb.B_2) this.model;
                String label = (String) this.text;
                Z0_2 checkedState = (Z0_2) this.state;
                Q0.k composerArg = (Q0.k) composer;
                int changed = (Integer) n;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composerArg;
                D0_2 applier = composerImpl.a;
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    // Outer column holding the notice row and the confirm button
                    h1.o_2 modifierCompanion = h1.o_2.a;
                    h1.r_2 columnModifier = h0.b_2.I(F0_2.d(modifierCompanion, 1.0F), h0.b_2.e);
                    h1.h_2 horizontalAlignment = h1.c_2.G;
                    h0.x_2 columnPolicy = h0.w_2.a(h0.k.c, horizontalAlignment, composerArg, 48);
                    // Taken from composerImpl.T before the node is started, then stored through
                    // setHash once the node exists.
                    int columnHash = Long.hashCode(composerImpl.T);
                    Q0.o0_2 columnLocals = composerImpl.m();
                    h1.r_2 materializedColumn = h1.a_2.c(composerArg, columnModifier);
                    J1.h_2.V.getClass();
                    J1.f_2 nodeFactory = J1.g.b;
                    // When S is true a new node is made from nodeFactory, otherwise r0 is called;
                    // either way the measure policy, locals, hash and modifier are set next, in
                    // that order.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    J1.e_2 setMeasurePolicy = J1.g.f;
                    Q0.q_2.J(composerArg, columnPolicy, setMeasurePolicy);
                    J1.e_2 setLocals = J1.g.e;
                    Q0.q_2.J(composerArg, columnLocals, setLocals);
                    Integer columnHashBoxed = columnHash;
                    J1.e_2 setHash = J1.g.g;
                    Q0.q_2.J(composerArg, columnHashBoxed, setHash);
                    J1.d_2 applyHash = J1.g.h;
                    Q0.q_2.F(composerArg, applyHash);
                    J1.e_2 setModifier = J1.g.d;
                    Q0.q_2.J(composerArg, materializedColumn, setModifier);
                    // Toggleable row with the checkbox and the notice text
                    R1.k role = new R1.k(1);
                    boolean enabled = this.flag;
                    // The row's modifier carries flag, role and onCheckedChange, so the whole row
                    // receives the toggle callback rather than only the checkbox.
                    h1.r_2 rowModifier = h0.b_2.z(o0.c_2.e(enabled, role, onCheckedChange), 0.0F, 8, 1);
                    h1.i_2 verticalAlignment = h1.c_2.B;
                    B0_2 rowPolicy = A0_2.a(h0.k.a, verticalAlignment, composerArg, 48);
                    int rowHash = Long.hashCode(composerImpl.T);
                    Q0.o0_2 rowLocals = composerImpl.m();
                    h1.r_2 materializedRow = h1.a_2.c(composerArg, rowModifier);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    Q0.q_2.J(composerArg, rowPolicy, setMeasurePolicy);
                    Q0.q_2.J(composerArg, rowLocals, setLocals);
                    // Does in one call the hash store and the applyHash step that the column did
                    // with two separate calls.
                    o3.n_2.f(rowHash, composerArg, setHash, composerArg, applyHash);
                    Q0.q_2.J(composerArg, materializedRow, setModifier);
                    // The checkbox value comes from the flag field, and the modifier adds the tag
                    // "TermOfCancellation".
                    M0.h0_2.a(enabled, null, K1.L_2.v(modifierCompanion, "TermOfCancellation"), false, null, composerArg, 432, 56);
                    a1_2 typographyLocal = c7_2.a;
                    // The fixed notice text is styled with field l of the b7_2 read through c7_2.a
                    // from the composer.
                    E6.b("\u6211\u5df2\u9605\u8bfb\u5e76\u77e5\u6653\u4ee5\u4e0a\u300a\u793a\u4f8b\u8d26\u53f7\u6ce8\u9500\u987b\u77e5\u300b",
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((b7_2) ((Q0.H_2) composerArg).a(typographyLocal)).l, composerArg, 6, 0, 131070);
                    // Closes the row; the later q(true) closes the column, matching the two h0
                    // calls in order.
                    composerImpl.q(true);
                    // The SwitchLambda is rebuilt only when one of these four checks reports true
                    // or the value read by S equals Q0.j_2.a; flag and checkedState are not
                    // checked here, since they only reach the button's enabled argument.
                    boolean invalid = composerImpl.j(settingsViewModel) | composerImpl.h(onConfirm) | composerImpl.j(scope) | composerImpl.h(label);
                    Object remembered = composerImpl.S();
                    if (invalid || remembered == Q0.j_2.a) {
                        SwitchLambda switchLambda = new SwitchLambda(settingsViewModel, onConfirm, scope, label, 23);
                        composerImpl.o0(switchLambda);
                        remembered = switchLambda;
                    }
                    // The button is enabled only when checkedState's value is false and flag is
                    // true; for example, flag true with checkedState true gives false.
                    ActionButtons.PrimaryButton((zb.a_2) remembered, K1.L_2.v(modifierCompanion, "AccountCancellationButton"),
                            !(Boolean) checkedState.getValue() && enabled,
                            null, null, null, null, null, SettingsScreens.settingLambdaX, composerArg, 805306416, 504);
                    composerImpl.q(true);
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
        }
        // Reached only by kinds 1 and 2, whose branches break instead of returning.
        return kb.z_2.a;
    }
}
