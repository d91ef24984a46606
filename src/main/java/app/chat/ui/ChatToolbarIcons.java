/*
 * Two-argument function that draws one toolbar control, picked by screen and switched by expanded.
 * Screens 0 and 2 show a pause or play icon, and screens 1 and 3 an exit-fullscreen or fullscreen
 * icon. Screen 4 shows a collapse or expand icon that is built once and kept in a static field.
 * Screens 5 and 6 show the letters B and I, styled when expanded; screen 7 hands expanded to
 * ToolbarIconSet. Screen 8 and the default show the RoomFlows icon when expanded is false and true
 * respectively. Every branch casts p1 and p2, emits only when V returns true, calls Y() otherwise,
 * and returns Unit.a.
 */
package app.chat.ui;

import drawing.PathBuilder;

import semantics.StringResources;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.strings.StringResources2;
import app.strings.StringResources4;
import app.ui2.AppSettingsHolder;
import app.ui2.AppSettingsLocals;
import app.ui2.TextKt;
import app.ui2.ToolbarButton;
import app.ui2.ToolbarIconSet;
import app.util3.RoomFlows;
import app.util2.GeneralUtils;

import bridge.ActionBridge;
import text.AppSettings;

import resources.DataStoreValue;
import resources.FontWeightUtil;

import icons.Icons;

import androidx.datastore.preferences.protobuf.i0_2;

import foundation.ColorStateFactory;

import modifier.Modifier2;
import modifier.ModifierCompanion;

import shape.RoundedShape;

import graphics.ColorFactory;
import graphics.ColorTokens;
import graphics.SolidBrush;

import font.Color2;
import font.Indent;

import surface.BoxLayout;

import vectors.ResponseChecks;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

import functions.Function2;

import core.Unit;

