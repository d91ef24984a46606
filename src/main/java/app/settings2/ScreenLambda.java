/*
 * Holds the content blocks of the settings and account screens as one composable function of a
 * Composer and an Integer, with caseIndex choosing which block runs. Most blocks show one string
 * resource as text, a default back button, or a settings row built from two SettingsScreens
 * blocks. A few build richer content: a row with a link text and an icon, a settings item
 * container, the account cancellation screen, and a preview title with scaled semantics. The
 * instance holds no state beyond caseIndex; remembered values live in the composer's slots.
 */
package app.settings2;

import app.action.ContentLambda;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.crop.MutableState;
import app.navigation.ReportScreens;
import app.strings.StringResources;
import app.strings.StringResources2;
import app.strings.StringResources3;
import app.theme.IntSemanticsBlock;
import app.ui.actions.ActionButtons;
import app.ui2.AppSettingsHolder;
import app.ui2.AppSettingsLocals;
import app.ui2.IconsKt;
import app.ui2.SettingsRowKt;
import app.ui2.TextKt;
import app.ui2.ThemeConfig;
import app.ui2.ThemeProvider;
import app.ui3.UiComponentsKt;

import api.CoverPreviewDefaults;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import base.Unit;

import coroutines.CoroutineScope;
import resources.DataStoreValue;

import semantics.SemanticsModifiers;

import text.StyledText;
import text.TextBuilder;
import text.UrlLink;

import platform.TestTags;

import node.ComposeNodeKeys;
import node.NodeFactory;

import layout.Arrangements;
import layout.PaddingModifiers;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;

import ui.AlignmentCompanion;
import ui.ComposedModifiers;
import ui.ModifierCompanion;
import ui.UiModifier;
import ui.VerticalAlignment;

import graphics.ColorTokens;
import graphics.FontScaleKt;

import items.ItemHandler;
import saveable.SaveableKt;

import androidx.datastore.preferences.protobuf.i0_2;

import icons.RewardUi;

import composable.ComposableFactory;

public final class ScreenLambda implements Function2 {
    /**
     * Picks the block to run. Values 0 to 28 have their own cases, and any other value, including
     * negative ones, falls to the default settings row.
     */
    public final int caseIndex;

    public ScreenLambda(int i) {
        this.caseIndex = i;
    }

