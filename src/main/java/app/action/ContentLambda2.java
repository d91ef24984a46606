/*
 * Renders one of several small text-based UI pieces, picked by an integer variant fixed at
 * construction, each time it is invoked with a composer and a change-flag int. Most variants pass
 * the flags to shouldExecute and then either emit content or call skipToGroupEnd. A few variants
 * simply delegate to another composable and do not check the flags themselves. Some variants nest
 * further instances of this class as child content: variant 1 wraps variant 2, and variant 12
 * wraps variant 11. Variants 12 and 18 emit their own column or row layout node before adding
 * children. The only shared mutable state is the static icon cache written in variant 15.
 */
package app.action;

import androidx.datastore.preferences.protobuf.ProtoKt;

import app.contentcheck.ContentCheckLambda;
import app.contentcheck.TagPickerKt;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.crop.DynamicLocal;
import app.crop.EmptySlot;
import app.crop.StaticLocal;
import app.font.FontWeight;
import app.format.StringFormat;
import app.founder.state.ScreenComposables;
import app.function.Function0;
import app.function.Function2;
import app.graphics.ColorTokens;
import app.graphics.SolidColor;
import app.icons.ContentCopyKt;
import app.lambda.ComposableFactory;
import app.lang.Unit;
import app.layout.ArrangementHolder;
import app.layout.ColumnLayout;
import app.layout.ColumnPolicy;
import app.layout.ModifierFactory;
import app.layout.RowLayout;
import app.layout.RowPolicy;
import app.layout.SizeMode;
import app.layout.SizeModifiers;
import app.modifier.AlignmentCompanion;
import app.modifier.ComposedModifierKt;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.node.ComposeNodeKeys;
import app.node.NodeFactory;
import app.path.PathBuilder;
import app.profile.screen.DetailScreens;
import app.publish.ButtonContentLambda;
import app.res.DataStoreValue;
import app.scroll.ScrollKt;
import app.strings.StringResources;
import app.surface.SurfaceKt;
import app.text.TextStyle;
import app.ui.Badges;
import app.ui2.AppColors;
import app.ui2.ButtonKt;
import app.ui2.ChipKt;
import app.ui2.ContentColor;
import app.ui2.IconKt;
import app.ui2.TextKt;
import app.ui2.ThemeProvider;
import app.ui2.Typography;
import app.ui2.TypographyLocals;
import app.ui3.AccountScreensKt;
import app.ui3.ProfileComposables;
import app.ui5.DetailScreenKt;
import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.VectorKt;

import io.ktor.client.plugins.auth.AuthLambda;

/**
 * Holds a text and a variant number, and invoke switches on the variant, so one class serves many
 * call sites that differ only in how the text is shown.
 */
