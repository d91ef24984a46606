/*
 * Implements many small, unrelated lambdas in one Function1 whose caseIndex selects the body. The
 * cases draw content, cast an argument and do nothing else, build a route environment from
 * composition locals, set a role, wrap an int, configure an image loader, create view models,
 * return empty transitions, set JSON flags and assemble date-time format steps. The format cases
 * chain by creating fresh ConfigLambda instances with other indexes: case 12 uses 18 to 22, case
 * 17 uses 13, 14, 15, 23, 24 and 25, and case 15 uses 16. No state is kept between calls.
 */
package app.border

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.protobuf.i0_2
import animation.EnterTransition
import animation.ExitTransition
import animation.TransitionScope
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.Uri
import coil3.network.ktor3.KtorNetworkFetcherFactory
import coil3.request.crossfade
import coil3.util.DebugLogger
import app.state.DebugFlags
import dateformat.DateFormats
import dateformat.DateTimeBuilder
import dateformat.DateTimeFieldsBuilder
import dateformat.DayOfWeekDirective
import dateformat.DayOfWeekNames
import dateformat.FormatStep
import dateformat.FractionDirective
import dateformat.MonthNameDirective
import dateformat.MonthNames
import dateformat.OffsetBuilder
import dateformat.OffsetFormat
import dateformat.OffsetFormats
import dateformat.Padding
import dateformat.TimeBuilder
import dateformat.YearBuilder
import formatcore.BasicStructure
import imaging.FileStoreComponent
import imaging.LoaderExtension
import json.JsonOptions
import app.ui3.ImageCacheProvider
import layout.PlacementScope
import node.NodeDrawScope
import platform.PlatformLocals
import app.activity.ReportViewModel
import runtime.LocalReads
import runtime.LocalValueScope
import semantics.Roles
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import app.settings2.SettingsViewModel
import storage.FileStore
import density.Density
import viewmodel.CreationArgs