    // Each case renders its content only when the composer says it must run, else skips the group.
    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The first argument is cast to Composer and then to ComposerImpl, so any other
                // composer type fails with ClassCastException.
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The integer's low two bits feed this check, and the same test repeats in every
                // case: 2 passes 0 and false, 3 passes 1 and true, and 0 passes 0 and true.
                if (((ComposerImpl) composer).shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The resource value is read from StringResources, passed with the composer
                    // through i0_2.x, and the resulting string is drawn with the remaining Text
                    // arguments given as null, zero or false.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources.accountString10.getValue(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // Every branch returns Unit, whether it rendered or skipped.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                // Kept as ComposerImpl because this branch both checks execution and reads a
                // composition local from it.
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // The text spans the full width, is centered horizontally, and sits inside the
                    // system insets. It is drawn in textColor, with its font size taken from the
                    // label style of the AppSettingsHolder read from AppSettingsLocals.localKey,
                    // so a different holder gives a different size.
                    TextKt.Text("Copyright© 2026 Sample Corp 版权所有", PaddingModifiers.padding(PaddingModifiers.insetsPadding(SizeModifiers.wrapContentWidth(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), AlignmentCompanion.centerHorizontally, 2), PaddingModifiers.systemInsets), 0.0f, 0.0f, 0.0f, 15, 7), ColorTokens.textColor, ((AppSettingsHolder) composerImpl2.consume(AppSettingsLocals.localKey)).labelStyle.spanStyle.fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 390, 0, 262120);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer3).shouldExecute(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    // Same shape as case 0 with accountString11. The resource is read again on
                    // each run rather than remembered.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources.accountString11.getValue(), composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer4).shouldExecute(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    // Same text pattern, reading publishError from StringResources3.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources3.publishError.getValue(), composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    // Row layout node holding a link text and an icon
                    VerticalAlignment verticalAlignment = AlignmentCompanion.centerVertically;
                    // The row measure policy places children from the start edge and centers them
                    // vertically. It is computed before the node opens so it can be set on the
                    // node.
                    RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer5, 48);
                    // The compound key hash is folded from long to int before it is written to the
                    // node below.
                    int keyHash = Long.hashCode(composerImpl5.compoundKeyHash);
                    CompositionLocalMap localMap = composerImpl5.currentCompositionLocalMap();
                    // The plain companion modifier is materialized against this composer before
                    // the node opens.
                    UiModifier materialized = ComposedModifiers.materialize(composer5, ModifierCompanion.INSTANCE);
                    NodeFactory constructor = ComposeNodeKeys.constructor;
                    // Opens the node group. A fresh node is created while inserting and the
                    // existing one is reused otherwise; the setters below then apply the measure
                    // policy, locals, key hash, update block and modifier in that order.
                    composerImpl5.startReusableNode();
                    if (composerImpl5.inserting) {
                        composerImpl5.createNode(constructor);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposerKt.set(composer5, measurePolicy, ComposeNodeKeys.setMeasurePolicy);
                    ComposerKt.set(composer5, localMap, ComposeNodeKeys.setLocalMap);
                    ComposerKt.set(composer5, keyHash, ComposeNodeKeys.setCompositeKeyHash);
                    ComposerKt.applyBlock(composer5, ComposeNodeKeys.onUpdate);
                    ComposerKt.set(composer5, materialized, ComposeNodeKeys.setModifier);
                    // The link text is built only on the first pass, when the slot holds
                    // ComposerEmpty.VALUE, and stored so later recompositions reuse the same
                    // StyledText.
                    Object objG = composerImpl5.rememberedValue();
                    if (objG == ComposerEmpty.VALUE) {
                        TextBuilder builder = new TextBuilder();
                        // pushLink returns the index that pop needs. The finally closes the link
                        // even if append throws, so the link covers only the appended text.
                        int linkIndex = builder.pushLink(new UrlLink("https://www.sample-company.example", null, 6));
                        try {
                            builder.append("www.sample-company.example");
                        } finally {
                            builder.pop(linkIndex);
                        }
                        builder.toText();
                        objG = builder.toText();
                        composerImpl5.updateRememberedValue(objG);
                    }
                    // Both children, the link text and then the icon, are emitted while the row
                    // node is open, so they must come after startReusableNode and before end.
                    TextKt.AnnotatedText((StyledText) objG, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer5, 6, 0, 524286);
                    IconsKt.Icon(RewardUi.icon(), null, null, 0L, composer5, 48, 12);
                    // Closes the row node opened by startReusableNode; each start needs this
                    // matching end.
                    composerImpl5.end(true);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int iIntValue6 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer6).shouldExecute(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    // Same text pattern, reading titleText from StringResources2.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources2.titleText.getValue(), composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer7).shouldExecute(iIntValue7 & 1, (iIntValue7 & 3) != 2)) {
                    // Same text pattern, reading publishError2 from StringResources3.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources3.publishError2.getValue(), composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int iIntValue8 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer8).shouldExecute(iIntValue8 & 1, (iIntValue8 & 3) != 2)) {
                    // Same text pattern, reading loginHint from StringResources2.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources2.loginHint.getValue(), composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int iIntValue9 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                if (composerImpl9.shouldExecute(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {
                    // The ItemHandler is created once and remembered, so the same Function1
                    // instance reaches SettingItemContainer on every recomposition.
                    Object objG2 = composerImpl9.rememberedValue();
                    if (objG2 == ComposerEmpty.VALUE) {
                        objG2 = new ItemHandler(17);
                        composerImpl9.updateRememberedValue(objG2);
                    }
                    // The handler is passed with SettingStyle.Normal, so this container always
                    // uses the normal style.
                    SettingsScreens.SettingItemContainer((Function1) objG2, SettingStyle.Normal, composer9, 54, 0);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int iIntValue10 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer10).shouldExecute(iIntValue10 & 1, (iIntValue10 & 3) != 2)) {
                    // Back button with a null first argument. Cases 12, 15, 19, 22 and 28 render
                    // the same button.
                    ActionButtons.DefaultBackButton(null, composer10, 0);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int iIntValue11 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer11).shouldExecute(iIntValue11 & 1, (iIntValue11 & 3) != 2)) {
                    // Settings row given the aboutUsLambda and accountAndSecureLambda blocks in
                    // its first and third positions, with the rest null or zero. Cases 13, 16, 20
                    // and the default pass other SettingsScreens pairs the same way.
                    SettingsRowKt.SettingsRow(SettingsScreens.aboutUsLambda, null, SettingsScreens.accountAndSecureLambda, null, 0.0f, null, null, null, composer11, 390, 250);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int iIntValue12 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer12).shouldExecute(iIntValue12 & 1, (iIntValue12 & 3) != 2)) {
                    // Shows accountString22; case 27 renders the same text.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources.accountString22.getValue(), composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int iIntValue13 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer13).shouldExecute(iIntValue13 & 1, (iIntValue13 & 3) != 2)) {
                    ActionButtons.DefaultBackButton(null, composer13, 0);
                } else {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int iIntValue14 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer14).shouldExecute(iIntValue14 & 1, (iIntValue14 & 3) != 2)) {
                    // Settings row built from the performAutoLogin and autoLoginNavigation blocks.
                    SettingsRowKt.SettingsRow(SettingsScreens.performAutoLogin, null, SettingsScreens.autoLoginNavigation, null, 0.0f, null, null, null, composer14, 390, 250);
                } else {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int iIntValue15 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer15).shouldExecute(iIntValue15 & 1, (iIntValue15 & 3) != 2)) {
                    // Same text pattern, reading accountCancellation from StringResources.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources.accountCancellation.getValue(), composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int iIntValue16 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer16).shouldExecute(iIntValue16 & 1, (iIntValue16 & 3) != 2)) {
                    ActionButtons.DefaultBackButton(null, composer16, 0);
                } else {
                    ((ComposerImpl) composer16).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int iIntValue17 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer17).shouldExecute(iIntValue17 & 1, (iIntValue17 & 3) != 2)) {
                    // Settings row built from the cancellationTitle and cancellationNavigation
                    // blocks.
                    SettingsRowKt.SettingsRow(SettingsScreens.cancellationTitle, null, SettingsScreens.cancellationNavigation, null, 0.0f, null, null, null, composer17, 390, 250);
                } else {
                    ((ComposerImpl) composer17).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int iIntValue18 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl18 = (ComposerImpl) composer18;
                if (composerImpl18.shouldExecute(iIntValue18 & 1, (iIntValue18 & 3) != 2)) {
                    // The cancellation success string is resolved up front so the content block
                    // captures a plain string.
                    String strT2 = i0_2.x((DataStoreValue) StringResources.accountCancellationSuccess.getValue(), composer18);
                    // The coroutine scope, a Function0 and the view model are all read from
                    // composition locals, so they follow whatever the enclosing providers supply.
                    CoroutineScope coroutineScope = (CoroutineScope) composerImpl18.consume(CoverPreviewDefaults.tertiaryStyle);
                    Function0 function0 = (Function0) composerImpl18.consume(CoverPreviewDefaults.quaternaryStyle);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) composerImpl18.consume(ReportScreens.primaryProvider);
                    // Collects the view model's state flow into Compose state, so each new value
                    // recomposes the content that reads it.
                    MutableState stateRememberState = ComposerKt.collectAsState(settingsViewModel.state, composer18);
                    // The empty inputs array gives rememberSaveable nothing to key on. Its
                    // initializer, a ReportCommentCard remembered once, is used only when no saved
                    // value exists.
                    Object[] objArr = new Object[0];
                    Object objG3 = composerImpl18.rememberedValue();
                    if (objG3 == ComposerEmpty.VALUE) {
                        objG3 = new ReportCommentCard(1);
                        composerImpl18.updateRememberedValue(objG3);
                    }
                    MutableState mutableState = (MutableState) SaveableKt.rememberSaveable(objArr, (Function0) objG3, composer18, 48);
                    // The saved state is split into its current Boolean and the Function1 that
                    // sets it. The state must hold a Boolean, or the cast fails.
                    boolean zBooleanValue = ((Boolean) mutableState.component1()).booleanValue();
                    Function1 function1 = mutableState.component2();
                    // The content lambda captures the flag, its setter, the view model, the
                    // callback, the scope, the message and the collected state, and is remembered
                    // under a fixed key. The whole screen carries the AccountCancellationScreen
                    // test tag.
                    UiComponentsKt.ViewModelContent(settingsViewModel, TestTags.testTag(ModifierCompanion.INSTANCE, "AccountCancellationScreen"), SettingsScreens.cancellationTopBar, ComposableFactory.rememberLambda(-1511508767, new ContentLambda(zBooleanValue, function1, settingsViewModel, function0, coroutineScope, strT2, stateRememberState), composer18), null, null, 0L, 0L, null, SettingsScreens.cancellationContent, composer18, 805309872, 496);
                } else {
                    composerImpl18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int iIntValue19 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl19 = (ComposerImpl) composer19;
                if (composerImpl19.shouldExecute(iIntValue19 & 1, (iIntValue19 & 3) != 2)) {
                    // The font scale of the ThemeConfig read from ThemeProvider.local is turned
                    // into an int size.
                    int iScaledSize = FontScaleKt.scaledSize(((ThemeConfig) composerImpl19.consume(ThemeProvider.local)).fontScale);
                    String strT3 = i0_2.x((DataStoreValue) StringResources2.previewTitle.getValue(), composerImpl19);
                    // For example, if the scaled size moves from 16 to 20, changed(20) returns
                    // true and the block is rebuilt with 20. If it is 20 again on the next pass,
                    // changed returns false and the stored block is reused.
                    boolean zChanged = composerImpl19.changed(iScaledSize);
                    Object objG4 = composerImpl19.rememberedValue();
                    if (zChanged || objG4 == ComposerEmpty.VALUE) {
                        objG4 = new IntSemanticsBlock(iScaledSize, 8);
                        composerImpl19.updateRememberedValue(objG4);
                    }
                    Function1 semanticsBlock = (Function1) objG4;
                    // The remembered block is attached as semantics on the title text, so the
                    // semantics carry the current scaled size.
                    TextKt.Text(strT3, SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, false, semanticsBlock), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl19, 0, 0, 262140);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int iIntValue20 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer20).shouldExecute(iIntValue20 & 1, (iIntValue20 & 3) != 2)) {
                    ActionButtons.DefaultBackButton(null, composer20, 0);
                } else {
                    ((ComposerImpl) composer20).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                int iIntValue21 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer21).shouldExecute(iIntValue21 & 1, (iIntValue21 & 3) != 2)) {
                    // Settings row built from the logoutTitle and logoutNavigation blocks.
                    SettingsRowKt.SettingsRow(SettingsScreens.logoutTitle, null, SettingsScreens.logoutNavigation, null, 0.0f, null, null, null, composer21, 390, 250);
                } else {
                    ((ComposerImpl) composer21).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int iIntValue22 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer22).shouldExecute(iIntValue22 & 1, (iIntValue22 & 3) != 2)) {
                    // Shows logoutText; case 26 shows the same string.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources2.logoutText.getValue(), composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                int iIntValue23 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer23).shouldExecute(iIntValue23 & 1, (iIntValue23 & 3) != 2)) {
                    ActionButtons.DefaultBackButton(null, composer23, 0);
                } else {
                    ((ComposerImpl) composer23).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                int iIntValue24 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer24).shouldExecute(iIntValue24 & 1, (iIntValue24 & 3) != 2)) {
                    // Same text pattern, reading generalString18 from StringResources.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources.generalString18.getValue(), composer24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer24).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                int iIntValue25 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer25).shouldExecute(iIntValue25 & 1, (iIntValue25 & 3) != 2)) {
                    // Same text pattern, reading generalString19 from StringResources.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources.generalString19.getValue(), composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer25).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                int iIntValue26 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer26).shouldExecute(iIntValue26 & 1, (iIntValue26 & 3) != 2)) {
                    // Same text pattern, reading settingTitle from StringResources3.
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources3.settingTitle.getValue(), composer26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer26).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                int iIntValue27 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer27).shouldExecute(iIntValue27 & 1, (iIntValue27 & 3) != 2)) {
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources2.logoutText.getValue(), composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer27).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                int iIntValue28 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer28).shouldExecute(iIntValue28 & 1, (iIntValue28 & 3) != 2)) {
                    TextKt.Text(i0_2.x((DataStoreValue) StringResources.accountString22.getValue(), composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer28).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                int iIntValue29 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer29).shouldExecute(iIntValue29 & 1, (iIntValue29 & 3) != 2)) {
                    ActionButtons.DefaultBackButton(null, composer29, 0);
                } else {
                    ((ComposerImpl) composer29).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer30 = (Composer) obj;
                int iIntValue30 = ((Integer) obj2).intValue();
                if (((ComposerImpl) composer30).shouldExecute(iIntValue30 & 1, (iIntValue30 & 3) != 2)) {
                    // Settings row built from settingsTitle and settingsNavigation. It is also
                    // reached for any caseIndex outside 0 to 28.
                    SettingsRowKt.SettingsRow(SettingsScreens.settingsTitle, null, SettingsScreens.settingsNavigation, null, 0.0f, null, null, null, composer30, 390, 250);
                } else {
                    ((ComposerImpl) composer30).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
