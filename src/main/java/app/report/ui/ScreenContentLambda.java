/*
 * Dispatches one two-argument call to one of thirty UI bodies chosen by caseIndex. Cases 0 to 28
 * each own a branch, and any other index, negatives included, falls to the default, which draws
 * SettingsFooter. The first argument is always cast to Q0.k and passed down as the composer.
 * Twenty-five branches also unbox the second argument as an int and test its bits before drawing;
 * cases 3, 4, 5, 7 and 8 ignore it and pass Q0.q_2.M(1) instead. No field but caseIndex is kept,
 * so one instance draws the same body on every call.
 */
package app.report.ui;

import app.publish.VideoPublishScreens;

import M0.E6;
import M0.d2;

import androidx.datastore.preferences.protobuf.i0_2;

import app.strings.StringResources2;

import app.ui.actions.ActionButtons;

import app.action.ItemDisplay;

import app.pages.PageSections;

import app.settings2.SettingsScreens;

import app.contentdetail.ContentDetailComposables;

import app.demo.ui.DemoScreens;

public final class ScreenContentLambda implements zb.e_2 {
    /**
     * Set once by a constructor and never changed; it is the only input that picks a branch.
     */
    public final int caseIndex;

    public ScreenContentLambda(int i) {
        this.caseIndex = i;
    }