public final class ChatToolbarIcons implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 8 falls to the default branch.
     */
    public final int screen;
    /**
     * Chooses between the two states of the selected control, such as pause versus play. For
     * screen 8 and the default branch it decides whether anything is drawn at all.
     */
    public final boolean expanded;

    /**
     * Arguments arrive as (expanded, screen), the reverse of the field order.
     */
    public ChatToolbarIcons(boolean expanded, int screen) {
        this.screen = screen;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // noStyle and noWeight are the null values passed as text style and colour when expanded
        // is false in branches 6 and 5.
        Indent noStyle = null;
        Color2 noWeight = null;
        switch (this.screen) {
            case 3: {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // needsCompose is false only when changed & 3 equals 2. For example, changed = 6
                // gives 2, so V gets false, while changed = 1 gives 1 and true.
                boolean needsCompose = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.V(changed & 1, needsCompose)) {
                    ImageVector img;
                    // Branches 1 and 3 take the exit-fullscreen icon from ActionBridge while
                    // expanded, and the fullscreen icon from GeneralUtils otherwise.
                    if (this.expanded) {
                        img = ActionBridge.getExitFullscreenIcon();
                    } else {
                        img = GeneralUtils.getFullscreenIcon();
                    }
                    String contentDesc;
                    // Each state resolves its label inside its own e0 key followed by q(false), so
                    // the two labels never share a key.
                    if (this.expanded) {
                        composerImpl.e0(1074625148);
                        contentDesc = i0_2.x((DataStoreValue) StringResources4.exitFullscreenLabel.getValue(), composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.e0(1074627489);
                        contentDesc = i0_2.x((DataStoreValue) StringResources4.fullscreenLabel.getValue(), composer);
                        composerImpl.q(false);
                    }

                    ToolbarButton.show(img, contentDesc, null, 0L, composer, 0, 12);
                } else {
                    composerImpl.Y();
                }
                break;
            }
            // Branch 2 differs from branch 0 in three ways: it reads its labels from string
            // resources through i0_2.x, it passes ColorStateFactory.fill as the modifier with
            // flags 384 and 8, and it sets no tag or tint.
            case 2: {
                Composer composer2 = (Composer) p1;
                int changed2 = ((Integer) p2).intValue();
                boolean needsCompose2 = (changed2 & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.V(changed2 & 1, needsCompose2)) {
                    ImageVector img2;
                    // Pause icon while expanded, play icon otherwise; branch 0 uses the same pair.
                    if (this.expanded) {
                        img2 = FontWeightUtil.getPauseIcon();
                    } else {
                        img2 = Icons.getPlayIcon();
                    }
                    String contentDesc2;
                    if (this.expanded) {
                        composerImpl2.e0(-491675585);
                        contentDesc2 = i0_2.x((DataStoreValue) StringResources4.pauseLabel.getValue(), composer2);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.e0(-491672544);
                        contentDesc2 = i0_2.x((DataStoreValue) StringResources4.playLabel.getValue(), composer2);
                        composerImpl2.q(false);
                    }

                    ToolbarButton.show(img2, contentDesc2, ColorStateFactory.fill, 0L, composer2, 384, 8);
                } else {
                    composerImpl2.Y();
                }
                break;
            }
            // Branch 1 repeats branch 3 exactly; only the e0 keys around the label lookup differ.
            case 1: {
                Composer composer3 = (Composer) p1;
                int changed3 = ((Integer) p2).intValue();
                boolean needsCompose3 = (changed3 & 3) != 2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.V(changed3 & 1, needsCompose3)) {
                    ImageVector img3;
                    if (this.expanded) {
                        img3 = ActionBridge.getExitFullscreenIcon();
                    } else {
                        img3 = GeneralUtils.getFullscreenIcon();
                    }
                    String contentDesc3;
                    if (this.expanded) {
                        composerImpl3.e0(-406746395);
                        contentDesc3 = i0_2.x((DataStoreValue) StringResources4.exitFullscreenLabel.getValue(), composer3);
                        composerImpl3.q(false);
                    } else {
                        composerImpl3.e0(-406743776);
                        contentDesc3 = i0_2.x((DataStoreValue) StringResources4.fullscreenLabel.getValue(), composer3);
                        composerImpl3.q(false);
                    }

                    ToolbarButton.show(img3, contentDesc3, null, 0L, composer3, 0, 12);
                } else {
                    composerImpl3.Y();
                }
                break;
            }
            case 0: {
                Composer composer0 = (Composer) p1;
                int changed0 = ((Integer) p2).intValue();
                boolean needsCompose0 = (changed0 & 3) != 2;
                ComposerImpl composerImpl0 = (ComposerImpl) composer0;
                if (composerImpl0.V(changed0 & 1, needsCompose0)) {
                    ImageVector img0;
                    if (this.expanded) {
                        img0 = FontWeightUtil.getPauseIcon();
                    } else {
                        img0 = Icons.getPlayIcon();
                    }
                    // Labels here are literal strings rather than resources, and the test tag
                    // follows the same state: ChatVideoPlaying while expanded, ChatVideoPlay
                    // otherwise.
                    String playText = this.expanded ? "暂停" : "播放";
                    String tag = this.expanded ? "ChatVideoPlaying" : "ChatVideoPlay";

                    long tint = ColorTokens.tint;
                    // The button is sized 48 on ModifierCompanion.base before the tag is added,
                    // and it is drawn with ColorTokens.tint and flags 3072 and 0.
                    Modifier2 tagged = StringResources.tag(ColorStateFactory.size(ModifierCompanion.base, 48), tag);
                    ToolbarButton.show(img0, playText, tagged, tint, composer0, 3072, 0);
                } else {
                    composerImpl0.Y();
                }
                break;
            }
            // Renders the letter B. Expanded puts Color2.highlighted in the sixth argument of
            // TextKt.b; otherwise that argument is null.
            case 5: {
                Composer composer5 = (Composer) p1;
                int changed5 = ((Integer) p2).intValue();
                boolean needsCompose5 = (changed5 & 3) != 2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.V(changed5 & 1, needsCompose5)) {
                    Color2 clr = this.expanded ? Color2.highlighted : noWeight;
                    AppSettings settings;
                    // When expanded, text settings come from the AppSettingsHolder read under
                    // AppSettingsLocals.local; otherwise they come straight from TextKt.a. Both
                    // paths close with the single q(false) after the if.
                    if (this.expanded) {
                        composerImpl5.e0(-890040805);
                        settings = ((AppSettingsHolder) composerImpl5.a(AppSettingsLocals.local)).settings;
                    } else {
                        composerImpl5.e0(-890039816);
                        settings = (AppSettings) composerImpl5.a(TextKt.a);
                    }
                    composerImpl5.q(false);

                    String current = "B";
                    TextKt.b(current, null, 0L, 0L, null, clr, 0L, null, 0L, 0, false, 0, 0, null, settings, composer5, 6, 0, 131006);
                } else {
                    composerImpl5.Y();
                }
                break;
            }
            case 6: {
                Composer composer6 = (Composer) p1;
                int changed6 = ((Integer) p2).intValue();
                boolean needsCompose6 = (changed6 & 3) != 2;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.V(changed6 & 1, needsCompose6)) {
                    // Mirrors branch 5 for the letter I. Here the expanded state shows as new
                    // Indent(1) in the fifth argument instead of a colour, the colour slot stays
                    // null, and the last flag is 131038 rather than 131006.
                    Indent cond = this.expanded ? new Indent(1) : noStyle;
                    AppSettings settings;
                    if (this.expanded) {
                        composerImpl6.e0(1356121040);
                        settings = ((AppSettingsHolder) composerImpl6.a(AppSettingsLocals.local)).settings;
                    } else {
                        composerImpl6.e0(1356122029);
                        settings = (AppSettings) composerImpl6.a(TextKt.a);
                    }
                    composerImpl6.q(false);

                    String current = "I";
                    TextKt.b(current, null, 0L, 0L, cond, null, 0L, null, 0L, 0, false, 0, 0, null, settings, composer6, 6, 0, 131038);
                } else {
                    composerImpl6.Y();
                }
                break;
            }
            case 4: {
                Composer composer7 = (Composer) p1;
                int changed7 = ((Integer) p2).intValue();
                boolean needsCompose7 = (changed7 & 3) != 2;
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (composerImpl7.V(changed7 & 1, needsCompose7)) {
                    ImageVector img7;
                    // Each state has its own static cache: the collapse icon while expanded, the
                    // expand icon otherwise.
                    if (this.expanded) {
                        // Built once, then cached
                        img7 = ResponseChecks.collapseIcon;
                        // The null check repeats on every call until a result is stored. Because
                        // the field is static, the built icon is shared by every instance of this
                        // class.
                        if (img7 == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("collapse_content", 24f, 24f, 960f, 960f, 0L, 0, false, 224);
                            SolidBrush brush = new SolidBrush(ColorFactory.fromArgb(4278190080L));
                            int fillType = VectorDefaults.fillType;
                            PathBuilder path = new PathBuilder(12, false);
                            path.v(440f, 520f);
                            path.G(240f);
                            path.s(-80f);
                            path.G(-160f);
                            path.r(200f);
                            path.G(-80f);
                            path.s(240f);
                            path.j();
                            path.w(160f, -320f);
                            path.G(160f);
                            path.s(160f);
                            path.G(80f);
                            path.r(520f);
                            path.G(-240f);
                            path.s(80f);
                            path.j();
                            ImageVectorBuilder.addPath(builder, path.a, brush, 0f, 0, 4f);
                            img7 = builder.build();
                            ResponseChecks.collapseIcon = img7;
                        }
                    } else {
                        // Built once, then cached
                        img7 = android.support.v4.media.session.c_2.a;
                        // Same scheme for the expand icon, with field a of c_2 as its cache.
                        if (img7 == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("expand_content", 24f, 24f, 960f, 960f, 0L, 0, false, 224);
                            SolidBrush brush = new SolidBrush(ColorFactory.fromArgb(4278190080L));
                            int fillType = VectorDefaults.fillType;
                            PathBuilder path = new PathBuilder(12, false);
                            path.v(200f, 760f);
                            path.G(-240f);
                            path.s(80f);
                            path.G(160f);
                            path.s(160f);
                            path.G(80f);
                            path.r(200f);
                            path.j();
                            path.w(480f, -320f);
                            path.G(-160f);
                            path.r(520f);
                            path.G(-80f);
                            path.s(240f);
                            path.G(240f);
                            path.s(-80f);
                            path.j();
                            ImageVectorBuilder.addPath(builder, path.a, brush, 0f, 0, 4f);
                            img7 = builder.build();
                            android.support.v4.media.session.c_2.a = img7;
                        }
                    }
                    // Label and tag follow expanded: the fold text and CollapseContent while
                    // expanded, the unfold text and ExpandContent otherwise.
                    String contentDesc7 = i0_2.x(this.expanded ? StringResources2.getFold() : StringResources4.getUnfold(), composer7);
                    String testTag;
                    if (this.expanded) {
                        testTag = "CollapseContent";
                    } else {
                        testTag = "ExpandContent";
                    }

                    // The background is ColorTokens.panel at alpha 0.5 in RoundedShape.shape, and
                    // it is applied before the test tag.
                    Modifier2 bgStyled = BoxLayout.background(ModifierCompanion.base, ColorTokens.withAlpha(ColorTokens.panel, 0.5f), RoundedShape.shape);
                    Modifier2 tagged = StringResources.tag(bgStyled, testTag);
                    ToolbarButton.show(img7, contentDesc7, tagged, 0L, composer7, 0, 8);
                } else {
                    composerImpl7.Y();
                }
                break;
            }
            case 7: {
                Composer composer0 = (Composer) p1;
                int changed0 = ((Integer) p2).intValue();
                boolean needsCompose0 = (changed0 & 3) != 2;
                ComposerImpl composerImpl0 = (ComposerImpl) composer0;
                if (composerImpl0.V(changed0 & 1, needsCompose0)) {
                    // Branch 7 draws nothing itself. It passes expanded, a null modifier and flags
                    // 0 to ToolbarIconSet.instance.content.
                    ToolbarIconSet.instance.content(this.expanded, null, composer0, 0);
                } else {
                    composerImpl0.Y();
                }
                break;
            }
            case 8: {
                Composer composer0 = (Composer) p1;
                int changed0 = ((Integer) p2).intValue();
                boolean needsCompose0 = (changed0 & 3) != 2;
                ComposerImpl composerImpl8 = (ComposerImpl) composer0;
                if (composerImpl8.V(changed0 & 1, needsCompose0)) {
                    // Branch 8 and the default branch are opposites: 8 shows the RoomFlows icon
                    // only when expanded is false, and the default only when it is true.
                    if (!this.expanded) {
                        composerImpl8.e0(-606615235);
                        ImageVector ic = RoomFlows.getIcon();
                        ToolbarButton.show(ic, null, null, 0L, composer0, 48, 12);
                        composerImpl8.q(false);
                    } else {
                        composerImpl8.e0(-1625047417);
                        composerImpl8.q(false);
                    }
                } else {
                    composerImpl8.Y();
                }
                break;
            }
            default: {
                Composer composer0 = (Composer) p1;
                int changed0 = ((Integer) p2).intValue();
                boolean needsCompose0 = (changed0 & 3) != 2;
                ComposerImpl composerImpl9 = (ComposerImpl) composer0;
                if (composerImpl9.V(changed0 & 1, needsCompose0)) {
                    if (this.expanded) {
                        composerImpl9.e0(-1254234156);
                        ImageVector ic = RoomFlows.getIcon();
                        ToolbarButton.show(ic, null, null, 0L, composer0, 48, 12);
                        composerImpl9.q(false);
                    } else {
                        composerImpl9.e0(-226397488);
                        composerImpl9.q(false);
                    }
                } else {
                    composerImpl9.Y();
                }
                break;
            }
        }

        return Unit.a;
    }
}
