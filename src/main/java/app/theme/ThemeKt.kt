/*
 * Chooses the color scheme, typography and elevations for a composable content tree and passes
 * them, with the content, to B2_2.b. Two fixed schemes built from literal float triples are the
 * fallback. Where dynamicColor is on and the platform level allows it, the scheme is built from
 * the device's system color resources instead. AppTheme first settles on dark or light from
 * AppSettings and the darkTheme argument, then picks one of five construction paths by
 * dynamicColor and Build.VERSION.SDK_INT, and caches the result with remember, keyed only on the
 * dark/light decision.
 */
package app.theme

import M0.B2_2
import M0.C0_2
import M0.D0_2
import M0.r4_2
import Z.z_2
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.config.AppSettings
import p1.F_2

/**
 * Fallback light scheme, used when dynamicColor is false or the device is below API 31. Each of
 * the 36 arguments is one F_2.e call on three floats between 0 and 1, passed by position to C0_2,
 * so inserting or removing an entry shifts every later slot. Entries 14 and 16 are the same
 * triple, as are 15 and 17, and entry 20 repeats entry 1. This matches how the dynamic branches
 * below feed one value into those repeated slots.
 */
val LightColorScheme = C0_2(
    F_2.e(0.0f, 0.4f, 0.54509807f),
    F_2.e(1.0f, 1.0f, 1.0f),
    F_2.e(0.75686276f, 0.9098039f, 1.0f),
    F_2.e(0.0f, 0.11764706f, 0.17254902f),
    F_2.e(0.4627451f, 0.81960785f, 1.0f),
    F_2.e(0.30588236f, 0.38039216f, 0.42352942f),
    F_2.e(1.0f, 1.0f, 1.0f),
    F_2.e(0.81960785f, 0.8980392f, 0.95686275f),
    F_2.e(0.03529412f, 0.11764706f, 0.15686275f),
    F_2.e(0.3764706f, 0.3529412f, 0.4862745f),
    F_2.e(1.0f, 1.0f, 1.0f),
    F_2.e(0.9019608f, 0.87058824f, 1.0f),
    F_2.e(0.11372549f, 0.09019608f, 0.21176471f),
    F_2.e(0.9490196f, 0.9843137f, 1.0f),
    F_2.e(0.08627451f, 0.10980392f, 0.1254902f),
    F_2.e(0.9490196f, 0.9843137f, 1.0f),
    F_2.e(0.08627451f, 0.10980392f, 0.1254902f),
    F_2.e(0.8627451f, 0.8901961f, 0.9137255f),
    F_2.e(0.2509804f, 0.28235295f, 0.3019608f),
    F_2.e(0.0f, 0.4f, 0.54509807f),
    F_2.e(0.16470589f, 0.19215687f, 0.21176471f),
    F_2.e(0.92156863f, 0.94509804f, 0.972549f),
    F_2.e(0.7019608f, 0.14901961f, 0.11764706f),
    F_2.e(1.0f, 1.0f, 1.0f),
    F_2.e(0.9764706f, 0.87058824f, 0.8627451f),
    F_2.e(0.25490198f, 0.05490196f, 0.043137256f),
    F_2.e(0.4392157f, 0.46666667f, 0.4862745f),
    F_2.e(0.7529412f, 0.78039217f, 0.8039216f),
    F_2.e(0.0f, 0.0f, 0.0f),
    F_2.e(0.9490196f, 0.9843137f, 1.0f),
    F_2.e(0.827451f, 0.85882354f, 0.8862745f),
    F_2.e(0.90588236f, 0.9372549f, 0.9647059f),
    F_2.e(0.88235295f, 0.9137255f, 0.9411765f),
    F_2.e(0.8627451f, 0.8901961f, 0.9137255f),
    F_2.e(0.92941177f, 0.9607843f, 0.9882353f),
    F_2.e(1.0f, 1.0f, 1.0f),
)

/**
 * Fallback dark scheme in the same 36-slot order as LightColorScheme, so a change to one slot must
 * be matched in the other. Its fifth entry is LightColorScheme's first triple, and
 * LightColorScheme's fifth is this scheme's first. The API 34 branches make the same cross-over by
 * passing the opposite mode's primary resource in fifth place. The pairs 14/16, 15/17 and 1/20
 * repeat here as in the light scheme.
 */