    // Each case is its own composable lambda; the low bits of the changed flags decide whether it may be skipped.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Q0.k composer = (Q0.k) obj;
                // The cast throws if the second argument is not an Integer, and unboxing throws
                // NullPointerException if it is null; the same holds for every flag-checking
                // branch below.
                int changed = (Integer) obj2;
                // Worked values: changed 2 passes 0 and false, changed 3 passes 1 and true, and
                // changed 0 passes 0 and true. Only when V returns false does the branch call Y
                // instead of drawing.
                if (((Q0.H_2) composer).V(changed & 1, (changed & 3) != 2)) {
                    // The text is a fixed literal, so this branch shows the same label every time;
                    // every argument but the text, the composer and the trailing ints is null,
                    // zero or false.
                    E6.b("附加信息", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    ((Q0.H_2) composer).Y();
                }
                return kb.z_2.a;
            case 1:
                Q0.k composer2 = (Q0.k) obj;
                int changed2 = (Integer) obj2;
                if (((Q0.H_2) composer2).V(changed2 & 1, (changed2 & 3) != 2)) {
                    // Same body as cases 10 and 12.
                    ActionButtons.DefaultBackButton(null, composer2, 0);
                } else {
                    ((Q0.H_2) composer2).Y();
                }
                return kb.z_2.a;
            case 2:
                Q0.k composer3 = (Q0.k) obj;
                int changed3 = (Integer) obj2;
                if (((Q0.H_2) composer3).V(changed3 & 1, (changed3 & 3) != 2)) {
                    // Both slot arguments are static fields on ReportScreens, so what fills them
                    // is decided there, not here.
                    M0.x_2.d(ReportScreens.topBarTitle, null, ReportScreens.topBarNavigationIcon, null, 0.0F, null, null, null, composer3, 390, 250);
                } else {
                    ((Q0.H_2) composer3).Y();
                }
                return kb.z_2.a;
            case 3:
                // Cases 3, 4, 5, 7 and 8 never read obj2, so a null or non-Integer second argument
                // does not throw in these branches.
                ReportScreens.ReportScreen((Q0.k) obj, Q0.q_2.M(1));
                return kb.z_2.a;
            case 4:
                // Case 24 reaches the same ReportContent, but passes 0 and runs only after the
                // flag check.
                ReportScreens.ReportContent((Q0.k) obj, Q0.q_2.M(1));
                return kb.z_2.a;
            case 5:
                ReportScreens.ReportSection((Q0.k) obj, Q0.q_2.M(1));
                return kb.z_2.a;
            case 6:
                Q0.k composer4 = (Q0.k) obj;
                int changed4 = (Integer) obj2;
                if (((Q0.H_2) composer4).V(changed4 & 1, (changed4 & 3) != 2)) {
                    // The description is resolved through StringResources2 and i0_2.x on each pass
                    // that gets through the check, not cached in this object.
                    d2.b(com.bumptech.glide.d_2.n(), i0_2.x(StringResources2.iconDescription(), composer4), null, 0L, composer4, 0, 12);
                } else {
                    ((Q0.H_2) composer4).Y();
                }
                return kb.z_2.a;
            case 7:
                DemoScreens.TopBarSection((Q0.k) obj, Q0.q_2.M(1));
                return kb.z_2.a;
            case 8:
                DemoScreens.TabListSection((Q0.k) obj, Q0.q_2.M(1));
                return kb.z_2.a;
            case 9:
                Q0.k composer5 = (Q0.k) obj;
                int changed5 = (Integer) obj2;
                if (((Q0.H_2) composer5).V(changed5 & 1, (changed5 & 3) != 2)) {
                    // Same shape as case 0 but with a different fixed literal.
                    E6.b("Appium 测试", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262142);
                } else {
                    ((Q0.H_2) composer5).Y();
                }
                return kb.z_2.a;
            case 10:
                Q0.k composer6 = (Q0.k) obj;
                int changed6 = (Integer) obj2;
                if (((Q0.H_2) composer6).V(changed6 & 1, (changed6 & 3) != 2)) {
                    ActionButtons.DefaultBackButton(null, composer6, 0);
                } else {
                    ((Q0.H_2) composer6).Y();
                }
                return kb.z_2.a;
            case 11:
                Q0.k composer7 = (Q0.k) obj;
                int changed7 = (Integer) obj2;
                if (((Q0.H_2) composer7).V(changed7 & 1, (changed7 & 3) != 2)) {
                    // Same call as case 2, with DemoScreens fields in both slots instead of
                    // ReportScreens fields.
                    M0.x_2.d(DemoScreens.demoBlock1, null, DemoScreens.demoBlock2, null, 0.0F, null, null, null, composer7, 390, 250);
                } else {
                    ((Q0.H_2) composer7).Y();
                }
                return kb.z_2.a;
            case 12:
                Q0.k composer8 = (Q0.k) obj;
                int changed8 = (Integer) obj2;
                if (((Q0.H_2) composer8).V(changed8 & 1, (changed8 & 3) != 2)) {
                    ActionButtons.DefaultBackButton(null, composer8, 0);
                } else {
                    ((Q0.H_2) composer8).Y();
                }
                return kb.z_2.a;
            case 13:
                Q0.k composer9 = (Q0.k) obj;
                int changed9 = (Integer) obj2;
                if (((Q0.H_2) composer9).V(changed9 & 1, (changed9 & 3) != 2)) {
                    // Both leading arguments are null and the trailing ints are fixed, so the
                    // panel always gets the same inputs from here.
                    VideoPublishScreens.PublishPanel(null, null, composer9, 0, 3);
                } else {
                    ((Q0.H_2) composer9).Y();
                }
                return kb.z_2.a;
            case 14:
                Q0.k composer10 = (Q0.k) obj;
                int changed10 = (Integer) obj2;
                if (((Q0.H_2) composer10).V(changed10 & 1, (changed10 & 3) != 2)) {
                    // All three numbers are fixed literals, so every instance built for case 14
                    // draws an identical thumbnail.
                    ItemDisplay.ItemThumbnail(86, 54, 8615652940240L, composer10);
                } else {
                    ((Q0.H_2) composer10).Y();
                }
                return kb.z_2.a;
            case 15:
                Q0.k composer11 = (Q0.k) obj;
                int changed11 = (Integer) obj2;
                if (((Q0.H_2) composer11).V(changed11 & 1, (changed11 & 3) != 2)) {
                    ItemDisplay.ItemListPreview(composer11, 0);
                } else {
                    ((Q0.H_2) composer11).Y();
                }
                return kb.z_2.a;
            case 16:
                Q0.k composer12 = (Q0.k) obj;
                int changed12 = (Integer) obj2;
                if (((Q0.H_2) composer12).V(changed12 & 1, (changed12 & 3) != 2)) {
                    // A fixed count of 100001 is passed as a long, so this label never reflects
                    // live data.
                    ItemDisplay.ItemCountLabel(100001L, composer12, 6);
                } else {
                    ((Q0.H_2) composer12).Y();
                }
                return kb.z_2.a;
            case 17:
                Q0.k composer13 = (Q0.k) obj;
                int changed13 = (Integer) obj2;
                if (((Q0.H_2) composer13).V(changed13 & 1, (changed13 & 3) != 2)) {
                    // Cases 17 to 19 draw one PageSections part each, all with 0 as the trailing
                    // argument.
                    PageSections.HeaderSection(composer13, 0);
                } else {
                    ((Q0.H_2) composer13).Y();
                }
                return kb.z_2.a;
            case 18:
                Q0.k composer14 = (Q0.k) obj;
                int changed14 = (Integer) obj2;
                if (((Q0.H_2) composer14).V(changed14 & 1, (changed14 & 3) != 2)) {
                    PageSections.BodySection(composer14, 0);
                } else {
                    ((Q0.H_2) composer14).Y();
                }
                return kb.z_2.a;
            case 19:
                Q0.k composer15 = (Q0.k) obj;
                int changed15 = (Integer) obj2;
                if (((Q0.H_2) composer15).V(changed15 & 1, (changed15 & 3) != 2)) {
                    PageSections.FooterSection(composer15, 0);
                } else {
                    ((Q0.H_2) composer15).Y();
                }
                return kb.z_2.a;
            case 20:
                Q0.k composer16 = (Q0.k) obj;
                int changed16 = (Integer) obj2;
                if (((Q0.H_2) composer16).V(changed16 & 1, (changed16 & 3) != 2)) {
                    // Cases 20, 21, 23 and 25 to 28 and the default each call a single
                    // SettingsScreens function with 0.
                    SettingsScreens.SettingsHeader(composer16, 0);
                } else {
                    ((Q0.H_2) composer16).Y();
                }
                return kb.z_2.a;
            case 21:
                Q0.k composer17 = (Q0.k) obj;
                int changed17 = (Integer) obj2;
                if (((Q0.H_2) composer17).V(changed17 & 1, (changed17 & 3) != 2)) {
                    SettingsScreens.SettingsToggleItem(composer17, 0);
                } else {
                    ((Q0.H_2) composer17).Y();
                }
                return kb.z_2.a;
            case 22:
                Q0.k composer18 = (Q0.k) obj;
                int changed18 = (Integer) obj2;
                if (((Q0.H_2) composer18).V(changed18 & 1, (changed18 & 3) != 2)) {
                    // A fixed id of 28 goes in with null for the next three arguments and false
                    // for the flag.
                    ContentDetailComposables.showContentDetail(28L, null, null, null, false, composer18, 3510, 16);
                } else {
                    ((Q0.H_2) composer18).Y();
                }
                return kb.z_2.a;
            case 23:
                Q0.k composer19 = (Q0.k) obj;
                int changed19 = (Integer) obj2;
                if (((Q0.H_2) composer19).V(changed19 & 1, (changed19 & 3) != 2)) {
                    SettingsScreens.SettingsSwitchRow(composer19, 0);
                } else {
                    ((Q0.H_2) composer19).Y();
                }
                return kb.z_2.a;
            case 24:
                Q0.k composer20 = (Q0.k) obj;
                int changed20 = (Integer) obj2;
                if (((Q0.H_2) composer20).V(changed20 & 1, (changed20 & 3) != 2)) {
                    // Unlike case 4, this passes 0 rather than Q0.q_2.M(1).
                    ReportScreens.ReportContent(composer20, 0);
                } else {
                    ((Q0.H_2) composer20).Y();
                }
                return kb.z_2.a;
            case 25:
                Q0.k composer21 = (Q0.k) obj;
                int changed21 = (Integer) obj2;
                if (((Q0.H_2) composer21).V(changed21 & 1, (changed21 & 3) != 2)) {
                    SettingsScreens.SettingsGroup(composer21, 0);
                } else {
                    ((Q0.H_2) composer21).Y();
                }
                return kb.z_2.a;
            case 26:
                Q0.k composer22 = (Q0.k) obj;
                int changed22 = (Integer) obj2;
                if (((Q0.H_2) composer22).V(changed22 & 1, (changed22 & 3) != 2)) {
                    SettingsScreens.SettingsInfoRow(composer22, 0);
                } else {
                    ((Q0.H_2) composer22).Y();
                }
                return kb.z_2.a;
            case 27:
                Q0.k composer23 = (Q0.k) obj;
                int changed23 = (Integer) obj2;
                if (((Q0.H_2) composer23).V(changed23 & 1, (changed23 & 3) != 2)) {
                    SettingsScreens.SettingsActionRow(composer23, 0);
                } else {
                    ((Q0.H_2) composer23).Y();
                }
                return kb.z_2.a;
            case 28:
                Q0.k composer24 = (Q0.k) obj;
                int changed24 = (Integer) obj2;
                if (((Q0.H_2) composer24).V(changed24 & 1, (changed24 & 3) != 2)) {
                    SettingsScreens.SettingsDivider(composer24, 0);
                } else {
                    ((Q0.H_2) composer24).Y();
                }
                return kb.z_2.a;
            // Reached for every caseIndex above 28 or below 0, so an out-of-range index still
            // draws SettingsFooter rather than throwing.
            default:
                Q0.k composer25 = (Q0.k) obj;
                int changed25 = (Integer) obj2;
                if (((Q0.H_2) composer25).V(changed25 & 1, (changed25 & 3) != 2)) {
                    SettingsScreens.SettingsFooter(composer25, 0);
                } else {
                    ((Q0.H_2) composer25).Y();
                }
                return kb.z_2.a;
        }
    }

    /**
     * Only the second argument is stored, so ScreenContentLambda(x, 5) picks the same branch as
     * ScreenContentLambda(5) for any x.
     */
    public ScreenContentLambda(int i, int i2) {
        this.caseIndex = i2;
    }
}