// Shared body for several small lambdas; the index picks the one to run.
class ConfigLambda(
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Every branch first casts p1 to the type it expects, so an argument of the wrong type
        // throws; branches with no value to give back return Unit.
        return when (caseIndex) {
            0 -> { (p1 as NodeDrawScope).drawContent(); Unit }
            1 -> { p1 as PlacementScope; Unit }
            2 -> { p1 as Long; Unit }
            3 -> {
                val scope = p1 as LocalValueScope
                val stable = Constants.STABLE
                val context = LocalReads.read(scope, LocalContext) as Context
                val density = LocalReads.read(scope, PlatformLocals.DENSITY) as Density
                // With no route holder in the locals the result is null; otherwise the holder's
                // first and second values go into the environment along with the context and
                // density.
                val routeHolder = LocalReads.read(scope, RouteLocals.holder) as RouteHolder?
                if (routeHolder == null) null else RouteEnvironment(context, density, routeHolder.first, routeHolder.second)
            }
            4 -> { SemanticsSetters.setRole(p1 as SemanticsReceiver, Roles.DEFAULT); Unit }
            5 -> IndexValue(p1 as Int)
            6 -> {
                val context = p1 as Context
                // The debug logger is attached only when DebugFlags.ready is true at the moment
                // this loader is built.
                val debugMode = DebugFlags.ready
                val builder = ImageLoader.Builder(context)
                    .memoryCache(ImageCacheProvider(context, 1))
                    .diskCache(ImageCacheProvider(context, 2))
                    .crossfade(true)
                    .also { b -> if (debugMode) b.logger(DebugLogger()) }
                // FileStore values are handled by FileStoreComponent and Uri values by the Ktor
                // network fetcher; LoaderExtension is registered without a type.
                val factory = ComponentRegistry.Builder()
                    .add(LoaderExtension())
                    .add(FileStoreComponent(), FileStore::class)
                    .add(
                        KtorNetworkFetcherFactory(httpClient = io.ktor.client.plugins.auth.e_2(14)),
                        Uri::class,
                    )
                // A new ImageLoader is built on every call of this case.
                builder.components(factory.build()).build()
            }
            // Cases 7 and 8 ignore the creation arguments and return a new view model on each
            // call.
            7 -> { p1 as CreationArgs; SettingsViewModel() }
            8 -> { p1 as CreationArgs; ReportViewModel() }
            9 -> { p1 as TransitionScope; EnterTransition.NONE }
            10 -> { p1 as TransitionScope; ExitTransition.NONE }
            11 -> {
                // Sets four flags on the passed options object in place; the object itself is not
                // returned.
                val _this = p1 as JsonOptions
                _this.explicitNulls = true
                _this.ignoreUnknown = true
                _this.encodeDefaults = true
                _this.coerceInputValues = true
                Unit
            }
            12 -> {
                p1 as DateTimeBuilder
                // Order: ISO date, then i0_2.e with case 18 ('t') and case 19 ('T'), then hour,
                // minute and second with ':' passed to i0_2.g between them, then i0_2.s with case
                // 20 ('.' and a fraction), then i0_2.e with case 21 (UTC offset) and case 22 (ISO
                // offset structure).
                p1.appendDate(DateFormats.isoDate())
                i0_2.e(p1, arrayOf(ConfigLambda(18)), ConfigLambda(19))
                TimeBuilder.appendHour(p1)
                i0_2.g(p1, ':')
                TimeBuilder.appendMinute(p1)
                i0_2.g(p1, ':')
                TimeBuilder.appendSecond(p1)
                i0_2.s(p1, "", ConfigLambda(20))
                i0_2.e(p1, arrayOf(ConfigLambda(21)), ConfigLambda(22))
                Unit
            }
            13 -> {
                p1 as DateTimeBuilder
                p1.appendChars("UT")
                Unit
            }
            14 -> {
                p1 as DateTimeBuilder
                p1.appendChars("Z")
                Unit
            }
            15 -> {
                p1 as DateTimeBuilder
                i0_2.s(p1, "GMT", ConfigLambda(16))
                Unit
            }
            16 -> {
                p1 as DateTimeBuilder
                // Adds the structure of the shared GMT offset format instead of building its own
                // steps.
                val value = OffsetFormats.gmtOffsetFormat.value as OffsetFormat
                p1.structureBuilder.add(value.structure)
                Unit
            }
            17 -> {
                p1 as DateTimeBuilder
                // Order: i0_2.e with case 23 (adds nothing) and case 24 (short weekday name and ",
                // "), then unpadded day of month, short month name, year, and hour ':' minute
                // separated by spaces, then i0_2.e with cases 23 and 25 (':' and seconds), a
                // space, and i0_2.e with cases 13 ("UT"), 14 ("Z") and 15 (GMT offset).
                i0_2.e(p1, arrayOf(ConfigLambda(23)), ConfigLambda(24))
                p1.appendDayOfMonth(Padding.NONE)
                i0_2.g(p1, ' ')
                p1.appendMonthName(BasicStructure(MonthNameDirective(MonthNames.SHORT)))
                i0_2.g(p1, ' ')
                YearBuilder.appendYear(p1)
                i0_2.g(p1, ' ')
                TimeBuilder.appendHour(p1)
                i0_2.g(p1, ':')
                TimeBuilder.appendMinute(p1)
                i0_2.e(p1, arrayOf(ConfigLambda(23)), ConfigLambda(25))
                p1.appendChars(" ")
                i0_2.e(p1, arrayOf(ConfigLambda(13), ConfigLambda(14)), ConfigLambda(15))
                Unit
            }
            18 -> {
                p1 as DateTimeBuilder
                i0_2.g(p1, 't')
                Unit
            }
            19 -> {
                p1 as DateTimeBuilder
                i0_2.g(p1, 'T')
                Unit
            }
            20 -> {
                p1 as DateTimeBuilder
                i0_2.g(p1, '.')
                p1.appendTimeField(BasicStructure(FractionDirective()))
                Unit
            }
            21 -> {
                p1 as DateTimeBuilder
                OffsetBuilder.appendUtcOffset(p1)
                Unit
            }
            22 -> {
                p1 as DateTimeBuilder
                val value = OffsetFormats.isoOffsetFormat.value as OffsetFormat
                p1.structureBuilder.add(value.structure)
                Unit
            }
            // Adds nothing; it is the first array entry passed alongside cases 24 and 25.
            23 -> { p1 as DateTimeBuilder; Unit }
            24 -> {
                p1 as DateTimeBuilder
                p1.appendDayOfWeek(BasicStructure(DayOfWeekDirective(DayOfWeekNames.SHORT)))
                p1.appendChars(", ")
                Unit
            }
            25 -> {
                p1 as DateTimeBuilder
                i0_2.g(p1, ':')
                TimeBuilder.appendSecond(p1)
                Unit
            }
            26 -> {
                p1 as DateTimeFieldsBuilder
                i0_2.g(p1, 't')
                Unit
            }
            27 -> {
                p1 as DateTimeFieldsBuilder
                i0_2.g(p1, 'T')
                Unit
            }
            28 -> {
                p1 as TimeBuilder
                Unit
            }
            else -> {
                // Any index outside 0 to 28 lands here and needs a TimeBuilder: ':', then seconds,
                // then i0_2.s with FormatStep(0).
                p1 as TimeBuilder
                i0_2.g(p1, ':')
                TimeBuilder.appendSecond(p1)
                i0_2.s(p1, "", FormatStep(0))
                Unit
            }
        }
    }
}