val DarkColorScheme = C0_2(
    F_2.e(0.4627451f, 0.81960785f, 1.0f),
    F_2.e(0.0f, 0.20784314f, 0.28627452f),
    F_2.e(0.0f, 0.29803923f, 0.4117647f),
    F_2.e(0.75686276f, 0.9098039f, 1.0f),
    F_2.e(0.0f, 0.4f, 0.54509807f),
    F_2.e(0.70980394f, 0.7921569f, 0.84313726f),
    F_2.e(0.1254902f, 0.2f, 0.23921569f),
    F_2.e(0.21568628f, 0.28627452f, 0.33333334f),
    F_2.e(0.81960785f, 0.8980392f, 0.95686275f),
    F_2.e(0.7921569f, 0.75686276f, 0.91764706f),
    F_2.e(0.19607843f, 0.17254902f, 0.29803923f),
    F_2.e(0.28235295f, 0.25882354f, 0.39215687f),
    F_2.e(0.9019608f, 0.87058824f, 1.0f),
    F_2.e(0.050980393f, 0.078431375f, 0.09803922f),
    F_2.e(0.8627451f, 0.8901961f, 0.9137255f),
    F_2.e(0.050980393f, 0.078431375f, 0.09803922f),
    F_2.e(0.8627451f, 0.8901961f, 0.9137255f),
    F_2.e(0.2509804f, 0.28235295f, 0.3019608f),
    F_2.e(0.7529412f, 0.78039217f, 0.8039216f),
    F_2.e(0.4627451f, 0.81960785f, 1.0f),
    F_2.e(0.8627451f, 0.8901961f, 0.9137255f),
    F_2.e(0.16470589f, 0.19215687f, 0.21176471f),
    F_2.e(0.9490196f, 0.72156864f, 0.70980394f),
    F_2.e(0.3764706f, 0.078431375f, 0.0627451f),
    F_2.e(0.54901963f, 0.11372549f, 0.09411765f),
    F_2.e(0.9764706f, 0.87058824f, 0.8627451f),
    F_2.e(0.5411765f, 0.57254905f, 0.5921569f),
    F_2.e(0.2509804f, 0.28235295f, 0.3019608f),
    F_2.e(0.0f, 0.0f, 0.0f),
    F_2.e(0.20392157f, 0.22745098f, 0.2509804f),
    F_2.e(0.050980393f, 0.078431375f, 0.09803922f),
    F_2.e(0.101960786f, 0.1254902f, 0.14509805f),
    F_2.e(0.14117648f, 0.16862746f, 0.1882353f),
    F_2.e(0.18431373f, 0.21176471f, 0.23137255f),
    F_2.e(0.08627451f, 0.10980392f, 0.1254902f),
    F_2.e(0.023529412f, 0.05882353f, 0.08235294f)
)