public final class ContentLambda2 implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 each have an explicit case, and several
     * of them share one body. Any other value, such as 29 or a negative number, falls to the
     * default chip branch.
     */
    public final int variant;
    /**
     * The text that each branch shows or passes on. Variant 17 accepts null and replaces it with a
     * resource string. Variant 14 calls length() on it, so that variant needs a non-null text.
     */
    public final String text;

    /**
     * Stores the variant and text as given. Variants 1 and 12 use this form to create their child
     * content.
     */
    public ContentLambda2(String str, int i5) {
        this.variant = i5;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel compared against rememberedValue to tell whether a slot has been filled yet;
        // variants 18 and 26 use it.
        EmptySlot empty = ComposerEmpty.INSTANCE;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Local copy of the text, so that variant 17 can reassign it to a fallback without
        // touching the field.
        String str = this.text;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Passes bit 0 of the flags, and whether the low two bits differ from 2, to
                // shouldExecute. For example, a flag value of 2 gives 0 and false, while 3 gives 1
                // and true. When shouldExecute returns false, the branch skips its group instead
                // of emitting the text.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Plain text with every optional parameter left at its default.
                    TextKt.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DynamicLocal contentColor = ContentColor.local;
                    // Provides a content color equal to the theme's text color at 0.83 alpha.
                    // Variant 2 of this class is then composed as the content under that provided
                    // color.
                    ComposerKt.provide(StringFormat.provide(ColorTokens.copyAlpha(((AppColors) composerImpl.consume(ThemeProvider.localColors)).textColor, 0.83F), contentColor),
                            ComposableFactory.create(-1732112939, new ContentLambda2(str, 2), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    FontWeight fontWeight = FontWeight.bold;
                    // Same text as variant 0, but with a bold font weight supplied.
                    TextKt.Text(this.text, null, 0L, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                // Delegates straight to the badge without consulting the incoming flags;
                // updateChangedFlags(1) is passed as the callee's flags.
                Badges.Badge(str, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 13:
            case 19:
            case 21:
            case 22:
            // These variants all share the plain default text rendering that variant 0 uses.
            case 28: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextKt.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8:
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Reads the body style from the typography local that is current at this point
                    // of the composition.
                    TextStyle textStyle = ((Typography) composerImpl.consume(TypographyLocals.local)).body;
                    TextKt.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Wraps the empty modifier in vertical scrolling, backed by the scroll state
                    // that rememberScrollState returns for this composer.
                    Modifier scrollModifier = ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(composer), true);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementHolder.top, AlignmentCompanion.start, composer, 0);
                    int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier modifierComposed = ComposedModifierKt.materialize(composer, scrollModifier);
                    NodeFactory nodeFactory = ComposeNodeKeys.constructor;
                    // Emits the column layout node
                    composerImpl.startReusableNode();
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused. The measure policy, locals, key hash and modifier are then applied
                    // to that node in this order.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerKt.set(composer, columnPolicy, ComposeNodeKeys.setMeasurePolicy);
                    ComposerKt.set(composer, currentCompositionLocalMap, ComposeNodeKeys.setLocalMap);
                    ComposerKt.setInt(composer, compositeKeyHash, ComposeNodeKeys.setHash);
                    ComposerKt.emitNode(composer, ComposeNodeKeys.applyHash);
                    ComposerKt.set(composer, modifierComposed, ComposeNodeKeys.setModifier);
                    // The only child is a surface whose content is variant 11 of this class, which
                    // renders plain text. end(true) then closes the node opened above, so every
                    // child must be emitted before that call.
                    SurfaceKt.Surface(null, ComposableFactory.create(784125259, new ContentLambda2(str, 11), composer), composer, 48, 1);
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Shows the text's current length against 20. A null text would throw
                    // NullPointerException here.
                    ProfileComposables.lengthCounter(str.length(), 20, 48, composer);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Builds the content-copy icon once and caches it
                    ImageVector imageVector = ContentCopyKt.contentCopy;
                    // Builds the vector only when the shared static is still null. Later calls
                    // from any instance reuse the same ImageVector.
                    if (imageVector == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorKt.defaultFillType;
                        SolidColor fill = new SolidColor(ColorTokens.black);
                        // The path below is made of three closed subpaths, each started by moveTo
                        // and ended by close.
                        PathBuilder pathBuilder = new PathBuilder(12, false);
                        pathBuilder.moveTo(16.0F, 1.0F);
                        pathBuilder.lineTo(4.0F, 1.0F);
                        pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.verticalLineToRelative(14.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.lineTo(4.0F, 3.0F);
                        pathBuilder.horizontalLineToRelative(12.0F);
                        pathBuilder.lineTo(16.0F, 1.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0F, 5.0F);
                        pathBuilder.lineTo(8.0F, 5.0F);
                        pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder.verticalLineToRelative(14.0F);
                        pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.horizontalLineToRelative(11.0F);
                        pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.lineTo(21.0F, 7.0F);
                        pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0F, 21.0F);
                        pathBuilder.lineTo(8.0F, 21.0F);
                        pathBuilder.lineTo(8.0F, 7.0F);
                        pathBuilder.horizontalLineToRelative(11.0F);
                        pathBuilder.verticalLineToRelative(14.0F);
                        pathBuilder.close();
                        // Adds the accumulated path nodes with the solid black fill at full alpha
                        // before the vector is built.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, fill, 1.0F, 2, 1.0F);
                        imageVector = imageVectorBuilder.build();
                        // Stores the built vector in the static cache checked above.
                        ContentCopyKt.contentCopy = imageVector;
                    }
                    long tint = ColorTokens.tintColor;
                    // Draws the cached vector in the fixed tint color, with this instance's text
                    // as the second argument.
                    IconKt.Icon(imageVector, this.text, null, tint, composer, 3072, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj;
                // Delegates to NoticeText without checking the incoming flags here.
                AccountScreensKt.NoticeText(str, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A null text falls back to a resource string resolved through the composer.
                    // The two branches open replace groups with different keys, so the null case
                    // and the non-null case occupy distinct groups.
                    if (str == null) {
                        composerImpl.startReplaceGroup(-643077709);
                        str = ProtoKt.resolve((DataStoreValue) StringResources.fallbackText.getValue(), composer);
                    } else {
                        composerImpl.startReplaceGroup(-643078267);
                    }
                    // Closes whichever replace group was opened above; the text itself is emitted
                    // after it, outside that group.
                    composerImpl.end(false);
                    TextKt.Text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SizeMode sizeMode = SizeMode.Min;
                    // The row uses the min-intrinsic modifier, and its node is emitted in the same
                    // sequence as the column in variant 12.
                    Modifier rowModifier = ModifierFactory.minIntrinsic();
                    RowPolicy rowPolicy = RowLayout.measurePolicy(ArrangementHolder.start, AlignmentCompanion.top, composer, 0);
                    int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier modifierComposed = ComposedModifierKt.materialize(composer, rowModifier);
                    NodeFactory nodeFactory = ComposeNodeKeys.constructor;
                    // Emits the row layout node
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerKt.set(composer, rowPolicy, ComposeNodeKeys.setMeasurePolicy);
                    ComposerKt.set(composer, currentCompositionLocalMap, ComposeNodeKeys.setLocalMap);
                    ComposerKt.setInt(composer, compositeKeyHash, ComposeNodeKeys.setHash);
                    ComposerKt.emitNode(composer, ComposeNodeKeys.applyHash);
                    ComposerKt.set(composer, modifierComposed, ComposeNodeKeys.setModifier);
                    // The click handler AuthLambda(2) is created only when the slot still holds
                    // the empty sentinel. No key such as the text is compared, so the first stored
                    // instance stays for later recompositions.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new AuthLambda(2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Emits a button aligned to the start, whose content is built by
                    // ButtonContentLambda from the text. A divider in the theme's divider color
                    // follows as the row's second child.
                    ButtonKt.Button((Function0) remembered, SizeModifiers.align(modifier, AlignmentCompanion.start, 2), false, null, null, null,
                            ComposableFactory.create(-514229086, new ButtonContentLambda(3, str, false), composer), composer, 805306422, 508);
                    StaticLocal colorsLocal = ThemeProvider.localColors;
                    ButtonKt.Divider(null, 1, ((AppColors) ((ComposerImpl) composer).consume(colorsLocal)).dividerColor, composer, 48);
                    // Closes the row node; the button and the divider must both be emitted before
                    // this call.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) obj;
                // Delegates to HintText without checking the incoming flags here.
                AccountScreensKt.HintText(str, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            }
            case 23: {
                Composer composer = (Composer) obj;
                DetailScreens.SectionTitle(str, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            }
            case 24: {
                Composer composer = (Composer) obj;
                // Same kind of delegation as variant 23, but it passes updateChangedFlags(7)
                // instead of updateChangedFlags(1).
                DetailScreenKt.Heading(str, composer, ComposerKt.updateChangedFlags(7));
                return unit;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Appends ">" to the text, so "More" is shown as "More>".
                    TextKt.Text(StringFormat.concat(str, ">"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The click callback is rebuilt when the text differs from the last
                    // composition or when nothing is stored yet. This way the DispatchCallable
                    // always holds the current text. The button's label comes from the shared
                    // buttonContent, not from this text.
                    boolean changed = composerImpl.changed(str);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new DispatchCallable(str, 25);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, ScreenComposables.buttonContent, composer, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Pads the text and applies the theme's label style read from the typography
                    // local.
                    Modifier modifierY = ModifierFactory.padding(modifier, 16, 8);
                    TextStyle textStyle = ((Typography) composerImpl.consume(TypographyLocals.local)).label;
                    TextKt.Text(this.text, modifierY, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composerImpl, 48, 24960, 110588);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Fallback for any variant outside 0 to 28. It emits a chip whose label is
                    // ContentCheckLambda variant 0 of the text, using the tag picker's chip icon.
                    ChipKt.Chip(ComposableFactory.create(-1164557614, new ContentCheckLambda(str, 0), composer), null, TagPickerKt.chipIcon, null, 0.0F, null, null, null, composer, 390, 250);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * The last int argument becomes the variant, and the text is stored just as in the
     * two-argument form.
     */
    public ContentLambda2(String str, int i5, int i10) {
        this.variant = i10;
        this.text = str;
    }
}
