/*
 * Renders one of four screens, or handles one opening HTML tag, chosen by `kind` at construction.
 * Kind 0 draws a column of seven menu entries, kind 1 a month calendar sheet, kind 2 a profile
 * edit form and kind 3 a review history. Any other kind updates the caller's paragraph list, style
 * stack and span map for a single opening tag. The five `Any?` fields carry the captured inputs,
 * and each branch of `invoke` casts them back to the types that kind expects. Click callbacks are
 * built once, stored through `impl.o0`, and rebuilt only when a check on their captured inputs
 * reports a change.
 */
@file:Suppress("UNCHECKED_CAST")

package app.profile.screen

import actions.ClickAction
import actions.IndexLabel
import actions.NavigateAction
import callbacks.SaveAction
import callbacks.SaveClick
import callbacks.TextContent
import elements.LabelContent
import holders.ProfileField
import K1.L_2
import M0.A_2
import M0.C_2
import M0.E6
import M0.b7_2
import M0.c7_2
import M0.r4_2
import M0.s6_2
import M0.u2_2
import Mb.B_2
import Oc.G_2
import Q0.H_2
import Q0.Z0_2
import Q0.a0_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.i0_2
import avatars.Avatar
import calendar.CalendarContent
import calendar.CalendarGrid
import calendar.CalendarMonth
import calendar.MonthStep
import checks.EmbedCheck
import checks.RemoteCheck
import coil3.SingletonImageLoader
import coil3.compose.SingletonAsyncImageKt
import config.StatusTable
import h0.F0_2
import h0.j0_2
import h0.t_2
import h0.u0_2
import h0.w_2
import h0.y
import html.ImageContext
import html.ImageSources
import html.ResolvedImage
import lb.v_2
import model.UserProfile
import moderation.InitialSelection
import moderation.ReviewContent
import moderation.ReviewState
import moderation.ReviewViewModel
import moderation.SelectOption
import navigation.Navigator
import p1.F_2
import p1.u_2
import pickers.PickAction
import profile.UserRow
import profileedit.ProfileEditContent
import profileedit.ProfileEditState
import profileedit.ProfileEditViewModel
import records.ChangeRecord
import review.StatusField
import richtext.ImageNode
import richtext.RichNode
import richtext.TextRun
import savers.DateSaver
import selection.RadioRow
import sheets.SheetHeader
import statuses.StatusInfo
import strings.CommonStrings
import strings.DateStrings
import strings.StatusStrings
import support.SheetTarget
import support.StateInitializer
import timeformat.TimeFormat
import widgets.DatePickerField
import widgets.DayClick
import widgets.FlagSelector
import widgets.LayoutHelpers

/**
 * The fields are untyped, and their meaning depends on `kind`. Each `invoke` branch casts them
 * with `as`, so constructing with one kind and values meant for another throws ClassCastException
 * on the first call. Only kinds 0 and 1 have convenience constructors. Kinds 2, 3 and the HTML tag
 * case must use this primary constructor and place the values where their branch reads them.
 */
class ProfileSheetLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val items: Any?,
    @JvmField val holder: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Builds kind 0. `containerColor` goes into `tertiary` and `shape` into `items`, not in
     * parameter order. The kind 0 branch reads them back from those same slots, so the two must
     * change together.
     */
    constructor(
        state: SheetTarget,
        onDismiss: (Any?) -> Unit,
        shape: B_2,
        containerColor: (Any?) -> Unit,
        shortcutsState: a0_2,
    ) : this(state, onDismiss, containerColor, shape, shortcutsState, 0)

    /**
     * Builds kind 1. `containerColor` lands in `secondary`, `shape` in `tertiary` and
     * `shortcutStack` in `items`, with `shortcutsState` in `holder`. Branch 1 of `invoke` reads
     * them from exactly these slots.
     */
    constructor(
        onDismiss: () -> Unit,
        shape: Yb.o_2?,
        containerColor: (Any?) -> Unit,
        shortcutsState: a0_2,
        shortcutStack: Set<*>,
    ) : this(onDismiss, containerColor, shape, shortcutStack, shortcutsState, 1)

    /**
     * Every branch returns Unit. For the UI kinds, p1 is the layout scope, p2 the composer and p3
     * an Int of change bits. For the tag case, p1 is the tag name, p2 the attribute map and p3 a
     * Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val state = primary as SheetTarget
            val onDismiss = secondary as (Any?) -> Unit
            val shape = items as B_2
            val containerColor = tertiary as (Any?) -> Unit
            val shortcutsState = holder as a0_2
            val columnScope = p1 as y
            val composer = p2 as Q0.k
            val changed = p3 as Int
            val impl = composer as H_2

            // The second argument is false only when bits 0 and 4 of `changed` together equal 16.
            // For example, `changed` = 16 gives 16 & 0x11 = 16, which is false, while 17 gives 17,
            // which is true. When `impl.V` returns false, no content is built and only `impl.Y()`
            // runs.
            if (impl.V(changed and 1, (changed and 0x11) != 16)) {
                // Each container here follows the same sequence. It computes a policy, hash,
                // locals and modifier, calls `impl.h0()`, then either `impl.l(constructor)` or
                // `impl.r0()` depending on `impl.S`, then makes the five `Q0.q_2` setter calls.
                // The `impl.q(true)` at the end of the branch closes this column.
                val columnModifier = F0_2.d(h1.o_2.a, 1.0F)
                val columnPolicy = w_2.a(h0.k.c, h1.c_2.G, composer, 48)
                val columnHash = impl.T.hashCode()
                val columnLocals = impl.m()
                val columnMaterialized = h1.a_2.c(composer, columnModifier)
                val constructor = J1.g.b
                impl.h0()
                if (impl.S) impl.l(constructor) else impl.r0()
                Q0.q_2.J(composer, columnPolicy, J1.g.f)
                Q0.q_2.J(composer, columnLocals, J1.g.e)
                Q0.q_2.J(composer, columnHash, J1.g.g)
                Q0.q_2.F(composer, J1.g.h)
                Q0.q_2.J(composer, columnMaterialized, J1.g.d)

                // One menu entry per action index; each click lambda is remembered separately.
                val invalidFirst = impl.h(state) or impl.h(onDismiss) or impl.j(shape) or impl.h(containerColor)
                // The stored value is reused unless a check reported a change or it is still the
                // `Q0.j_2.a` sentinel. In either of those cases a fresh MenuItemClick is built and
                // handed to `impl.o0`, so the next pass reads it back.
                var firstClick = impl.S()
                val empty = Q0.j_2.a
                if (invalidFirst || firstClick === empty) {
                    // The last argument is the entry's index, 0 for the first through 6 for the
                    // seventh. Every entry captures the same five values and differs only in this
                    // index.
                    firstClick = MenuItemClick(state, onDismiss, shape, shortcutsState, containerColor, 0)
                    impl.o0(firstClick)
                }
                // The two trailing Ints are passed unchanged to every entry. Only the callback and
                // the label from SheetMenuLabels vary between the seven calls.
                r4_2.y(firstClick as () -> Unit, null, false, null, null, null, SheetMenuLabels.firstItem, composer, 805306368, 510)
                val invalidSecond = impl.h(state) or impl.h(onDismiss) or impl.j(shape) or impl.h(containerColor)
                var secondClick = impl.S()
                if (invalidSecond || secondClick === empty) {
                    secondClick = MenuItemClick(state, onDismiss, shape, shortcutsState, containerColor, 1)
                    impl.o0(secondClick)
                }
                r4_2.y(secondClick as () -> Unit, null, false, null, null, null, SheetMenuLabels.secondItem, composer, 805306368, 510)
                val invalidThird = impl.h(state) or impl.h(onDismiss) or impl.j(shape) or impl.h(containerColor)
                var thirdClick = impl.S()
                if (invalidThird || thirdClick === empty) {
                    thirdClick = MenuItemClick(state, onDismiss, shape, shortcutsState, containerColor, 2)
                    impl.o0(thirdClick)
                }
                r4_2.y(thirdClick as () -> Unit, null, false, null, null, null, SheetMenuLabels.thirdItem, composer, 805306368, 510)
                // The remaining entries repeat the same check, reuse and rebuild steps with
                // indices 3 to 6. Adding or removing an entry means keeping the index and the
                // SheetMenuLabels field in step.
                val invalidFourth = impl.h(state) or impl.h(onDismiss) or impl.j(shape) or impl.h(containerColor)
                var fourthClick = impl.S()
                if (invalidFourth || fourthClick === empty) {
                    fourthClick = MenuItemClick(state, onDismiss, shape, shortcutsState, containerColor, 3)
                    impl.o0(fourthClick)
                }
                r4_2.y(fourthClick as () -> Unit, null, false, null, null, null, SheetMenuLabels.fourthItem, composer, 805306368, 510)
                val invalidFifth = impl.h(state) or impl.h(onDismiss) or impl.j(shape) or impl.h(containerColor)
                var fifthClick = impl.S()
                if (invalidFifth || fifthClick === empty) {
                    fifthClick = MenuItemClick(state, onDismiss, shape, shortcutsState, containerColor, 4)
                    impl.o0(fifthClick)
                }
                r4_2.y(fifthClick as () -> Unit, null, false, null, null, null, SheetMenuLabels.fifthItem, composer, 805306368, 510)
                val invalidSixth = impl.h(state) or impl.h(onDismiss) or impl.j(shape) or impl.h(containerColor)
                var sixthClick = impl.S()
                if (invalidSixth || sixthClick === empty) {
                    sixthClick = MenuItemClick(state, onDismiss, shape, shortcutsState, containerColor, 5)
                    impl.o0(sixthClick)
                }
                r4_2.y(sixthClick as () -> Unit, null, false, null, null, null, SheetMenuLabels.sixthItem, composer, 805306368, 510)
                val invalidSeventh = impl.h(state) or impl.h(onDismiss) or impl.j(shape) or impl.h(containerColor)
                var seventhClick = impl.S()
                if (invalidSeventh || seventhClick === empty) {
                    seventhClick = MenuItemClick(state, onDismiss, shape, shortcutsState, containerColor, 6)
                    impl.o0(seventhClick)
                }
                r4_2.y(seventhClick as () -> Unit, null, false, null, null, null, SheetMenuLabels.seventhItem, composer, 805306368, 510)
                // Closes the column opened before the first entry, after all seven entries are
                // placed.
                impl.q(true)
            } else {
                impl.Y()
            }
            Unit
        }

        1 -> {
            // In this kind, `shape` is the selected date or null, `shortcutsState.value` must be a
            // CalendarMonth, and `shortcutStack` holds the dates drawn as marked.
            val onDismiss = primary as () -> Unit
            val shape = tertiary as Yb.o_2?
            val containerColor = secondary as (Any?) -> Unit
            val shortcutsState = holder as a0_2
            val shortcutStack = items as Set<*>
            val columnScope = p1 as y
            val composer = p2 as Q0.k
            val changed = p3 as Int
            val top = h1.c_2.A
            val start = h1.c_2.F
            val impl = composer as H_2

            if (impl.V(changed and 1, (changed and 0x11) != 16)) {
                val base = h1.o_2.a
                val sheetModifier = h0.b_2.A(h0.b_2.z(base, 16f, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24f, 7)
                val sheetPolicy = w_2.a(h0.k.c, start, composer, 0)
                val sheetHash = impl.T.hashCode()
                val sheetLocals = impl.m()
                val sheetMaterialized = h1.a_2.c(composer, sheetModifier)
                val constructor = J1.g.b
                impl.h0()
                if (impl.S) impl.l(constructor) else impl.r0()
                // The five setter constants are kept in locals here because the header, month row,
                // weekday row, grid, week rows and cells below all reuse them.
                val setMeasurePolicy = J1.g.f
                Q0.q_2.J(composer, sheetPolicy, setMeasurePolicy)
                val setLocals = J1.g.e
                Q0.q_2.J(composer, sheetLocals, setLocals)
                val setHash = J1.g.g
                Q0.q_2.J(composer, sheetHash, setHash)
                val updateHash = J1.g.h
                Q0.q_2.F(composer, updateHash)
                val setModifier = J1.g.d
                Q0.q_2.J(composer, sheetMaterialized, setModifier)

                // Header: title and close button
                val headerModifier = F0_2.d(base, 1.0F)
                val centerVertically = h1.c_2.B
                val headerPolicy = h0.A0_2.a(h0.k.g, centerVertically, composer, 54)
                val headerHash = impl.T.hashCode()
                val headerLocals = impl.m()
                val headerMaterialized = h1.a_2.c(composer, headerModifier)
                impl.h0()
                if (impl.S) impl.l(constructor) else impl.r0()
                Q0.q_2.J(composer, headerPolicy, setMeasurePolicy)
                Q0.q_2.J(composer, headerLocals, setLocals)
                o3.n_2.f(headerHash, composer, setHash, composer, updateHash)
                Q0.q_2.J(composer, headerMaterialized, setModifier)
                // The title text is resolved from CommonStrings.pickDateTitle on each pass, and
                // the `typographyLocal` read here is reused for the month label below.
                val title = i0_2.x(CommonStrings.pickDateTitle.value as G_2, composer)
                val typographyLocal = c7_2.a
                val titleStyle = (impl.a(typographyLocal) as b7_2).h
                val bold = Y1.l_2.x
                E6.b(title, null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131006)
                // The close button receives `onDismiss` directly, so dismissing runs the caller's
                // lambda without any wrapping.
                SheetHeader.CloseButton(null, false, null, null, onDismiss, composer, 0, 31)
                // Closes the header row. The month row below opens its own container with the same
                // setter constants.
                impl.q(true)

                // Month row: "yyyy年MM月" with reset and previous/next buttons
                val monthRowModifier = h0.b_2.z(F0_2.d(base, 1.0F), 0.0F, 8f, 1)
                val rowStart = h0.k.a
                val monthRowPolicy = h0.A0_2.a(rowStart, centerVertically, composer, 48)
                val monthRowHash = impl.T.hashCode()
                val monthRowLocals = impl.m()
                val monthRowMaterialized = h1.a_2.c(composer, monthRowModifier)
                impl.h0()
                if (impl.S) impl.l(constructor) else impl.r0()
                Q0.q_2.J(composer, monthRowPolicy, setMeasurePolicy)
                Q0.q_2.J(composer, monthRowLocals, setLocals)
                o3.n_2.f(monthRowHash, composer, setHash, composer, updateHash)
                Q0.q_2.J(composer, monthRowMaterialized, setModifier)
                // `shortcutsState.value` is read and cast twice, once for the year and once for
                // the month. The month number goes through `Ib.p_2.W0` with 2 before being placed
                // between the fixed characters.
                E6.b(
                    (shortcutsState.value as CalendarMonth).year.toString() + "\u5e74" +
                        Ib.p_2.W0(2, (shortcutsState.value as CalendarMonth).month.toString()) + "\u6708",
                    null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, null,
                    (impl.a(typographyLocal) as b7_2).i, composer, 1572864, 0, 131006,
                )
                h0.b_2.g(composer, j0_2(1.0F, true))
                // Only `shape` and `containerColor` are checked, so the reset callback is rebuilt
                // when either of those two changes.
                val invalidReset = impl.j(shape) or impl.h(containerColor)
                var onReset = impl.S()
                val empty = Q0.j_2.a
                if (invalidReset || onReset === empty) {
                    onReset = ClickAction(shape, containerColor, shortcutsState, 27)
                    impl.o0(onReset)
                }
                r4_2.r(onReset as () -> Unit, null, false, null, null, null, null, CalendarContent.todayLabel, composer, 805306368, 510)
                // The previous and next callbacks have no change checks. They are built once, when
                // the slot still holds the sentinel, and capture only `shortcutsState` with step
                // direction 0 or 1.
                var onPrevious = impl.S()
                if (onPrevious === empty) {
                    onPrevious = MonthStep(shortcutsState, 0)
                    impl.o0(onPrevious)
                }
                r4_2.l(onPrevious as () -> Unit, null, false, null, null, CalendarContent.previousIcon, composer, 1572870, 62)
                var onNext = impl.S()
                if (onNext === empty) {
                    onNext = MonthStep(shortcutsState, 1)
                    impl.o0(onNext)
                }
                r4_2.l(onNext as () -> Unit, null, false, null, null, CalendarContent.nextIcon, composer, 1572870, 62)
                impl.q(true)

                // Weekday headers, Monday first
                val weekdayModifier = F0_2.d(base, 1.0F)
                val weekdayPolicy = h0.A0_2.a(rowStart, top, composer, 0)
                val weekdayHash = impl.T.hashCode()
                val weekdayLocals = impl.m()
                val weekdayMaterialized = h1.a_2.c(composer, weekdayModifier)
                impl.h0()
                if (impl.S) impl.l(constructor) else impl.r0()
                Q0.q_2.J(composer, weekdayPolicy, setMeasurePolicy)
                Q0.q_2.J(composer, weekdayLocals, setLocals)
                o3.n_2.f(weekdayHash, composer, setHash, composer, updateHash)
                Q0.q_2.J(composer, weekdayMaterialized, setModifier)
                // This group key is matched by the `impl.q(false)` after the loop. The
                // `impl.q(true)` that follows closes the weekday row itself.
                impl.e0(-1821255772)
                for (weekday in listOf(
                    "\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09", "\u5468\u56db", "\u5468\u4e94",
                    "\u5468\u516d", "\u5468\u65e5",
                )) {
                    // Each of the seven labels gets the same `j0_2(1.0F, true)` weight, so the
                    // columns line up with the seven cells of each week row below.
                    val weight = j0_2(1.0F, true)
                    val fontSize = o5.b_2.r(12)
                    E6.b(weekday, weight, u_2.c, fontSize, null, null, 0L, f2.k(3), 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 261096)
                }
                impl.q(false)
                impl.q(true)

                // Month cells: leading blanks up to the first weekday, the days, trailing blanks to a full week
                val current = shortcutsState.value as CalendarMonth
                val monthNumber = current.month
                // The number of leading blanks is the ordinal returned by `.a()` on the first day
                // of the month. If that ordinal is 2, the cell list starts with two nulls before
                // day 1.
                val leading = Yb.o_2(current.year, monthNumber, 1).a().ordinal
                val year = current.year
                // The days in February follow the Gregorian leap rule. For example, 2024 gives 29,
                // 1900 gives 28 because it divides by 100 but not by 400, and 2000 gives 29.
                val daysInMonth = when (monthNumber) {
                    1, 3, 5, 7, 8, 10, 12 -> 31
                    2 -> if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
                    else -> 30
                }
                val cells = ArrayList<Yb.o_2?>()
                for (blank in 0 until leading) {
                    cells.add(null)
                }
                for (day in 1..daysInMonth) {
                    cells.add(Yb.o_2(year, monthNumber, day))
                }
                // Trailing nulls pad the list to a multiple of seven. For example, 2 leading
                // blanks plus 31 days make 33 cells, padded to 35, which `chunked(7)` turns into
                // five weeks. Every week therefore has exactly seven entries.
                while (cells.size % 7 != 0) {
                    cells.add(null)
                }
                val weeks = cells.chunked(7)

                val gridModifier = F0_2.f(F0_2.d(base, 1.0F), CalendarGrid.cellHeight)
                val gridPolicy = w_2.a(h0.k.f, start, composer, 6)
                val gridHash = impl.T.hashCode()
                val gridLocals = impl.m()
                val gridMaterialized = h1.a_2.c(composer, gridModifier)
                impl.h0()
                if (impl.S) impl.l(constructor) else impl.r0()
                Q0.q_2.J(composer, gridPolicy, setMeasurePolicy)
                Q0.q_2.J(composer, gridLocals, setLocals)
                Q0.q_2.J(composer, gridHash, setHash)
                Q0.q_2.F(composer, updateHash)
                Q0.q_2.J(composer, gridMaterialized, setModifier)
                // This group key wraps the loop over weeks and is closed by the `impl.q(false)`
                // after it.
                impl.e0(1371274912)
                // Each week row is its own container with weight `j0_2(1.0F, true)`, so the rows
                // share the grid height. The grid height is set from `CalendarGrid.cellHeight`.
                for (week in weeks) {
                    val weekModifier = F0_2.d(base, 1.0F).then(j0_2(1.0F, true))
                    val weekPolicy = h0.A0_2.a(h0.k.a, top, composer, 0)
                    val weekHash = impl.T.hashCode()
                    val weekLocals = impl.m()
                    val weekMaterialized = h1.a_2.c(composer, weekModifier)
                    impl.h0()
                    if (impl.S) impl.l(constructor) else impl.r0()
                    Q0.q_2.J(composer, weekPolicy, setMeasurePolicy)
                    Q0.q_2.J(composer, weekLocals, setLocals)
                    Q0.q_2.J(composer, weekHash, setHash)
                    Q0.q_2.F(composer, updateHash)
                    Q0.q_2.J(composer, weekMaterialized, setModifier)
                    // This group key wraps the seven cells of one week and is closed by the
                    // `impl.q(false)` after the cell loop.
                    impl.e0(207395687)
                    for (day in week) {
                        val cellModifier = j0_2(1.0F, true)
                        val cellPolicy = h0.q_2.d(h1.c_2.a, false)
                        val cellHash = impl.T.hashCode()
                        val cellLocals = impl.m()
                        val cellMaterialized = h1.a_2.c(composer, cellModifier)
                        impl.h0()
                        if (impl.S) impl.l(constructor) else impl.r0()
                        Q0.q_2.J(composer, cellPolicy, setMeasurePolicy)
                        Q0.q_2.J(composer, cellLocals, setLocals)
                        Q0.q_2.J(composer, cellHash, setHash)
                        Q0.q_2.F(composer, updateHash)
                        Q0.q_2.J(composer, cellMaterialized, setModifier)
                        // `selected` uses `==` against `shape`. `marked` is false for blank cells
                        // because it tests `day != null` first, and only then checks membership in
                        // `shortcutStack`.
                        val selected = day == shape
                        val marked = day != null && shortcutStack.contains(day)
                        val invalidDay = impl.j(day) or impl.h(containerColor)
                        var onDayClick = impl.S()
                        if (invalidDay || onDayClick === empty) {
                            // A callback is built even for blank cells, with a null `day`. It is
                            // rebuilt when that cell's date or `containerColor` changes.
                            onDayClick = DayClick(20, day, containerColor)
                            impl.o0(onDayClick)
                        }
                        CalendarGrid.DayCell(day, selected, marked, onDayClick as () -> Unit, composer, 0)
                        impl.q(true)
                    }
                    impl.q(false)
                    impl.q(true)
                }
                // These three closes end, in order, the weeks group, the grid container and the
                // outer sheet column opened at the start of this branch.
                impl.q(false)
                impl.q(true)
                impl.q(true)
            } else {
                impl.Y()
            }
            Unit
        }

        // Kinds 2 and 3 are moved into their own methods. They read the same five fields under
        // their own casts.
        2 -> renderEditForm(p1, p2, p3)
        3 -> renderHistory(p1, p2, p3)

        else -> {
            // Handles an opening HTML tag
            val pageId = primary as Long?
            val context = secondary as ImageContext
            // `paragraphs` is a list of paragraph lists, and `styleStack` is a list of style maps.
            // Both are owned by the caller and mutated in place, so the effects of one call
            // persist into the next tag.
            val paragraphs = tertiary as ArrayList<Any?>
            val styleStack = items as ArrayList<Any?>
            val spans = holder as LinkedHashMap<String, String>
            val tag = p1 as String
            val attrs = p2 as Map<*, *>
            // The cast still runs, so a p3 that is not a Boolean throws ClassCastException even
            // though nothing else reads it.
            p3 as Boolean

            // Tag names must match exactly and in lower case. Any tag not listed falls through
            // without changing anything. Bold and italic only set flags in `spans`, so repeating a
            // tag just overwrites "true" with "true".
            when (tag) {
                "strong", "b" -> spans["Bold"] = "true"
                "em" -> spans["Italic"] = "true"
                "img" -> {
                    // A missing `src` makes the `!!` throw NullPointerException, and a non-String
                    // value fails the cast. `img` tags therefore must always carry a string
                    // source.
                    var src = attrs["src"]!! as String
                    // The source is checked in a fixed order. A source matching EmbedCheck or
                    // ImageSources.isAsset is kept as is. Otherwise a RemoteCheck match gets the
                    // "url:" prefix, a local source is kept, and anything else is replaced by the
                    // string form of a ResolvedImage built from `context` and `pageId`.
                    if (!EmbedCheck.matches(src) && !ImageSources.isAsset(src)) {
                        if (RemoteCheck.matches(src)) {
                            src = "url:" + src
                        } else if (!ImageSources.isLocal(src)) {
                            src = ResolvedImage(context, pageId, src).toString()
                        }
                    }
                    // The paragraph that receives the image comes from `lb.l_2.t0(paragraphs)` and
                    // is cast to a mutable list, so `paragraphs` must already hold at least one
                    // list when an `img` arrives.
                    val paragraph = lb.l_2.t0(paragraphs) as MutableList<Any?>
                    // Width and height are optional. When an attribute is present it is passed
                    // through `Ib.w_2.E0`, and when absent the ImageNode gets null for that
                    // dimension.
                    val width = attrs["width"] as String?
                    val height = attrs["height"] as String?
                    val image: RichNode = ImageNode(
                        src,
                        if (width != null) Ib.w_2.E0(width) else null,
                        if (height != null) Ib.w_2.E0(height) else null,
                    )
                    // The image node carries one TextRun child holding a single space, added
                    // before the node is appended to the paragraph.
                    image.children.add(TextRun(" ", lb.r_2.a))
                    paragraph.add(image)
                }
                "p", "ol", "ul", "blockquote" -> {
                    // Block tags push one new style map and one new empty paragraph, so the two
                    // lists always grow by one entry together for each block tag.
                    styleStack.add(LinkedHashMap<Any?, Any?>())
                    paragraphs.add(ArrayList<Any?>())
                }
            }
            Unit
        }
    }

    /** Profile edit screen: avatar, editable items, status and date pickers, change history. */
    private fun renderEditForm(p1: Any?, p2: Any?, p3: Any?): Any {
        // The five fields are cast to a Navigator, a UserProfile, a ProfileEditViewModel, a holder
        // whose value is a ProfileEditState, and a Context. The variable names are kept as they
        // stand and do not match these types.
        val viewModel = primary as Navigator
        val locations = secondary as UserProfile
        val uiState = tertiary as ProfileEditViewModel
        val nicknames = items as Z0_2
        val snackbarHost = holder as Context
        val columnScope = p1 as u0_2
        val composer = p2 as Q0.k
        var changed = p3 as Int
        val buttonAlignment = h1.c_2.y
        val avatarAlignment = h1.c_2.g
        // If bits 1 and 2 of `changed` are both clear, they are filled in from
        // `impl.h(columnScope)`, with 4 when it returns true and 2 otherwise. For example,
        // `changed` = 0 with a true check becomes 4.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as H_2).h(columnScope)) 4 else 2)
        }
        val impl = composer as H_2

        // With the added bit, the test is on mask 0x13. For example, `changed` = 18 gives 18, so
        // no content is built and `impl.Y()` runs, while 19 or 4 proceed to build the form.
        if (impl.V(changed and 1, (changed and 0x13) != 18)) {
            val columnModifier = Z.z_2.w(h0.b_2.w(F0_2.c, columnScope), Z.z_2.v(composer), true)
            val centerHorizontally = h1.c_2.G
            val verticalArrangement = h0.k.c
            val columnPolicy = w_2.a(verticalArrangement, centerHorizontally, composer, 48)
            val columnHash = impl.T.hashCode()
            val columnLocals = impl.m()
            val columnMaterialized = h1.a_2.c(composer, columnModifier)
            val constructor = J1.g.b
            impl.h0()
            if (impl.S) impl.l(constructor) else impl.r0()
            val setMeasurePolicy = J1.g.f
            Q0.q_2.J(composer, columnPolicy, setMeasurePolicy)
            val setLocals = J1.g.e
            Q0.q_2.J(composer, columnLocals, setLocals)
            val setHash = J1.g.g
            Q0.q_2.J(composer, columnHash, setHash)
            val updateHash = J1.g.h
            Q0.q_2.F(composer, updateHash)
            val setModifier = J1.g.d
            Q0.q_2.J(composer, columnMaterialized, setModifier)

            // The picked image URI lives in state created by `d1.j_2.f` with an empty key array
            // and StateInitializer(26). `c()` yields the current URI, which may be null, and `a()`
            // yields the setter that the pick and upload callbacks capture.
            var imageInit = impl.S()
            val empty = Q0.j_2.a
            if (imageInit === empty) {
                imageInit = StateInitializer(26)
                impl.o0(imageInit)
            }
            val imageState = d1.j_2.f(arrayOf<Any?>(), imageInit as () -> Unit, composer, 48) as a0_2
            val imageUri = imageState.c() as String?
            val setImageUri = imageState.a()
            // The image loader is the coil singleton for the Context read from the composition
            // local. It is passed to the upload callback.
            val loader = SingletonImageLoader.get(impl.a(AndroidCompositionLocals_androidKt.b) as Context)
            // `history` comes from the current ProfileEditState. The upload callback captures it,
            // and it also feeds the history section near the end of this method.
            val history = (nicknames.value as ProfileEditState).history
            val base = h1.o_2.a
            val sized = F0_2.n(base, 160f)
            val roundShape = p0.g.a
            val avatarModifier = Z.z_2.h(m1.g.b(sized, roundShape), 1f, u_2.b, roundShape)

            // Avatar box: current avatar or picked image, with pick/upload button
            val boxPolicy = h0.q_2.d(h1.c_2.a, false)
            val boxHash = impl.T.hashCode()
            val boxLocals = impl.m()
            val boxMaterialized = h1.a_2.c(composer, avatarModifier)
            impl.h0()
            if (impl.S) impl.l(constructor) else impl.r0()
            Q0.q_2.J(composer, boxPolicy, setMeasurePolicy)
            Q0.q_2.J(composer, boxLocals, setLocals)
            o3.n_2.f(boxHash, composer, setHash, composer, updateHash)
            Q0.q_2.J(composer, boxMaterialized, setModifier)
            val box = t_2.a
            // The avatar box shows the profile's stored avatar until an image is picked, then
            // shows the picked URI through coil's AsyncImage. Each branch has its own group key,
            // closed by `impl.q(false)`.
            if (imageUri == null) {
                impl.e0(-1490762796)
                Avatar.show(locations, locations.id, locations.nickname, locations.avatar, box.align(base, avatarAlignment), false, null, composer, 196608, 64)
                impl.q(false)
            } else {
                impl.e0(1031353306)
                SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                    imageUri, null, box.align(m1.g.b(F0_2.n(base, 100f), roundShape), avatarAlignment), null, null,
                    null, H1.j_2.a, 0.0F, null, 0, false, composer, 1572912, 0, 1976,
                )
                impl.q(false)
            }
            // The same null test chooses the button. With no image picked, it shows a pick button
            // whose callback captures the Context, the setter and the view model. After a pick, it
            // shows an upload button.
            if (imageUri == null) {
                impl.e0(-1490737277)
                val invalidPick = impl.j(snackbarHost) or impl.h(setImageUri) or impl.j(uiState)
                var onPick = impl.S()
                if (invalidPick || onPick === empty) {
                    onPick = PickAction(snackbarHost, setImageUri, uiState, 3)
                    impl.o0(onPick)
                }
                r4_2.e(onPick as () -> Unit, box.align(base, buttonAlignment), false, null, null, null, null, ProfileEditContent.pickImageLabel, composer, 805306368)
                impl.q(false)
            } else {
                impl.e0(1032349491)
                // The upload callback captures six values and is rebuilt when any of the six
                // checks reports a change. All checks run because the code uses `or` rather than
                // `||`.
                val invalidUpload = impl.h(imageUri) or impl.j(history) or impl.j(uiState) or impl.h(locations) or impl.h(setImageUri) or impl.j(loader)
                var onUpload = impl.S()
                if (invalidUpload || onUpload === empty) {
                    onUpload = SaveAction(imageUri, history, uiState, locations, setImageUri, loader)
                    impl.o0(onUpload)
                }
                r4_2.b(onUpload as () -> Unit, box.align(base, buttonAlignment), false, null, null, null, null, null, null, ProfileEditContent.uploadLabel, composer, 805306368, 508)
                impl.q(false)
            }
            impl.q(true)

            val nicknameLabel = ProfileEditContent.nicknameLabel
            val invalidNickname = impl.j(viewModel)
            var onNickname = impl.S()
            if (invalidNickname || onNickname === empty) {
                // The navigation codes are 15 for nickname, 16 for detail and 17 for remark. Each
                // row's callback is rebuilt only when `viewModel` changes.
                onNickname = NavigateAction(viewModel, 15)
                impl.o0(onNickname)
            }
            // Only the nickname row gets the "ProfileEditItemNickname" tag through `L_2.v`,
            // applied on top of the clickable modifier. The other rows use the clickable modifier
            // alone.
            u2_2.a(
                nicknameLabel, L_2.v(LayoutHelpers.clickable(base, onNickname as () -> Unit), "ProfileEditItemNickname"), null, null,
                a1.i_2.d(-1821255592, ProfileField(locations, 3, 0.toByte()), composer), null, 0.0F, 0.0F, composer, 196614, 476,
            )
            r4_2.k(null, 0.0F, 0L, composer, 0, 7)
            val detailLabel = ProfileEditContent.detailLabel
            val invalidDetail = impl.j(viewModel)
            var onDetail = impl.S()
            if (invalidDetail || onDetail === empty) {
                onDetail = NavigateAction(viewModel, 16)
                impl.o0(onDetail)
            }
            u2_2.a(
                detailLabel, LayoutHelpers.clickable(base, onDetail as () -> Unit), null, null,
                a1.i_2.d(586652417, ProfileField(locations, 4, 0.toByte()), composer), null, 0.0F, 0.0F, composer, 196614, 476,
            )
            r4_2.k(null, 0.0F, 0L, composer, 0, 7)
            val remark = locations.remark
            // The remark row, and the `r4_2.k` call after it, appear only when the profile has a
            // remark. Both branches open and close their own group key.
            if (remark == null) {
                impl.e0(-1808922390)
                impl.q(false)
            } else {
                impl.e0(-1808922389)
                val remarkLabel = ProfileEditContent.remarkLabel
                val invalidRemark = impl.j(viewModel)
                var onRemark = impl.S()
                if (invalidRemark || onRemark === empty) {
                    onRemark = NavigateAction(viewModel, 17)
                    impl.o0(onRemark)
                }
                u2_2.a(
                    remarkLabel, LayoutHelpers.clickable(base, onRemark as () -> Unit), null, null,
                    a1.i_2.d(-2039896132, TextContent(remark, 25), composer), null, 0.0F, 0.0F, composer, 196614, 476,
                )
                r4_2.k(null, 0.0F, 0L, composer, 0, 7)
                impl.q(false)
            }
            // The save text is resolved once here and shared by the flag save button and the date
            // save button below.
            val saveText = i0_2.x(CommonStrings.save.value as G_2, composer)
            LayoutHelpers.Gap(composer, 0)

            // Status flag picker, shown while the profile has no flag set
            if (locations.statusFlag == null) {
                impl.e0(-1808388011)
                var flagInit = impl.S()
                if (flagInit === empty) {
                    flagInit = StateInitializer(28)
                    impl.o0(flagInit)
                }
                val flagState = d1.j_2.f(arrayOf<Any?>(), flagInit as () -> Unit, composer, 48) as a0_2
                val flag = flagState.c() as Boolean?
                FlagSelector.show(flag, flagState.a(), composer, 0)
                if (flag != null) {
                    impl.e0(-1808217542)
                    val statusMessage = i0_2.x(StatusStrings.statusUpdateMessage.value as G_2, composer)
                    val invalidSave = impl.j(uiState) or impl.h(locations) or impl.h(flag) or impl.h(statusMessage)
                    var onSave = impl.S()
                    if (invalidSave || onSave === empty) {
                        onSave = SaveClick(uiState, locations, flag, statusMessage, 17)
                        impl.o0(onSave)
                    }
                    r4_2.b(
                        onSave as () -> Unit, L_2.v(base, "SaveButton"), false, null, null, null, null, null, null,
                        a1.i_2.d(-954899083, LabelContent(9, saveText, false), composer), composer, 805306416, 508,
                    )
                    impl.q(false)
                } else {
                    impl.e0(-1807282489)
                    impl.q(false)
                }
                r4_2.k(null, 0.0F, 0L, composer, 0, 7)
                impl.q(false)
            } else {
                impl.e0(-1807232889)
                impl.q(false)
            }

            // Date picker, shown while the profile has no date set
            if (locations.date == null) {
                // The date state is created with `d1.j_2.c` and DateSaver.saver. The save button
                // appears only once a date is picked, and its SaveClick uses code 18 with the
                // picked date and a date message.
                impl.e0(-1807134061)
                val dateSaver = DateSaver.saver
                var dateInit = impl.S()
                if (dateInit === empty) {
                    dateInit = StateInitializer(27)
                    impl.o0(dateInit)
                }
                val dateState = d1.j_2.c(arrayOf<Any?>(), dateSaver, dateInit as () -> Unit, composer, 384)
                val pickedDate = dateState.c() as Yb.o_2?
                DatePickerField.show(pickedDate, dateState.a(), h0.b_2.z(base, 30f, 0.0F, 2), composer, 384)
                if (pickedDate != null) {
                    impl.e0(-1806892478)
                    val dateMessage = i0_2.x(DateStrings.dateUpdateMessage.value as G_2, composer)
                    val invalidSave = impl.j(uiState) or impl.h(locations) or impl.j(pickedDate) or impl.h(dateMessage)
                    var onSave = impl.S()
                    if (invalidSave || onSave === empty) {
                        onSave = SaveClick(uiState, locations, pickedDate, dateMessage, 18)
                        impl.o0(onSave)
                    }
                    r4_2.b(
                        onSave as () -> Unit, L_2.v(base, "SaveButton"), false, null, null, null, null, null, null,
                        a1.i_2.d(-68397858, LabelContent(10, saveText, false), composer), composer, 805306416, 508,
                    )
                    impl.q(false)
                } else {
                    impl.e0(-1805965113)
                    impl.q(false)
                }
                r4_2.k(null, 0.0F, 0L, composer, 0, 7)
                impl.q(false)
            } else {
                impl.e0(-1805915513)
                impl.q(false)
            }

            // Change history
            val historyModifier = F0_2.s(base, s6_2.c)
            val historyPolicy = w_2.a(verticalArrangement, h1.c_2.F, composer, 0)
            val historyHash = impl.T.hashCode()
            val historyLocals = impl.m()
            val historyMaterialized = h1.a_2.c(composer, historyModifier)
            impl.h0()
            if (impl.S) impl.l(constructor) else impl.r0()
            Q0.q_2.J(composer, historyPolicy, setMeasurePolicy)
            Q0.q_2.J(composer, historyLocals, setLocals)
            o3.n_2.f(historyHash, composer, setHash, composer, updateHash)
            Q0.q_2.J(composer, historyMaterialized, setModifier)
            // When `history` is null, the section container is still emitted but stays empty.
            // Otherwise, the entries come from `v_2.F(history)`.
            val entries: Iterable<*>? = if (history != null) v_2.F(history) else null
            if (entries == null) {
                impl.e0(-1884462621)
                impl.q(false)
            } else {
                impl.e0(-1884462620)
                // The gap and the fixed heading are drawn only before index 0, so an empty entry
                // list shows no heading. Each entry must be a Pair whose `first` is a
                // ChangeRecord.
                entries.forEachIndexed { index, entry ->
                    val pair = entry as Pair<*, *>
                    if (index == 0) {
                        impl.e0(605173537)
                        LayoutHelpers.Gap(composer, 0)
                        E6.b(
                            "\u5386\u53f2\u8bb0\u5f55\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142,
                        )
                        r4_2.k(null, 0.0F, 0L, composer, 0, 7)
                        impl.q(false)
                    } else {
                        impl.e0(605321531)
                        impl.q(false)
                    }
                    ProfileEditContent.HistoryEntry(pair.first as ChangeRecord, composer, 6)
                    r4_2.k(null, 0.0F, 0L, composer, 0, 7)
                }
                impl.q(false)
            }
            // Closes the history container. The 100 spacer follows outside it, and `impl.q(true)`
            // at the end closes the outer column.
            impl.q(true)
            LayoutHelpers.BottomSpacer(100, composer, 6)
            impl.q(true)
        } else {
            impl.Y()
        }
        return Unit
    }

    /** Review history: status changes per reviewed user, with selection of the next status. */
    private fun renderHistory(p1: Any?, p2: Any?, p3: Any?): Any {
        // The fields are cast to a nullable list of Pairs, each holding a UserProfile and a List
        // of ChangeRecord. The rest are a StatusField, a String, a ReviewViewModel, and a holder
        // whose value is a ReviewState.
        val locations = primary as List<Pair<*, *>>?
        val hapticFeedback = secondary as StatusField
        val defaultSchemeId = tertiary as String
        val uiState = items as ReviewViewModel
        val addresses = holder as a0_2
        val columnScope = p1 as u0_2
        val composer = p2 as Q0.k
        var changed = p3 as Int
        val top = h1.c_2.A
        val impl = composer as H_2
        // `marker` is taken from `impl.C()` before anything else. It is used only when no user is
        // selected, in which case `impl.x(marker)` replaces the run of closing calls that the
        // other branch makes.
        val marker = impl.C()
        if ((changed and 6) == 0) {
            // The same bit fill as in the edit form applies. If bits 1 and 2 are clear, 4 or 2 is
            // set from `impl.h(columnScope)` before the 0x13 test.
            changed = changed or (if (impl.h(columnScope)) 4 else 2)
        }

        if (impl.V(changed and 1, (changed and 0x13) != 18)) {
            val base = h1.o_2.a
            val columnModifier = Z.z_2.w(v7.a_2.t(h0.b_2.w(base, columnScope)).then(F0_2.c), Z.z_2.v(composer), true)
            val columnPolicy = w_2.a(h0.k.c, h1.c_2.F, composer, 0)
            val columnHash = impl.T.hashCode()
            val columnLocals = impl.m()
            val columnMaterialized = h1.a_2.c(composer, columnModifier)
            val constructor = J1.g.b
            impl.h0()
            if (impl.S) impl.l(constructor) else impl.r0()
            Q0.q_2.J(composer, columnPolicy, J1.g.f)
            Q0.q_2.J(composer, columnLocals, J1.g.e)
            Q0.q_2.J(composer, columnHash, J1.g.g)
            Q0.q_2.F(composer, J1.g.h)
            Q0.q_2.J(composer, columnMaterialized, J1.g.d)
            impl.e0(1997423727)
            // A null list emits only the `A_2.x` call, then closes the group opened just above
            // with `q(false)` and the column with `q(true)`.
            if (locations == null) {
                A_2.x(impl, 1997288814, composer, 0, false)
                impl.q(false)
                impl.q(true)
            } else {
                impl.e0(1997510216)
                // With a list but no selected user in ReviewState, nothing is drawn for the
                // entries.
                if ((addresses.value as ReviewState).selected == null) {
                    impl.x(marker)
                } else {
                    LayoutHelpers.Gap(composer, 0)
                    impl.e0(757176481)
                    for (entry in locations) {
                        val reviewed = entry.first as UserProfile
                        val changes = entry.second as List<*>
                        // Each reviewed user's block is keyed by its id through `impl.c0` and
                        // closed by the `impl.q(false)` at the end of the loop body. The selection
                        // state inside therefore belongs to that id.
                        impl.c0(757178540, reviewed.id)

                        // Reviewed user
                        val reviewedPolicy = h0.A0_2.a(h0.k.a, top, composer, 0)
                        val reviewedHash = impl.T.hashCode()
                        val reviewedLocals = impl.m()
                        val reviewedMaterialized = h1.a_2.c(composer, base)
                        impl.h0()
                        if (impl.S) impl.l(constructor) else impl.r0()
                        Q0.q_2.J(composer, reviewedPolicy, J1.g.f)
                        Q0.q_2.J(composer, reviewedLocals, J1.g.e)
                        Q0.q_2.J(composer, reviewedHash, J1.g.g)
                        Q0.q_2.F(composer, J1.g.h)
                        Q0.q_2.J(composer, reviewedMaterialized, J1.g.d)
                        val bold = Y1.l_2.x
                        E6.b(
                            "\u88ab\u5ba1\u6838\u4eba\uff1a", null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 1572870, 0, 262078,
                        )
                        UserRow.show(reviewed, false, composer, 0)
                        impl.q(true)
                        LayoutHelpers.Gap(composer, 0)
                        E6.b(
                            "\u53d8\u66f4\u8bb0\u5f55\uff1a", null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 1572870, 0, 262078,
                        )
                        impl.e0(757187212)
                        // Each change record gets a divider, a row with its zero-based index label
                        // and operator, a status line, optional reason and message lines, and a
                        // time line.
                        changes.forEachIndexed { index, item ->
                            val record = item as ChangeRecord
                            r4_2.k(h0.b_2.z(F0_2.d(base, 0.5F), 0.0F, 5f, 1), 0.0F, 0L, composer, 6, 6)
                            val operatorPolicy = h0.A0_2.a(h0.k.a, top, composer, 0)
                            val operatorHash = impl.T.hashCode()
                            val operatorLocals = impl.m()
                            val operatorMaterialized = h1.a_2.c(composer, base)
                            impl.h0()
                            if (impl.S) impl.l(constructor) else impl.r0()
                            Q0.q_2.J(composer, operatorPolicy, J1.g.f)
                            Q0.q_2.J(composer, operatorLocals, J1.g.e)
                            Q0.q_2.J(composer, operatorHash, J1.g.g)
                            Q0.q_2.F(composer, J1.g.h)
                            Q0.q_2.J(composer, operatorMaterialized, J1.g.d)
                            C_2.a(null, u_2.m, u_2.f, a1.i_2.d(1139789277, IndexLabel(index, 12), composer), composer, 3504, 1)
                            val operatorWeight = Y1.l_2.x
                            E6.b(
                                "\u64cd\u4f5c\u5458\uff1a", null, 0L, 0L, null, operatorWeight, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 1572870, 0, 262078,
                            )
                            val operator = record.operator
                            val change = record.change
                            UserRow.show(operator, false, composer, 0)
                            impl.q(true)

                            // Status codes are shown by name when known, else as stored
                            val fromValue = change.from
                            val toValue = change.to
                            val fromCode = if (fromValue != null) Ib.w_2.D0(fromValue) else null
                            val fromKnown = if (fromCode != null) {
                                ((StatusTable.names() as Map<Any?, Any?>?)?.get(fromCode.toByte()) as StatusInfo?)?.label
                            } else {
                                null
                            }
                            val fromLabel = fromKnown ?: change.from ?: ""
                            val toCode = if (toValue != null) Ib.w_2.D0(toValue) else null
                            val toKnown = if (toCode != null) {
                                ((StatusTable.names() as Map<Any?, Any?>?)?.get(toCode.toByte()) as StatusInfo?)?.label
                            } else {
                                null
                            }
                            val toLabel = toKnown ?: toValue ?: ""
                            // The status line is built as one annotated text. A plain prefix with
                            // the old label is followed by the new label under a pushed bold
                            // style.
                            val builder = U1.d_2()
                            builder.d("\u72b6\u6001: " + fromLabel + " -> ")
                            val styleIndex = builder.h(
                                U1.O_2(
                                    0L, 0L, operatorWeight, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65531,
                                ),
                            )
                            // `builder.f(styleIndex)` sits in `finally`, so the pushed style is
                            // popped even if appending the label throws.
                            try {
                                builder.d(toLabel)
                            } finally {
                                builder.f(styleIndex)
                            }
                            E6.c(
                                builder.i(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0,
                                524286,
                            )
                            // The reason line and the message line are each shown only when their
                            // value is non-null. Both branches of each check open and close their
                            // own group key.
                            val reasonText = record.reason?.text
                            if (reasonText == null) {
                                impl.e0(1737314095)
                                impl.q(false)
                            } else {
                                impl.e0(1737314096)
                                E6.b(
                                    "\u539f\u56e0\uff1a" + reasonText, null, 0L, 0L, null, operatorWeight, 0L, null, 0L, 0, false, 0,
                                    0, null, null, composer, 1572864, 0, 262078,
                                )
                                impl.q(false)
                            }
                            val message = change.message
                            if (message == null) {
                                impl.e0(1737616717)
                                impl.q(false)
                            } else {
                                impl.e0(1737616718)
                                E6.b(
                                    "\u4fe1\u606f\uff1a" + message, Z.z_2.f(F0_2.d(base, 1.0F), u_2.d, F_2.b), 0L, 0L,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140,
                                )
                                impl.q(false)
                            }
                            // The time line uses `TimeFormat.format` on the change time and the
                            // `.l` style from the current typography.
                            val timeText = "\u65f6\u95f4\uff1a" + TimeFormat.format(change.time)
                            val typographyLocal = c7_2.a
                            E6.b(
                                timeText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                (impl.a(typographyLocal) as b7_2).l, composer, 0, 0, 131070,
                            )
                        }
                        impl.q(false)
                        // The same 10f value sets the spacing of the divider after the change list
                        // and of the gap after the submit button.
                        val spacing = 10f
                        r4_2.k(h0.b_2.A(F0_2.d(base, 0.5F), 0.0F, spacing, 0.0F, 0.0F, 13), 0.0F, 0L, composer, 6, 6)

                        // Current status and the statuses it may change to
                        val current = hapticFeedback.read(reviewed)
                        val currentLabel = ((StatusTable.names() as Map<Any?, Any?>?)?.get(current) as StatusInfo?)?.label
                            ?: A.r_2.B("\u672a\u77e5", defaultSchemeId, "\u72b6\u6001")
                        E6.b(
                            "\u7528\u6237\u5f53\u524d" + defaultSchemeId + "\u72b6\u6001: " + current + " " + currentLabel, null, 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                        )
                        E6.b(
                            A.r_2.B("\u53ef\u9009\u62e9\u7684", defaultSchemeId, "\u72b6\u6001\uff1a"), null, 0L, 0L, null,
                            Y1.l_2.x, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078,
                        )
                        // The selection state starts from InitialSelection(3). Because it is
                        // created inside the keyed block, each reviewed user has its own
                        // selection.
                        var selectionInit = impl.S()
                        val empty = Q0.j_2.a
                        if (selectionInit === empty) {
                            selectionInit = InitialSelection(3)
                            impl.o0(selectionInit)
                        }
                        val selection = d1.j_2.f(arrayOf<Any?>(), selectionInit as () -> Unit, composer, 48) as a0_2
                        // The allowed next statuses come from `transitions[current][1]`. If the
                        // table, the entry for `current` or key 1 is null, no options are drawn,
                        // but the submit button below still appears.
                        var options: Iterable<*>? = null
                        val transitions = StatusTable.transitions() as Map<Any?, Any?>?
                        if (transitions != null) {
                            val byAction = transitions[current] as Map<Any?, Any?>?
                            if (byAction != null) {
                                options = byAction[1] as List<*>?
                            }
                        }
                        if (options == null) {
                            impl.e0(2000843428)
                            impl.q(false)
                        } else {
                            impl.e0(2000843429)
                            // Each option is converted to a Byte code for the label lookup. An
                            // unknown code gets a fallback label made from the code and
                            // `defaultSchemeId`. The row is selected when the Int in `selection`
                            // equals that code.
                            for (option in options) {
                                val code = (option as Number).toByte()
                                val label = ((StatusTable.names() as Map<Any?, Any?>?)?.get(code) as StatusInfo?)?.label
                                    ?: (code.toInt().toString() + " \u672a\u77e5\u7528\u6237" + defaultSchemeId + "\u72b6\u6001")
                                val picked = selection.value as Int?
                                val isSelected = picked != null && picked == code.toInt()
                                val invalidOption = impl.h(selection) or impl.d(code)
                                var onSelect = impl.S()
                                if (invalidOption || onSelect === empty) {
                                    // The select callback captures the code and the selection
                                    // state, and is rebuilt when either check reports a change.
                                    onSelect = SelectOption(code, selection, 3)
                                    impl.o0(onSelect)
                                }
                                RadioRow.show(0, composer, label, onSelect as () -> Unit, isSelected)
                            }
                            impl.q(false)
                        }
                        // The submit callback captures six values and is rebuilt when any of the
                        // six checks reports a change. It carries the record list, view model,
                        // user, current status, status field and selection.
                        val invalidSubmit = impl.j(changes) or impl.j(uiState) or impl.h(reviewed) or impl.j(current) or
                            impl.h(selection) or impl.j(hapticFeedback)
                        var onSubmit = impl.S()
                        if (invalidSubmit || onSubmit === empty) {
                            onSubmit = SaveAction(changes, uiState, reviewed, current, hapticFeedback, selection, 5)
                            impl.o0(onSubmit)
                        }
                        r4_2.b(
                            onSubmit as () -> Unit, null, false, null, null, null, null, null, null, ReviewContent.submitLabel,
                            composer, 805306368, 510,
                        )
                        r4_2.k(h0.b_2.z(base, 0.0F, spacing, 1), 0.0F, 0L, composer, 6, 6)
                        // Closes the keyed block for this reviewed user. The closes after the loop
                        // end, in turn, the loop group, the list group and the outer group,
                        // followed by the column after the 200 spacer.
                        impl.q(false)
                    }
                    impl.q(false)
                    LayoutHelpers.BottomSpacer(200, composer, 6)
                    impl.q(false)
                    impl.q(false)
                    impl.q(true)
                }
            }
        } else {
            impl.Y()
        }
        return Unit
    }
}