/**
 * Callers may override darkTheme, whose default comes from z_2.u(), but it only takes effect when
 * AppSettings.followSystemTheme is true. Passing dynamicColor = false forces the fixed schemes on
 * every API level.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = z_2.u(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // The context is captured by the remember block below so it can resolve system color
    // resources. It is read on each composition, but the block only reruns when isDarkFull
    // changes.
    val context = LocalContext.current

    // When following the system theme, use darkTheme; otherwise use the stored dark mode setting
    val isDarkFull = if (AppSettings.followSystemTheme.value) darkTheme else AppSettings.darkMode.value

    // Caching on isDarkFull alone means the scheme is rebuilt only when dark/light flips. A
    // different dynamicColor value or context under the same mode reuses the scheme already built.
    val colorScheme = remember(isDarkFull) {
        // Example: dynamicColor true on API 33 enters here and ends in an r4_2.A branch. On API
        // 30, or with dynamicColor false, control goes to the fixed schemes in the final else.
        if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // isDarkFull picks the dark half (D0_2.c) or the light half (D0_2.f), and the API
            // level then chooses between reading resources directly and reading them through
            // r4_2.A.
            if (isDarkFull) {
                // API 34 and above read each role straight from the android.R.color system_*
                // resources, which those levels define. Older levels fall through to
                // r4_2.A(context).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Each r4_2.C call takes a resource id and the context, and the results are
                    // kept in named locals so the long positional call below can be checked slot
                    // by slot. primaryLight, surfaceLight and onSurfaceLight are light-mode
                    // resources; they go into slots 5, 21 and 22 of that call.
                    val primaryDark = r4_2.C(android.R.color.system_primary_dark, context)
                    val onPrimaryDark = r4_2.C(android.R.color.system_on_primary_dark, context)
                    val primaryContainerDark = r4_2.C(android.R.color.system_primary_container_dark, context)
                    val onPrimaryContainerDark = r4_2.C(android.R.color.system_on_primary_container_dark, context)
                    val primaryLight = r4_2.C(android.R.color.system_primary_light, context)
                    val secondaryDark = r4_2.C(android.R.color.system_secondary_dark, context)
                    val onSecondaryDark = r4_2.C(android.R.color.system_on_secondary_dark, context)
                    val secondaryContainerDark = r4_2.C(android.R.color.system_secondary_container_dark, context)
                    val onSecondaryContainerDark = r4_2.C(android.R.color.system_on_secondary_container_dark, context)
                    val tertiaryDark = r4_2.C(android.R.color.system_tertiary_dark, context)
                    val onTertiaryDark = r4_2.C(android.R.color.system_on_tertiary_dark, context)
                    val tertiaryContainerDark = r4_2.C(android.R.color.system_tertiary_container_dark, context)
                    val onTertiaryContainerDark = r4_2.C(android.R.color.system_on_tertiary_container_dark, context)
                    val backgroundDark = r4_2.C(android.R.color.system_background_dark, context)
                    val onBackgroundDark = r4_2.C(android.R.color.system_on_background_dark, context)
                    val surfaceDark = r4_2.C(android.R.color.system_surface_dark, context)
                    val onSurfaceDark = r4_2.C(android.R.color.system_on_surface_dark, context)
                    val surfaceVariantDark = r4_2.C(android.R.color.system_surface_variant_dark, context)
                    val onSurfaceVariantDark = r4_2.C(android.R.color.system_on_surface_variant_dark, context)
                    val surfaceLight = r4_2.C(android.R.color.system_surface_light, context)
                    val onSurfaceLight = r4_2.C(android.R.color.system_on_surface_light, context)
                    val outlineDark = r4_2.C(android.R.color.system_outline_dark, context)
                    val outlineVariantDark = r4_2.C(android.R.color.system_outline_variant_dark, context)
                    val surfaceBrightDark = r4_2.C(android.R.color.system_surface_bright_dark, context)
                    val surfaceDimDark = r4_2.C(android.R.color.system_surface_dim_dark, context)
                    val surfaceContainerDark = r4_2.C(android.R.color.system_surface_container_dark, context)
                    val surfaceContainerHighDark = r4_2.C(android.R.color.system_surface_container_high_dark, context)
                    val surfaceContainerHighestDark = r4_2.C(android.R.color.system_surface_container_highest_dark, context)
                    val surfaceContainerLowDark = r4_2.C(android.R.color.system_surface_container_low_dark, context)
                    val surfaceContainerLowestDark = r4_2.C(android.R.color.system_surface_container_lowest_dark, context)
                    // Positional call with 45 arguments. Slot 20 resolves system_primary_dark
                    // again rather than reusing primaryDark, and slot 25 is 0L. Slots 33 to 44
                    // read the system_*_fixed resources inline; these have no dark or light
                    // variant. The trailing int is 0x13c00000.
                    D0_2.c(primaryDark, onPrimaryDark, primaryContainerDark, onPrimaryContainerDark, primaryLight, secondaryDark, onSecondaryDark, secondaryContainerDark, onSecondaryContainerDark, tertiaryDark, onTertiaryDark, tertiaryContainerDark, onTertiaryContainerDark, backgroundDark, onBackgroundDark, surfaceDark, onSurfaceDark, surfaceVariantDark, onSurfaceVariantDark, r4_2.C(android.R.color.system_primary_dark, context), surfaceLight, onSurfaceLight, outlineDark, outlineVariantDark, 0L, surfaceBrightDark, surfaceContainerDark, surfaceContainerHighDark, surfaceContainerHighestDark, surfaceContainerLowDark, surfaceContainerLowestDark, surfaceDimDark, r4_2.C(android.R.color.system_primary_fixed, context), r4_2.C(android.R.color.system_primary_fixed_dim, context), r4_2.C(android.R.color.system_on_primary_fixed, context), r4_2.C(android.R.color.system_on_primary_fixed_variant, context), r4_2.C(android.R.color.system_secondary_fixed, context), r4_2.C(android.R.color.system_secondary_fixed_dim, context), r4_2.C(android.R.color.system_on_secondary_fixed, context), r4_2.C(android.R.color.system_on_secondary_fixed_variant, context), r4_2.C(android.R.color.system_tertiary_fixed, context), r4_2.C(android.R.color.system_tertiary_fixed_dim, context), r4_2.C(android.R.color.system_on_tertiary_fixed, context), r4_2.C(android.R.color.system_on_tertiary_fixed_variant, context), 0x13c00000)
                } else {
                    // Below API 34 the colors come from the object returned by r4_2.A(context).
                    // Its fields are passed by position, so the order in the call below is the
                    // only record of which field fills which slot.
                    val schemeTemp = r4_2.A(context)
                    // Same 45-slot layout as the API 34 dark call. Field s fills slots 14 and 16,
                    // and g fills 15 and 17, mirroring the repeated pairs in the fixed schemes.
                    // Field x fills both 1 and 20. The trailing int is 0x3c00000 rather than
                    // 0x13c00000.
                    D0_2.c(schemeTemp.x, schemeTemp.A, schemeTemp.z, schemeTemp.w, schemeTemp.y, schemeTemp.E, schemeTemp.H, schemeTemp.G, schemeTemp.D, schemeTemp.L, schemeTemp.O, schemeTemp.N, schemeTemp.K, schemeTemp.s, schemeTemp.g, schemeTemp.s, schemeTemp.g, schemeTemp.l, schemeTemp.i, schemeTemp.x, schemeTemp.g, schemeTemp.o, schemeTemp.j, schemeTemp.l, schemeTemp.u, schemeTemp.m, schemeTemp.q, schemeTemp.p, schemeTemp.n, schemeTemp.r, schemeTemp.t, schemeTemp.s, schemeTemp.w, schemeTemp.x, schemeTemp.B, schemeTemp.z, schemeTemp.D, schemeTemp.E, schemeTemp.I, schemeTemp.G, schemeTemp.K, schemeTemp.L, schemeTemp.P, schemeTemp.N, 0x3c00000)
                }
            } else {
                // Light mode on API 34+ mirrors the dark branch resource for resource. Here
                // primaryDark, surfaceDark and onSurfaceDark take slots 5, 21 and 22.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val primaryLight = r4_2.C(android.R.color.system_primary_light, context)
                    val onPrimaryLight = r4_2.C(android.R.color.system_on_primary_light, context)
                    val primaryContainerLight = r4_2.C(android.R.color.system_primary_container_light, context)
                    val onPrimaryContainerLight = r4_2.C(android.R.color.system_on_primary_container_light, context)
                    val primaryDark = r4_2.C(android.R.color.system_primary_dark, context)
                    val secondaryLight = r4_2.C(android.R.color.system_secondary_light, context)
                    val onSecondaryLight = r4_2.C(android.R.color.system_on_secondary_light, context)
                    val secondaryContainerLight = r4_2.C(android.R.color.system_secondary_container_light, context)
                    val onSecondaryContainerLight = r4_2.C(android.R.color.system_on_secondary_container_light, context)
                    val tertiaryLight = r4_2.C(android.R.color.system_tertiary_light, context)
                    val onTertiaryLight = r4_2.C(android.R.color.system_on_tertiary_light, context)
                    val tertiaryContainerLight = r4_2.C(android.R.color.system_tertiary_container_light, context)
                    val onTertiaryContainerLight = r4_2.C(android.R.color.system_on_tertiary_container_light, context)
                    val backgroundLight = r4_2.C(android.R.color.system_background_light, context)
                    val onBackgroundLight = r4_2.C(android.R.color.system_on_background_light, context)
                    val surfaceLight = r4_2.C(android.R.color.system_surface_light, context)
                    val onSurfaceLight = r4_2.C(android.R.color.system_on_surface_light, context)
                    val surfaceVariantLight = r4_2.C(android.R.color.system_surface_variant_light, context)
                    val onSurfaceVariantLight = r4_2.C(android.R.color.system_on_surface_variant_light, context)
                    val surfaceDark = r4_2.C(android.R.color.system_surface_dark, context)
                    val onSurfaceDark = r4_2.C(android.R.color.system_on_surface_dark, context)
                    val outlineLight = r4_2.C(android.R.color.system_outline_light, context)
                    val outlineVariantLight = r4_2.C(android.R.color.system_outline_variant_light, context)
                    val surfaceBrightLight = r4_2.C(android.R.color.system_surface_bright_light, context)
                    val surfaceDimLight = r4_2.C(android.R.color.system_surface_dim_light, context)
                    val surfaceContainerLight = r4_2.C(android.R.color.system_surface_container_light, context)
                    val surfaceContainerHighLight = r4_2.C(android.R.color.system_surface_container_high_light, context)
                    val surfaceContainerHighestLight = r4_2.C(android.R.color.system_surface_container_highest_light, context)
                    val surfaceContainerLowLight = r4_2.C(android.R.color.system_surface_container_low_light, context)
                    val surfaceContainerLowestLight = r4_2.C(android.R.color.system_surface_container_lowest_light, context)
                    // Goes through D0_2.f rather than D0_2.c and takes one more argument: a
                    // trailing 0x0 after 0x13c00000. Slot 20 again resolves the primary resource
                    // inline instead of reusing primaryLight.
                    D0_2.f(primaryLight, onPrimaryLight, primaryContainerLight, onPrimaryContainerLight, primaryDark, secondaryLight, onSecondaryLight, secondaryContainerLight, onSecondaryContainerLight, tertiaryLight, onTertiaryLight, tertiaryContainerLight, onTertiaryContainerLight, backgroundLight, onBackgroundLight, surfaceLight, onSurfaceLight, surfaceVariantLight, onSurfaceVariantLight, r4_2.C(android.R.color.system_primary_light, context), surfaceDark, onSurfaceDark, outlineLight, outlineVariantLight, 0L, surfaceBrightLight, surfaceContainerLight, surfaceContainerHighLight, surfaceContainerHighestLight, surfaceContainerLowLight, surfaceContainerLowestLight, surfaceDimLight, r4_2.C(android.R.color.system_primary_fixed, context), r4_2.C(android.R.color.system_primary_fixed_dim, context), r4_2.C(android.R.color.system_on_primary_fixed, context), r4_2.C(android.R.color.system_on_primary_fixed_variant, context), r4_2.C(android.R.color.system_secondary_fixed, context), r4_2.C(android.R.color.system_secondary_fixed_dim, context), r4_2.C(android.R.color.system_on_secondary_fixed, context), r4_2.C(android.R.color.system_on_secondary_fixed_variant, context), r4_2.C(android.R.color.system_tertiary_fixed, context), r4_2.C(android.R.color.system_tertiary_fixed_dim, context), r4_2.C(android.R.color.system_on_tertiary_fixed, context), r4_2.C(android.R.color.system_on_tertiary_fixed_variant, context), 0x13c00000, 0x0)
                } else {
                    val schemeTemp = r4_2.A(context)
                    // Light counterpart of the pre-API-34 call. Field b fills slots 14 and 16, r
                    // fills 15 and 17, and y fills 1 and 20. Slots 33 to 44 read the same fields
                    // in the same order as the dark call (w, x, B, z, D, E, I, G, K, L, P, N),
                    // just as the API 34 branches share the fixed resources.
                    D0_2.f(schemeTemp.y, schemeTemp.v, schemeTemp.w, schemeTemp.B, schemeTemp.x, schemeTemp.F, schemeTemp.C, schemeTemp.D, schemeTemp.I, schemeTemp.M, schemeTemp.J, schemeTemp.K, schemeTemp.P, schemeTemp.b, schemeTemp.r, schemeTemp.b, schemeTemp.r, schemeTemp.g, schemeTemp.l, schemeTemp.y, schemeTemp.o, schemeTemp.d, schemeTemp.k, schemeTemp.i, schemeTemp.u, schemeTemp.b, schemeTemp.e, schemeTemp.f, schemeTemp.g, schemeTemp.c, schemeTemp.a, schemeTemp.h, schemeTemp.w, schemeTemp.x, schemeTemp.B, schemeTemp.z, schemeTemp.D, schemeTemp.E, schemeTemp.I, schemeTemp.G, schemeTemp.K, schemeTemp.L, schemeTemp.P, schemeTemp.N, 0x3c00000, 0)
                }
            }
        } else {
            // Example: with followSystemTheme false and darkMode true, isDarkFull is true, so on
            // API 30 DarkColorScheme is returned whatever darkTheme says.
            if (isDarkFull) DarkColorScheme else LightColorScheme
        }
    }

    // Typography is the same for all five paths and sits outside the remembered value, so it is
    // read on every composition.
    val typography = DefaultTextStyles.defaultStyle

    // Hands the chosen scheme, Dimens.elevations, typography and content to B2_2.b in this
    // positional order. The content lambda is passed only here and is not invoked anywhere else in
    // AppTheme.
    B2_2.b(
        colorScheme,
        Dimens.elevations,
        typography,
        content,
    )
}
