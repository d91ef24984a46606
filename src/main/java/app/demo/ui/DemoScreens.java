/*
 * Builds several demo screens as composable functions that draw through a ComposerImpl, and holds
 * a large set of prebuilt AnimationSpec constants that these functions and other callers pass in
 * as content. Each screen method opens a restart group and runs its body only when shouldExecute
 * allows. The body caches objects such as coroutine scopes, mutable states, callbacks and a view
 * model through a rememberedValue check against the Empty sentinel, then hands them to Scaffold,
 * pager or layout calls. If endRestartGroup returns a record, the method stores a lambda built
 * from its flag argument in that record. styleLabel turns a DemoStyle into its display text by
 * ordinal.
 */
package app.demo.ui;

import app.animated.AnimatedValue;
import app.animated.AnimatedValues;
import api.CoverPreviewDefaults;
import app.axis.AnimationSpec;
import app.axis.ComposableFactory;
import app.compose.ComposeNodeKeys;
import app.compose.ComposeUi;
import app.compose.ThemeScheme;
import app.config.MainViewModel;
import app.content3.FallbackSupplier;
import app.coroutines.CoroutineScope;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.crop.Dimension;
import app.crop.EmptySlot;
import app.crop.IntDimension;
import app.crop.MutableState;
import app.crop.ProvidedValue;
import app.crop.ScopeUpdateRecord;
import app.crop.StateHolder;
import app.functions.Function0;
import app.functions.Function2;
import app.home.tabs.TabsLambda;
import app.layout.ArrangementHolder;
import app.layout.BoxAlignment;
import app.layout.BoxLayout;
import app.layout.ColorStateFactory;
import app.layout.ColumnAlignment;
import app.lazy.layout.LazyItemFactory;
import app.lazy.layout.ScrollPosition;
import app.locals.CompositionLocals;
import app.modifier.ModifierFactory;
import app.modifier.core.AlignmentCompanion;
import app.modifier.core.ColorLocal;
import app.modifier.core.Modifier2;
import app.modifier.core.ModifierCompanion;
import app.nav.NavHelper;
import app.navigation.SplashScreenKt;
import app.notifications.NavigationContent;
import app.notifications.ScreenContent;
import app.pages.PageContentLambda;
import app.publish.ArgumentResolver;
import app.report.ui.DemoContent;
import app.report.ui.ScreenContentLambda;
import app.request.IllegalRequestException;
import app.scaffold.ScaffoldStateFactory;
import app.scope.ScopeContentLambda;
import app.state.ScrollStateHolder;
import app.state.ScrollStateImpl;
import app.theme.ColorTokens;
import app.ui2.ScaffoldController;
import app.ui2.ScaffoldDefaults;
import app.ui2.ScaffoldInsets;
import app.ui2.ScaffoldLayout;
import app.ui2.ScaffoldState;
import app.ui2.TextKt;
import app.ui3.ProfileComposables;
import app.ui5.DemoStyle;
import app.ui5.DetailScreenKt;
import app.ui5.ScrollOffsetProvider;
import app.ui5.StateActionRunner;
import density.Density;
import density.Dp;
import java.util.ArrayList;
import java.util.List;
import ui.state.SizeRange;

/**
 * The class is declared abstract and has only static members, so callers reach everything as
 * DemoScreens.name and never create an instance.
 */
public abstract class DemoScreens {

    /**
     * Each constant below is built once during class initialization. Fields and the static block
     * run in source order. Each constant wraps a content lambda object made with a small int
     * argument, together with false and a fixed int. The numeric suffix in each field name follows
     * neither the declaration order nor the int argument, so look entries up by name. An
     * unqualified ScreenContentLambda resolves to the imported app.report.ui class, because a
     * single-type import shadows the same-package type. Entries meant to use the app.demo.ui class
     * spell out its full name.
     */
    public static final AnimationSpec demoBlock103 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(0), false, -1013741031);

    public static final AnimationSpec demoBlock82 =
            new AnimationSpec(new ComposableLambdaSwitch(0), false, 1510425272);

    public static final AnimationSpec demoBlock58 =
            new AnimationSpec(new ComposableDispatch(0), false, 1502313332);

    public static final AnimationSpec demoBlock33 =
            new AnimationSpec(new ScreenRouter(0), false, -1719291919);

    public static final AnimationSpec demoBlock13 =
            new AnimationSpec(new ComposableDispatch(1), false, -284545909);

    public static final AnimationSpec demoBlock104 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(1), false, 1945852536);

    public static final AnimationSpec demoBlock83 =
            new AnimationSpec(new ComposableLambdaSwitch(1), false, 175051543);

    public static final AnimationSpec demoBlock59 =
            new AnimationSpec(new ComposableDispatch(2), false, -196317686);

    public static final AnimationSpec demoBlock34 =
            new AnimationSpec(new ScreenRouter(1), false, -1991728206);

    public static final AnimationSpec demoBlock105 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(2), false, 610478807);

    public static final AnimationSpec demoBlock84 =
            new AnimationSpec(new ComposableLambdaSwitch(2), false, -1160322186);

    public static final AnimationSpec demoBlock60 =
            new AnimationSpec(new ComposableDispatch(3), false, -468753973);

    public static final AnimationSpec demoBlock35 =
            new AnimationSpec(new ScreenRouter(3), false, 2030802803);

    public static final AnimationSpec demoBlock106 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(3), false, -724894922);

    public static final AnimationSpec demoBlock85 =
            new AnimationSpec(new ComposableLambdaSwitch(3), false, 1799271381);

    public static final AnimationSpec demoBlock61 =
            new AnimationSpec(new ComposableDispatch(4), false, -741190260);

    public static final AnimationSpec demoBlock36 =
            new AnimationSpec(new ScreenRouter(4), false, 1758366516);

    public static final AnimationSpec demoBlock117 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(6), false, 537184650);

    public static final AnimationSpec demoBlock112 =
            new AnimationSpec(new ComposableDispatch(5), false, 198378181);

    public static final AnimationSpec demoBlock86 =
            new AnimationSpec(new ComposableLambdaSwitch(4), false, 463897652);

    public static final AnimationSpec demoBlock62 =
            new AnimationSpec(new ComposableDispatch(6), false, -1013626547);

    public static final AnimationSpec demoBlock37 =
            new AnimationSpec(new ScreenRouter(5), false, 1485930229);

    public static final AnimationSpec demoBlock87 =
            new AnimationSpec(new ComposableLambdaSwitch(6), false, -871476077);

    /**
     * This name is unqualified, so it is the app.report.ui ScreenContentLambda with argument 9.
     * demoBlock120 further down pairs the same argument with the app.demo.ui class, so the two
     * constants hold objects of different types.
     */
    public static final AnimationSpec demoBlock1 =
            new AnimationSpec(new ScreenContentLambda(9), false, 1560444696);

    public static final AnimationSpec demoBlock38 =
            new AnimationSpec(new ScreenRouter(6), false, 1213493942);

    public static final AnimationSpec demoBlock118 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(7), false, 1463939403);

    public static final AnimationSpec demoBlock63 =
            new AnimationSpec(new ComposableDispatch(7), false, -1286062834);

    public static final AnimationSpec demoBlock88 =
            new AnimationSpec(new ComposableLambdaSwitch(7), false, 2088117490);

    public static final AnimationSpec demoBlock39 =
            new AnimationSpec(new ScreenRouter(8), false, -485137076);

    public static final AnimationSpec demoBlock119 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(8), false, -1904273140);

    public static final AnimationSpec demoBlock2 =
            new AnimationSpec(new ScreenContentLambda(10), false, 1905272858);

    public static final AnimationSpec demoBlock64 =
            new AnimationSpec(new ComposableDispatch(8), false, -1558499121);

    public static final AnimationSpec demoBlock129 =
            new AnimationSpec(new ComposableLambdaSwitch(9), false, -1940772742);

    public static final AnimationSpec demoBlock115 =
            new AnimationSpec(new ComposableLambdaSwitch(8), false, -1316324856);

    public static final AnimationSpec demoBlock40 =
            new AnimationSpec(new ScreenRouter(9), false, -757573363);

    public static final AnimationSpec demoBlock120 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(9), false, -977518387);

    /**
     * DemoContent comes from the app.report.ui import. Its entries use arguments 7 to 26 and are
     * scattered through the list rather than grouped.
     */
    public static final AnimationSpec demoBlock6 =
            new AnimationSpec(new DemoContent(9), false, 1348802221);

    /**
     * TopBarSection passes this constant as the second Scaffold argument, next to its own
     * remembered content lambda.
     */
    public static final AnimationSpec demoBlock3 =
            new AnimationSpec(new ScreenContentLambda(11), false, -1867968461);

    public static final AnimationSpec demoBlock65 =
            new AnimationSpec(new ComposableDispatch(9), false, -1830935408);

    public static final AnimationSpec demoBlock89 =
            new AnimationSpec(new ScreenContentLambda(14), false, 752743761);

    public static final AnimationSpec demoBlock10 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(25), false, 532762952);

    public static final AnimationSpec demoBlock11 =
            new AnimationSpec(new ScreenRouter(7), false, 260326665);

    public static final AnimationSpec demoBlock12 =
            new AnimationSpec(new ScreenRouter(19), false, -12109622);

    public static final AnimationSpec demoBlock41 =
            new AnimationSpec(new ScreenRouter(10), false, -1030009650);

    public static final AnimationSpec demoBlock121 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(10), false, -50763634);

    public static final AnimationSpec demoBlock66 =
            new AnimationSpec(new ComposableDispatch(10), false, -2103371695);

    public static final AnimationSpec demoBlock4 =
            new AnimationSpec(new DemoContent(7), false, -517812586);

    public static final AnimationSpec demoBlock42 =
            new AnimationSpec(new ScreenRouter(11), false, -1302445937);

    public static final AnimationSpec demoBlock122 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(11), false, -81039026);

    /**
     * demoBlock5, demoBlock6, demoBlock7 and demoBlock8 are the four constants TabListSection
     * hands to PagerScreen, in the fourth, sixth, ninth and tenth positions. Swapping any two of
     * them swaps the slots they fill.
     */
    public static final AnimationSpec demoBlock5 =
            new AnimationSpec(new DemoContent(8), false, -582323413);

    public static final AnimationSpec demoBlock67 =
            new AnimationSpec(new ComposableDispatch(12), false, 1679902374);

    public static final AnimationSpec demoBlock43 =
            new AnimationSpec(new ScreenRouter(12), false, -1574882224);

    public static final AnimationSpec demoBlock123 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(12), false, 845715727);

    public static final AnimationSpec demoBlock68 =
            new AnimationSpec(new ComposableDispatch(13), false, 344528645);

    public static final AnimationSpec demoBlock110 =
            new AnimationSpec(new ScreenRouter(13), false, -1771422542);

    public static final AnimationSpec demoBlock124 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(13), false, 1772470480);

    public static final AnimationSpec demoBlock69 =
            new AnimationSpec(new ComposableDispatch(14), false, -990845084);

    public static final AnimationSpec demoBlock107 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(14), false, -2060268651);

    public static final AnimationSpec demoBlock44 =
            new AnimationSpec(new ScreenRouter(14), false, -1847318511);

    public static final AnimationSpec demoBlock90 =
            new AnimationSpec(new ScreenContentLambda(15), false, -582629968);

    public static final AnimationSpec demoBlock20 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(15), false, -1046392753);

    public static final AnimationSpec demoBlock70 =
            new AnimationSpec(new ComposableDispatch(15), false, 1968748483);

    public static final AnimationSpec demoBlock45 =
            new AnimationSpec(new ScreenRouter(15), false, -2119754798);

    public static final AnimationSpec demoBlock91 =
            new AnimationSpec(new ScreenContentLambda(16), false, 103919066);

    public static final AnimationSpec demoBlock21 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(16), false, -1318829040);

    public static final AnimationSpec demoBlock113 =
            new AnimationSpec(new ComposableDispatch(16), false, 1125132934);

    public static final AnimationSpec demoBlock114 =
            new AnimationSpec(new ComposableDispatch(27), false, 2051887687);

    public static final AnimationSpec demoBlock46 =
            new AnimationSpec(new ScreenRouter(16), false, 1902776211);

    public static final AnimationSpec demoBlock7 =
            new AnimationSpec(new ScreenContentLambda(12), false, -1660677098);

    public static final AnimationSpec demoBlock22 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(17), false, -1591265327);

    public static final AnimationSpec demoBlock92 =
            new AnimationSpec(new ScreenContentLambda(17), false, -1231454663);

    public static final AnimationSpec demoBlock71 =
            new AnimationSpec(new ComposableDispatch(17), false, -1377169470);

    public static final AnimationSpec demoBlock47 =
            new AnimationSpec(new ScreenRouter(17), false, 1630339924);

    public static final AnimationSpec demoBlock23 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(18), false, -1863701614);

    public static final AnimationSpec demoBlock8 =
            new AnimationSpec(new DemoContent(10), false, -1396123794);

    public static final AnimationSpec demoBlock48 =
            new AnimationSpec(new ScreenRouter(18), false, 1357903637);

    public static final AnimationSpec demoBlock93 =
            new AnimationSpec(new ScreenContentLambda(18), false, 1728138904);

    public static final AnimationSpec demoBlock24 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(19), false, -2136137901);

    public static final AnimationSpec demoBlock94 =
            new AnimationSpec(new ScreenContentLambda(19), false, 392765175);

    public static final AnimationSpec demoBlock72 =
            new AnimationSpec(new ComposableDispatch(18), false, 1582424097);

    public static final AnimationSpec demoBlock49 =
            new AnimationSpec(new ScreenRouter(20), false, -340727381);

    public static final AnimationSpec demoBlock25 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(20), false, 1886393108);

    public static final AnimationSpec demoBlock73 =
            new AnimationSpec(new ComposableDispatch(19), false, 247050368);

    public static final AnimationSpec demoBlock50 =
            new AnimationSpec(new ScreenRouter(21), false, -613163668);

    public static final AnimationSpec demoBlock108 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(21), false, 899324916);

    public static final AnimationSpec demoBlock74 =
            new AnimationSpec(new ComposableDispatch(20), false, -1088323361);

    public static final AnimationSpec demoBlock51 =
            new AnimationSpec(new ScreenRouter(22), false, -885599955);

    public static final AnimationSpec demoBlock14 =
            new AnimationSpec(new ComposableDispatch(11), false, -556982196);

    /**
     * AvatarSection passes this constant as the second Scaffold argument.
     */
    public static final AnimationSpec demoBlock131 =
            new AnimationSpec(new ComposableLambdaSwitch(13), false, -2146730219);

    public static final AnimationSpec demoBlock9 =
            new AnimationSpec(new ScreenContentLambda(13), false, 677848913);

    public static final AnimationSpec demoBlock26 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(22), false, 1613956821);

    public static final AnimationSpec demoBlock95 =
            new AnimationSpec(new ScreenContentLambda(20), false, -942608554);

    public static final AnimationSpec demoBlock75 =
            new AnimationSpec(new ComposableDispatch(21), false, 1871270206);

    public static final AnimationSpec demoBlock52 =
            new AnimationSpec(new ScreenRouter(23), false, -1158036242);

    public static final AnimationSpec demoBlock27 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(23), false, 1341520534);

    public static final AnimationSpec demoBlock76 =
            new AnimationSpec(new ComposableDispatch(22), false, 535896477);

    public static final AnimationSpec demoBlock53 =
            new AnimationSpec(new ScreenRouter(25), false, -1430472529);

    public static final AnimationSpec demoBlock111 =
            new AnimationSpec(new ScreenRouter(24), false, -1084873508);

    public static final AnimationSpec demoBlock28 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(24), false, 1069084247);

    public static final AnimationSpec demoBlock96 =
            new AnimationSpec(new ScreenContentLambda(21), false, 2016985013);

    public static final AnimationSpec demoBlock77 =
            new AnimationSpec(new ComposableDispatch(24), false, -799477252);

    public static final AnimationSpec demoBlock54 =
            new AnimationSpec(new ScreenRouter(26), false, -1702908816);

    public static final AnimationSpec demoBlock29 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(26), false, -629546771);

    public static final AnimationSpec demoBlock116 =
            new AnimationSpec(new ScreenContentLambda(24), false, -389570103);

    public static final AnimationSpec demoBlock78 =
            new AnimationSpec(new ComposableDispatch(25), false, -2134850981);

    public static final AnimationSpec demoBlock55 =
            new AnimationSpec(new ScreenRouter(27), false, -1975345103);

    public static final AnimationSpec demoBlock15 =
            new AnimationSpec(new ComposableDispatch(23), false, -829418483);

    public static final AnimationSpec demoBlock97 =
            new AnimationSpec(new ScreenContentLambda(23), false, 681611284);

    public static final AnimationSpec demoBlock30 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(27), false, -901983058);

    public static final AnimationSpec demoBlock79 =
            new AnimationSpec(new ComposableDispatch(26), false, 824742586);

    public static final AnimationSpec demoBlock56 =
            new AnimationSpec(new ScreenRouter(28), false, 2047185906);

    public static final AnimationSpec demoBlock31 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(28), false, -1174419345);

    public static final AnimationSpec demoBlock80 =
            new AnimationSpec(new ComposableDispatch(28), false, -510631143);

    public static final AnimationSpec demoBlock57 =
            new AnimationSpec(new ScreenRouter(29), false, 1774749619);

    public static final AnimationSpec demoBlock32 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(29), false, -1446855632);

    public static final AnimationSpec demoBlock98 =
            new AnimationSpec(new ScreenContentLambda(25), false, -653762445);

    public static final AnimationSpec demoBlock18 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(4), false, -1646727344);

    public static final AnimationSpec demoBlock81 =
            new AnimationSpec(new ComposableDispatch(29), false, -1449168295);

    public static final AnimationSpec demoBlock16 =
            new AnimationSpec(new ComposableLambdaSwitch(5), false, -1101854770);

    public static final AnimationSpec demoBlock99 =
            new AnimationSpec(new ScreenContentLambda(26), false, -1989136174);

    public static final AnimationSpec demoBlock125 =
            new AnimationSpec(new DemoContent(11), false, 1994250621);

    /**
     * DemoFooter passes this as the only content of its Scaffold.
     */
    public static final AnimationSpec demoBlock145 =
            new AnimationSpec(new DemoContent(26), false, 1026167008);

    public static final AnimationSpec demoBlock17 =
            new AnimationSpec(new ScreenContentLambda(22), false, -1374291057);

    /**
     * ShakeIndicator runs this content inside its CompositionLocalProvider, so it is the content
     * that receives the provided selected id and highlight style.
     */
    public static final AnimationSpec demoBlock139 =
            new AnimationSpec(new ComposableLambdaSwitch(11), false, 1394065712);

    public static final AnimationSpec demoBlock19 =
            new AnimationSpec(new app.demo.ui.ScreenContentLambda(5), false, -773956466);

    public static final AnimationSpec demoBlock100 =
            new AnimationSpec(new ScreenContentLambda(27), false, 970457393);

    public static final AnimationSpec demoBlock130 =
            new AnimationSpec(new ComposableLambdaSwitch(12), false, 949002876);

    public static final AnimationSpec demoBlock126 =
            new AnimationSpec(new DemoContent(12), false, -768389338);

    public static final AnimationSpec demoBlock101 =
            new AnimationSpec(new ScreenContentLambda(28), false, 1657006427);

    public static final AnimationSpec demoBlock140 =
            new AnimationSpec(new DemoContent(21), false, -448623696);

    static {
        // Built but never kept in a field.
        new AnimationSpec(new ComposableLambdaSwitch(14), false, 637533961);
        new AnimationSpec(new ComposableLambdaSwitch(15), false, 1064148342);
    }

    /**
     * Fields declared from here on are initialized after the static block above, because static
     * initializers run in source order.
     */
    public static final AnimationSpec demoBlock127 =
            new AnimationSpec(new DemoContent(13), false, 1922574085);

    public static final AnimationSpec demoBlock102 =
            new AnimationSpec(new ScreenContentLambda(29), false, 321632698);

    public static final AnimationSpec demoBlock141 =
            new AnimationSpec(new DemoContent(22), false, 1082390970);

    public static final AnimationSpec demoBlock142 =
            new AnimationSpec(new DemoContent(23), false, -1780314845);

    public static final AnimationSpec demoBlock143 =
            new AnimationSpec(new DemoContent(24), false, 330376514);

    public static final AnimationSpec demoBlock144 =
            new AnimationSpec(new DemoContent(25), false, -1853899423);

    public static final AnimationSpec demoBlock128 =
            new AnimationSpec(new DemoContent(14), false, 318570212);

    /**
     * ScreenRouter(2) sits here, apart from the other ScreenRouter entries. ScreenRouter is also
     * built with 7 and 19, in demoBlock11 and demoBlock12.
     */
    public static final AnimationSpec demoBlock109 =
            new AnimationSpec(new ScreenRouter(2), false, -436048813);

    public static final AnimationSpec demoBlock133 =
            new AnimationSpec(new DemoContent(16), false, 1563680084);

    public static final AnimationSpec demoBlock132 =
            new AnimationSpec(new DemoContent(15), false, -1444630549);

    public static final AnimationSpec demoBlock134 =
            new AnimationSpec(new DemoContent(17), false, -1581454925);

    public static final AnimationSpec demoBlock135 =
            new AnimationSpec(new DemoContent(18), false, -1988816800);

    public static final AnimationSpec demoBlock136 =
            new AnimationSpec(new DemoContent(19), false, 718209649);

    public static final AnimationSpec demoBlock137 =
            new AnimationSpec(new DemoContent(20), false, 1868041936);

    public static final AnimationSpec demoBlock138 =
            new AnimationSpec(new ComposableLambdaSwitch(10), false, 812917187);

    /**
     * Shows a Scaffold whose second argument is demoBlock3. Its main content is a lambda that
     * holds a coroutine scope cached in this composition.
     */
    public static final void TopBarSection(Composer composer, int i) {
        ComposerImpl composerImplN = (ComposerImpl) composer;
        // The group key is a fixed int for this function. Every screen method here follows the
        // same pattern: start the group, run the body conditionally, then call endRestartGroup.
        composerImplN.startRestartGroup(1662821743);
        // The body runs only when shouldExecute accepts bit 0 of i together with whether i is
        // non-zero. Otherwise skipToGroupEnd skips the whole group.
        if (composerImplN.shouldExecute(i & 1, i != 0)) {
            // Read from the composition but not used here.
            NavHelper navHelper = (NavHelper) composerImplN.consume(CoverPreviewDefaults.primaryStyle);
            Object objS = composerImplN.rememberedValue();
            EmptySlot emptySlot = ComposerEmpty.Empty;
            // If the slot holds the Empty sentinel, a new scope is created from the composer and
            // stored. A later run finds the stored scope and uses that same instance again.
            if (objS == emptySlot) {
                objS = ComposerKt.createCoroutineScope(composerImplN);
                composerImplN.updateRememberedValue(objS);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objS;
            // rememberLambda wraps ScopeContentLambda, built with 22 and the cached scope, under
            // its own fixed key. This lets the content start work in the scope that
            // createCoroutineScope tied to this composer.
            AnimationSpec content = ComposableFactory.rememberLambda(-1948028034, new ScopeContentLambda(22, coroutineScope), composerImplN);
            ScaffoldLayout.Scaffold(null, demoBlock3, null, null, null, 0, 0L, 0L, null, content, composerImplN, 805306416, 509);
        } else {
            composerImplN.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecordU = composerImplN.endRestartGroup();
        // endRestartGroup may return null. If it returns a record, its block becomes the
        // app.report.ui ScreenContentLambda built from i and 7, so the record keeps the flags this
        // call received.
        if (scopeUpdateRecordU != null) {
            scopeUpdateRecordU.block = new ScreenContentLambda(i, 7);
        }
    }

    /**
     * Builds a three-page pager screen. Labels, pager state, per-page list states, a refresh flag
     * and a view model are created or cached, then passed to ProfileComposables.PagerScreen
     * together with the shared constants demoBlock5 to demoBlock8.
     */
    public static final void TabListSection(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1305602699);
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            // The label list is rebuilt on every run. The ArgumentResolver cached just below keeps
            // the list from the run that filled its slot, because later runs find the slot already
            // set.
            List lineOptions = com.bumptech.glide.c_2.J(new String[]{"列表 A", "列表 B", "列表 C"});
            Object objS = composerImpl.rememberedValue();
            EmptySlot emptySlot = ComposerEmpty.Empty;
            if (objS == emptySlot) {
                objS = new ArgumentResolver(lineOptions, 15);
                composerImpl.updateRememberedValue(objS);
            }
            // The cached ArgumentResolver, made with the labels and 15, is passed as the Function0
            // argument when the pager state is built with initial value 0.
            AnimatedValue animationState = AnimatedValues.rememberPagerState(0, (Function0) objS, composerImpl, 390, 2);
            Object objS2 = composerImpl.rememberedValue();
            if (objS2 == emptySlot) {
                objS2 = ComposerKt.createCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(objS2);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objS2;
            // Three list states are made in a fixed order, one for each label. Their count matches
            // lineOptions only because both are written out by hand, so a fourth label needs a
            // fourth state added here too. FeedTabs, by contrast, sizes its list from its tab
            // list.
            List pagerStates = com.bumptech.glide.c_2.J(new ScrollPosition[]{LazyItemFactory.rememberListState(composerImpl), LazyItemFactory.rememberListState(composerImpl), LazyItemFactory.rememberListState(composerImpl)});
            Object objS3 = composerImpl.rememberedValue();
            if (objS3 == emptySlot) {
                // The refresh flag starts as FALSE. The same MutableState object goes to the
                // effect block and the refresh callback, and its current value goes to
                // PagerScreen.
                objS3 = ComposerKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(objS3);
            }
            MutableState isPageRefreshing = (MutableState) objS3;
            // This is the flag as read on this run. It becomes the key handed to LaunchedEffect
            // below.
            Boolean value = (Boolean) isPageRefreshing.getValue();
            value.booleanValue();
            Object objS4 = composerImpl.rememberedValue();
            if (objS4 == emptySlot) {
                // ResetFlagAfterDelay receives the flag state and null. Because it is cached, the
                // effect gets the same block object on every run while its key follows the flag
                // value.
                objS4 = new ResetFlagAfterDelay(isPageRefreshing, null);
                composerImpl.updateRememberedValue(objS4);
            }
            ComposerKt.LaunchedEffect(composerImpl, value, (Function2) objS4);
            Object objS5 = composerImpl.rememberedValue();
            if (objS5 == emptySlot) {
                // The view model is created with new and kept in a cached slot. Each
                // TabListSection call site therefore keeps its own instance for as long as that
                // slot holds it.
                objS5 = new MainViewModel();
                composerImpl.updateRememberedValue(objS5);
            }
            MainViewModel dashboardViewModel = (MainViewModel) objS5;
            // The flag is read again rather than reusing value. Both reads come from the same
            // state on the same run and give the same result.
            boolean booleanValue = (Boolean) isPageRefreshing.getValue();
            // The tab content is built with the pager state, the labels, the cached scope and 3,
            // under its own rememberLambda key.
            AnimationSpec tabsContent = ComposableFactory.rememberLambda(-1227961070, new TabsLambda(animationState, lineOptions, coroutineScope, 3), composerImpl);
            Object objS6 = composerImpl.rememberedValue();
            if (objS6 == emptySlot) {
                // The refresh callback is a StateActionRunner over the same flag, made with 24.
                // Like the other cached objects, it is created once per slot.
                objS6 = new StateActionRunner(isPageRefreshing, 24);
                composerImpl.updateRememberedValue(objS6);
            }
            Function0 onRefresh = (Function0) objS6;
            // The page content gets the list states and the labels as two lists. Position n in one
            // list lines up with position n in the other.
            AnimationSpec itemsContent = ComposableFactory.rememberLambda(-375354080, new PageContentLambda(9, pagerStates, lineOptions), composerImpl);
            // The current flag value and onRefresh go in the eleventh and twelfth positions. The
            // page content comes last, just before the composer.
            ProfileComposables.PagerScreen(dashboardViewModel, animationState, pagerStates, demoBlock5, tabsContent, demoBlock6, null, null, demoBlock7, demoBlock8, booleanValue, onRefresh, itemsContent, composerImpl, 906193928, 432, 192);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecordU = composerImpl.endRestartGroup();
        if (scopeUpdateRecordU != null) {
            // The record keeps i with 8. This is the app.report.ui ScreenContentLambda, the same
            // class TopBarSection uses with 7.
            scopeUpdateRecordU.block = new ScreenContentLambda(i, 8);
        }
    }

    /**
     * Lays out a column with 8 spacing that holds a full-width row of controls, followed by
     * demoBlock139. It provides that content with the selected id and highlight style kept in
     * cached state.
     */
    public static final void ShakeIndicator(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1633196198);
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            Object objS = composerImpl.rememberedValue();
            EmptySlot emptySlot = ComposerEmpty.Empty;
            if (objS == emptySlot) {
                // The highlight style starts at DemoStyle.Shake. styleLabel below turns a style
                // value into its display text.
                objS = ComposerKt.mutableStateOf(DemoStyle.Shake);
                composerImpl.updateRememberedValue(objS);
            }
            StateHolder highlightState = (MutableState) objS;
            Object objS2 = composerImpl.rememberedValue();
            if (objS2 == emptySlot) {
                // refreshTrigger starts at 0, and its boxed value is the LaunchedEffect key.
                // Moving it from 0 to 1 changes the key from 0 to 1 while the cached block object
                // stays the same.
                objS2 = new IntDimension(0);
                composerImpl.updateRememberedValue(objS2);
            }
            Dimension refreshTrigger = (Dimension) objS2;
            Object objS3 = composerImpl.rememberedValue();
            if (objS3 == emptySlot) {
                // The selected id starts as null and is later provided as a Long.
                // LocalSelectedContentId therefore holds null until some code stores an id in this
                // state.
                objS3 = ComposerKt.mutableStateOf(null);
                composerImpl.updateRememberedValue(objS3);
            }
            MutableState mutableState = (MutableState) objS3;
            Integer numG = ((IntDimension) refreshTrigger).boxedValue();
            Object objS4 = composerImpl.rememberedValue();
            if (objS4 == emptySlot) {
                // The block gets both the trigger and the selection state. It is created once, and
                // each restart runs that same block, which starts a new job.
                objS4 = (Function2) (scope, continuation) -> new PageRefreshJob(refreshTrigger, mutableState).run((kotlin.coroutines.Continuation) continuation);
                composerImpl.updateRememberedValue(objS4);
            }
            ComposerKt.LaunchedEffect(composerImpl, numG, (Function2) objS4);
            float dimension = 8;
            // This is the column measure policy: children are spaced by 8 and aligned to the
            // start.
            BoxAlignment boxAlignmentA = ColumnAlignment.measurePolicy(ArrangementHolder.spacedBy(dimension), AlignmentCompanion.Start, composerImpl, 6);
            // The composer's compound key hash is a long. Long.hashCode folds it to an int by
            // XOR-ing its high and low halves, and that int is stored on the node below.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap compositionLocalMapM = composerImpl.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 modifierC = ColorLocal.materialize(composerImpl, modifierCompanion);
            ComposeUi.Companion.getClass();
            ThemeScheme themeSchemeB = ComposeNodeKeys.Constructor;
            composerImpl.startReusableNode();
            // When inserting, a node is created with the Constructor key; otherwise the existing
            // node is reused. After that, the measure policy, composition locals and key hash are
            // set, InitNode runs, and the modifier is set last. IntroText follows the same
            // sequence.
            if (composerImpl.inserting) {
                composerImpl.createNode(themeSchemeB);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(composerImpl, boxAlignmentA, ComposeNodeKeys.SetMeasurePolicy);
            ComposerKt.set(composerImpl, compositionLocalMapM, ComposeNodeKeys.SetCompositionLocals);
            ComposerKt.set(composerImpl, hashCode, ComposeNodeKeys.SetCompositeKeyHash);
            ComposerKt.updateNode(composerImpl, ComposeNodeKeys.InitNode);
            ComposerKt.set(composerImpl, modifierC, ComposeNodeKeys.SetModifier);
            // The row fills the full width (fraction 1.0) and spaces its children by 8. Its
            // content receives both the highlight state and the trigger, so controls placed there
            // can reach either one.
            BoxLayout.Row(ColorStateFactory.fillMaxWidth(modifierCompanion, 1.0f), ArrangementHolder.spacedBy(dimension), null, null, 0, 0, ComposableFactory.rememberLambda(-2132549333, new PageContentLambda(10, highlightState, refreshTrigger), composerImpl), composerImpl, 1572918, 60);
            // Both values are read from state at this point. On the first run they are a null id
            // and the Shake style. They apply only to demoBlock139, not to the row above.
            ComposerKt.CompositionLocalProvider(new ProvidedValue[]{DetailScreenKt.LocalSelectedContentId.provides((Long) mutableState.getValue()), DetailScreenKt.LocalHighlightState.provides((DemoStyle) highlightState.getValue())}, demoBlock139, composerImpl, 56);
            // end(true) closes the node opened by startReusableNode. The row and the provider are
            // children of that node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecordU = composerImpl.endRestartGroup();
        if (scopeUpdateRecordU != null) {
            scopeUpdateRecordU.block = new ComposableLambdaSwitch(i, 17);
        }
    }

    /**
     * Shows a Scaffold whose second argument is demoBlock131. Its content is NavigationContent,
     * built with 8 and the NavHelper read from the composition.
     */
    public static final void AvatarSection(Composer composer, int i) {
        ComposerImpl composerImplN = (ComposerImpl) composer;
        composerImplN.startRestartGroup(590549585);
        if (composerImplN.shouldExecute(i & 1, i != 0)) {
            NavHelper navHelper = (NavHelper) composerImplN.consume(CoverPreviewDefaults.primaryStyle);
            AnimationSpec content = ComposableFactory.rememberLambda(486096864, new NavigationContent(navHelper, 8), composerImplN);
            ScaffoldLayout.Scaffold(null, demoBlock131, null, null, null, 0, 0L, 0L, null, content, composerImplN, 805306416, 509);
        } else {
            composerImplN.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecordU = composerImplN.endRestartGroup();
        if (scopeUpdateRecordU != null) {
            scopeUpdateRecordU.block = new ComposableLambdaSwitch(i, 16);
        }
    }

    /**
     * Emits FeedTabs and then the splash screen inside one restart group, both with flags 0. The
     * splash screen is therefore composed after the feed within this group.
     */
    public static final void DemoPage(Composer composer, int i) {
        ComposerImpl composerImplN = (ComposerImpl) composer;
        composerImplN.startRestartGroup(-51678073);
        if (composerImplN.shouldExecute(i & 1, i != 0)) {
            FeedTabs(composerImplN, 0);
            SplashScreenKt.SplashScreen(composerImplN, 0);
        } else {
            composerImplN.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecordU = composerImplN.endRestartGroup();
        if (scopeUpdateRecordU != null) {
            scopeUpdateRecordU.block = new ComposableLambdaSwitch(i, 18);
        }
    }

    /**
     * Builds a padded column holding a stats line in secondary color, a spacer of height 8, and a
     * description line in the default color.
     */
    public static final void IntroText(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1783616345);
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            float dimension = 8;
            ModifierCompanion companionObject = ModifierCompanion.INSTANCE;
            // padding receives 16 and dimension (8) as its two values. The same dimension is
            // reused below for the spacer height.
            Modifier2 modifier2C = BoxLayout.padding(companionObject, 16, dimension);
            BoxAlignment boxAlignmentA = ColumnAlignment.measurePolicy(ArrangementHolder.Top, AlignmentCompanion.Start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap compositionLocalMapM = composerImpl.currentCompositionLocalMap();
            Modifier2 modifierC = ColorLocal.materialize(composerImpl, modifier2C);
            ComposeUi.Companion.getClass();
            ThemeScheme themeSchemeB = ComposeNodeKeys.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(themeSchemeB);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(composerImpl, boxAlignmentA, ComposeNodeKeys.SetMeasurePolicy);
            ComposerKt.set(composerImpl, compositionLocalMapM, ComposeNodeKeys.SetCompositionLocals);
            ComposerKt.set(composerImpl, hashCode, ComposeNodeKeys.SetCompositeKeyHash);
            ComposerKt.updateNode(composerImpl, ComposeNodeKeys.InitNode);
            ComposerKt.set(composerImpl, modifierC, ComposeNodeKeys.SetModifier);
            // Only this Text passes a color, ColorTokens.textSecondary. The second Text leaves its
            // color argument at 0L.
            TextKt.Text("1.0万+篇内容 · 6.7亿次浏览", null, ColorTokens.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 390, 0, 262138);
            BoxLayout.Spacer(composerImpl, ColorStateFactory.height(companionObject, dimension));
            TextKt.Text("收集评论区你所遇到的诗人、哲学家、段子手、小说家……们的作品,记得给素人ID打码哟。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecordU = composerImpl.endRestartGroup();
        if (scopeUpdateRecordU != null) {
            scopeUpdateRecordU.block = new ComposableLambdaSwitch(i, 19);
        }
    }

    /**
     * Builds a two-tab feed with a collapsing top bar. The scaffold scroll behavior supplies a
     * height offset, which is converted with the current density into a bar height kept at 64 or
     * above. The top bar and the pages share one pager state and one list state per tab.
     */
    public static final void FeedTabs(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-7575122);
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            float f = 64;
            // Read but not used.
            float topBarHeight = ScaffoldDefaults.topBarHeight;
            // The scaffold state comes from scrollBehavior over a remembered insets state and
            // decay. Both its nestedScrollConnection and its heightOffsetState are used below.
            ScaffoldState scaffoldState = ScaffoldDefaults.scrollBehavior(ScaffoldInsets.rememberState(composerImpl), ScaffoldStateFactory.rememberDecay(composerImpl), composerImpl, 384, 2);
            Density density = (Density) composerImpl.consume(CompositionLocals.LocalDensity);
            float fE0 = density.toPx(1000);
            float fE02 = density.toPx(f);
            // Bitwise | is used instead of || so every changed call runs even when an earlier one
            // is true. The side-effect lambda is rebuilt when the state or either pixel value
            // differs, or when the slot is still empty.
            boolean zE = composerImpl.changed(scaffoldState) | composerImpl.changedFloat(fE0) | composerImpl.changedFloat(fE02);
            Object objS = composerImpl.rememberedValue();
            EmptySlot emptySlot = ComposerEmpty.Empty;
            if (zE || objS == emptySlot) {
                objS = new ScrollEffectLambda(scaffoldState, fE0, fE02);
                composerImpl.updateRememberedValue(objS);
            }
            // SideEffect receives the cached ScrollEffectLambda, which holds the scaffold state,
            // the pixel value for 1000 and the one for 64.
            ComposerKt.SideEffect((Function0) objS, composerImpl);
            // The bar height in pixels is the full 1000-unit height plus the current offset,
            // converted back with toDp. For example, if toPx(1000) gives 2000 and the offset reads
            // -1500, the sum is 500 pixels, which at density 2 becomes 250.
            float fQ = density.toDp(scaffoldState.state.heightOffsetState.getFloatValue() + fE0);
            // coerceAtLeast keeps the height at 64 or above: a computed 50 becomes 64, while 250
            // stays 250.
            float f2 = ((Dp) SizeRange.coerceAtLeast(new Dp(fQ), new Dp(f))).value;
            Object objS2 = composerImpl.rememberedValue();
            if (objS2 == emptySlot) {
                // FallbackSupplier, made with 3, is the cached Function0 passed to the pager state
                // along with initial value 0.
                objS2 = new FallbackSupplier(3);
                composerImpl.updateRememberedValue(objS2);
            }
            AnimatedValue tabState = AnimatedValues.rememberPagerState(0, (Function0) objS2, composerImpl, 384, 3);
            Object objS3 = composerImpl.rememberedValue();
            if (objS3 == emptySlot) {
                objS3 = ComposerKt.createCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(objS3);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objS3;
            List tabs = com.bumptech.glide.c_2.J(new String[]{"热门", "最新"});
            // The loop runs inside its own replace group, which end(false) closes. It creates one
            // list state per tab, so the two labels give two rememberListState calls, and the
            // count always follows tabs.size().
            composerImpl.startReplaceGroup(1310278969);
            int size = tabs.size();
            // arrayList is a new ArrayList object on each run, even when it holds the same list
            // states.
            ArrayList arrayList = new ArrayList<>(size);
            for (int i2 = 0; i2 < size; i2++) {
                arrayList.add(LazyItemFactory.rememberListState(composerImpl));
            }
            composerImpl.end(false);
            // The scroll state is rebuilt whenever changed reports a difference in the pager state
            // or in arrayList. Because arrayList is a fresh object each run, the outcome depends
            // on how changed compares it.
            boolean zH = composerImpl.changed(tabState) | composerImpl.changed(arrayList);
            Object objS4 = composerImpl.rememberedValue();
            if (zH || objS4 == emptySlot) {
                // ScrollOffsetProvider gets the per-tab list states, the pager state and 1, and
                // ScrollStateImpl wraps it. The resulting holder goes to the top bar content.
                ScrollOffsetProvider scrollOffsetProvider = new ScrollOffsetProvider(arrayList, tabState, 1);
                objS4 = new ScrollStateImpl(scrollOffsetProvider);
                composerImpl.updateRememberedValue(objS4);
            }
            ScrollStateHolder tabContentScrollState = (ScrollStateHolder) objS4;
            ScaffoldController scaffoldControllerE = scaffoldState.nestedScrollConnection;
            // The scaffold's nested scroll connection is attached to the Scaffold modifier. This
            // is the same scaffoldState whose offset produced f2 above.
            Modifier2 modifier2A = ModifierFactory.nestedScroll(ModifierCompanion.INSTANCE, scaffoldControllerE, null);
            // The top bar content gets the clamped height f2, the scroll state holder, the pager
            // state, the labels and the cached scope.
            AnimationSpec content = ComposableFactory.rememberLambda(1036096874, new TabsContentLambda(f2, tabContentScrollState, tabState, tabs, coroutineScope), composerImpl);
            // The top bar lambda goes in the second Scaffold argument. The body content gets the
            // pager state, the per-tab list states, the labels and 16.
            ScaffoldLayout.Scaffold(modifier2A, content, null, null, null, 0, 0L, 0L, null, ComposableFactory.rememberLambda(1049357823, new ScreenContent(tabState, arrayList, tabs, 16), composerImpl), composerImpl, 805306416, 508);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecordU = composerImpl.endRestartGroup();
        if (scopeUpdateRecordU != null) {
            scopeUpdateRecordU.block = new ComposableLambdaSwitch(i, 20);
        }
    }

    /**
     * Shows a Scaffold with every slot left null or zero except its content, demoBlock145.
     */
    public static final void DemoFooter(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(342049489);
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            ScaffoldLayout.Scaffold(null, null, null, null, null, 0, 0L, 0L, null, demoBlock145, composerImpl, 805306368, 511);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecordU = composerImpl.endRestartGroup();
        if (scopeUpdateRecordU != null) {
            scopeUpdateRecordU.block = new ComposableLambdaSwitch(i, 21);
        }
    }

    /**
     * Picks the label by ordinal, not by constant, so reordering DemoStyle changes which text each
     * constant gets. Ordinals 0 to 3 each return one label. A null argument fails at ordinal()
     * with a NullPointerException.
     */
    public static final String styleLabel(DemoStyle demoStyle) {
        int iOrdinal = demoStyle.ordinal();
        if (iOrdinal == 0) {
            return "衰减晃动";
        }
        if (iOrdinal == 1) {
            return "缩放脉冲";
        }
        if (iOrdinal == 2) {
            return "流光边框";
        }
        if (iOrdinal == 3) {
            return "轻晃+呼吸";
        }
        // Reached for any ordinal above 3, for example after a fifth constant is added to
        // DemoStyle without a matching branch here.
        throw new IllegalRequestException();
    }
}
