// Stand-ins for material3's theme pieces (androidx.compose.material3) and Glance's theme pieces (androidx.glance)
// under the readable names ThemeKt calls: the ColorScheme factories, MaterialTheme, the dynamic tonal palette,
// colour resources, and Glance's day/night colour providers and GlanceTheme.
package unnamed

import android.content.Context

/**
 * lightColorScheme and darkColorScheme: the 48 roles in ColorScheme's order, then two masks of defaulted roles (bit
 * i of the first, or i - 32 of the second, marks role i). surfaceTint defaults to primary; the error roles, scrim
 * and the fixed roles to material3's baseline values.
 */
object ColorSchemeFactory {
    @JvmStatic
    fun lightScheme(vararg values: Long) = scheme(values, false)

    @JvmStatic
    fun darkScheme(vararg values: Long) = scheme(values, true)

    private fun scheme(values: LongArray, dark: Boolean): ColorScheme {
        val baseline = if (dark) DARK else LIGHT
        val roles = values.copyOf(48)
        for (role in roles.indices) {
            val defaulted = if (role < 32) values[48] ushr role and 1 else values[49] ushr (role - 32) and 1
            if (defaulted != 0L) roles[role] = if (role == 19) roles[0] else UiHelpers.argbToLong(baseline[role] ?: 0)
        }
        return ColorScheme(roles)
    }

    private val FIXED = mapOf(
        36 to 0xFFEADDFF.toInt(), 37 to 0xFFD0BCFF.toInt(), 38 to 0xFF21005D.toInt(), 39 to 0xFF4F378B.toInt(),
        40 to 0xFFE8DEF8.toInt(), 41 to 0xFFCCC2DC.toInt(), 42 to 0xFF1D192B.toInt(), 43 to 0xFF4A4458.toInt(),
        44 to 0xFFFFD8E4.toInt(), 45 to 0xFFEFB8C8.toInt(), 46 to 0xFF31111D.toInt(), 47 to 0xFF633B48.toInt(),
    )
    private val LIGHT = FIXED + mapOf(
        22 to 0xFFB3261E.toInt(), 23 to 0xFFFFFFFF.toInt(), 24 to 0xFFF9DEDC.toInt(), 25 to 0xFF8C1D18.toInt(), 28 to 0xFF000000.toInt(),
    )
    private val DARK = FIXED + mapOf(
        22 to 0xFFF2B8B5.toInt(), 23 to 0xFF601410.toInt(), 24 to 0xFF8C1D18.toInt(), 25 to 0xFFF9DEDC.toInt(), 28 to 0xFF000000.toInt(),
    )
}

/**
 * Glance's ColorProvider (ImageSource, its readable name) for a day and a night colour (DayNightColorProvider), or for a day and a night colour
 * resource: getColor gives the one that the context's night mode picks.
 */
class ColorPair private constructor(@JvmField val light: Long, @JvmField val dark: Long, private val lightId: Int, private val darkId: Int) : ImageSource {
    constructor(light: Long, dark: Long) : this(light, dark, 0, 0)

    fun getColor(context: Context): Long {
        val night = context.resources.configuration.uiMode and 0x30 == 0x20
        val id = if (night) darkId else lightId
        return if (id != 0) ColorResources.getColor(context, id) else if (night) dark else light
    }

    companion object {
        @JvmStatic
        fun system(lightId: Int, darkId: Int) = ColorPair(0, 0, lightId, darkId)
    }
}

/** Glance's ColorProviders: the widget's colours by role. */
class ThemeColors(
    @JvmField val primary: ColorPair, @JvmField val onPrimary: ColorPair, @JvmField val primaryContainer: ColorPair,
    @JvmField val onPrimaryContainer: ColorPair, @JvmField val secondary: ColorPair, @JvmField val onSecondary: ColorPair,
    @JvmField val secondaryContainer: ColorPair, @JvmField val onSecondaryContainer: ColorPair, @JvmField val tertiary: ColorPair,
    @JvmField val onTertiary: ColorPair, @JvmField val tertiaryContainer: ColorPair, @JvmField val onTertiaryContainer: ColorPair,
    @JvmField val error: ColorPair, @JvmField val errorContainer: ColorPair, @JvmField val onError: ColorPair,
    @JvmField val onErrorContainer: ColorPair, @JvmField val background: ColorPair, @JvmField val onBackground: ColorPair,
    @JvmField val surface: ColorPair, @JvmField val onSurface: ColorPair, @JvmField val surfaceVariant: ColorPair,
    @JvmField val onSurfaceVariant: ColorPair, @JvmField val outline: ColorPair, @JvmField val inverseOnSurface: ColorPair,
    @JvmField val inverseSurface: ColorPair, @JvmField val inversePrimary: ColorPair, @JvmField val widgetBackground: ColorPair,
)

object ThemeLocals {
    /** Glance's LocalColors; by default the system's dynamic colours (DynamicThemeColorProviders). */
    @JvmField val LocalThemeColors = CompositionLocal {
        ThemeColors(
            ColorPair.system(android.R.color.system_accent1_600, android.R.color.system_accent1_200),
            ColorPair.system(android.R.color.system_accent1_0, android.R.color.system_accent1_800),
            ColorPair.system(android.R.color.system_accent1_100, android.R.color.system_accent1_700),
            ColorPair.system(android.R.color.system_accent1_900, android.R.color.system_accent1_100),
            ColorPair.system(android.R.color.system_accent2_600, android.R.color.system_accent2_200),
            ColorPair.system(android.R.color.system_accent2_0, android.R.color.system_accent2_800),
            ColorPair.system(android.R.color.system_accent2_100, android.R.color.system_accent2_700),
            ColorPair.system(android.R.color.system_accent2_900, android.R.color.system_accent2_100),
            ColorPair.system(android.R.color.system_accent3_600, android.R.color.system_accent3_200),
            ColorPair.system(android.R.color.system_accent3_0, android.R.color.system_accent3_800),
            ColorPair.system(android.R.color.system_accent3_100, android.R.color.system_accent3_700),
            ColorPair.system(android.R.color.system_accent3_900, android.R.color.system_accent3_100),
            ColorPair(UiHelpers.argbToLong(0xFFB3261E.toInt()), UiHelpers.argbToLong(0xFFF2B8B5.toInt())),
            ColorPair(UiHelpers.argbToLong(0xFFF9DEDC.toInt()), UiHelpers.argbToLong(0xFF8C1D18.toInt())),
            ColorPair(UiHelpers.argbToLong(0xFFFFFFFF.toInt()), UiHelpers.argbToLong(0xFF601410.toInt())),
            ColorPair(UiHelpers.argbToLong(0xFF8C1D18.toInt()), UiHelpers.argbToLong(0xFFF9DEDC.toInt())),
            ColorPair.system(android.R.color.system_neutral1_10, android.R.color.system_neutral1_900),
            ColorPair.system(android.R.color.system_neutral1_900, android.R.color.system_neutral1_100),
            ColorPair.system(android.R.color.system_neutral1_10, android.R.color.system_neutral1_900),
            ColorPair.system(android.R.color.system_neutral1_900, android.R.color.system_neutral1_100),
            ColorPair.system(android.R.color.system_neutral2_100, android.R.color.system_neutral2_700),
            ColorPair.system(android.R.color.system_neutral2_700, android.R.color.system_neutral2_200),
            ColorPair.system(android.R.color.system_neutral2_500, android.R.color.system_neutral2_400),
            ColorPair.system(android.R.color.system_neutral1_50, android.R.color.system_neutral1_800),
            ColorPair.system(android.R.color.system_neutral1_800, android.R.color.system_neutral1_100),
            ColorPair.system(android.R.color.system_accent1_200, android.R.color.system_accent1_600),
            ColorPair.system(android.R.color.system_accent2_50, android.R.color.system_neutral1_900),
        )
    }
}

/** GlanceTheme: provides the widget's colours to content. */
object ProvidersKt {
    @JvmStatic
    fun provide(colors: ThemeColors, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
        CompositionLocalKt.CompositionLocalProvider(ThemeLocals.LocalThemeColors.provides(colors), content, composer, changed)
}

/** material3's Typography; nothing is drawn, so it holds no styles. */
class Typography

/** The theme's typography, which ThemeKt passes to MaterialTheme. */
object DefaultShapes {
    @JvmField val defaultShapes = Typography()
}

/** MaterialTheme: provides the colour scheme to content. */
object MaterialThemeKt {
    @JvmStatic
    fun MaterialTheme(colorScheme: ColorScheme, shapes: Any?, typography: Any?, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
        composer.provide(ColorSchemeKt.LocalColorScheme.provides(colorScheme), content, (changed shr 9) and 14)
}

/** material3's ColorResourceHelper: a colour resource as a packed colour. */
object ColorResources {
    @JvmStatic
    fun getColor(context: Context, id: Int) = UiHelpers.argbToLong(context.resources.getColor(id, context.theme))
}

object DynamicColors {
    /** dynamicTonalPalette */
    @JvmStatic
    fun fromContext(context: Context) = DynamicColorScheme(context)

    /**
     * The colour at another tone, with its hue and chroma kept. Tone is CIE L*; the stand-in keeps a* and b* (CAM16
     * hue and chroma in material3) and clamps to sRGB.
     */
    @JvmStatic
    fun withTone(color: Long, tone: Float): Long {
        val lab = Color.convert(color, ColorSpaces.CieLab)
        return Color.convert(UiHelpers.packColorFloats(tone, Color.getGreen(lab), Color.getBlue(lab), 1f, ColorSpaces.CieLab), ColorSpaces.Srgb)
    }
}

/**
 * TonalPalette of the system's dynamic colours (API 31 and up): each tone of the accent and neutral palettes. A
 * palette's 13 shades (tones 100, 99, 95, 90, 80 ... 10, 0) have consecutive ids in android.R.color; the tones
 * between them are the palette's tone 50 set to that tone.
 */
class DynamicColorScheme internal constructor(private val context: Context) {
    private fun shade(first: Int, tone: Int): Long {
        val index = when (tone) {
            100 -> 0
            99 -> 1
            95 -> 2
            0 -> 12
            else -> if (tone % 10 == 0) 3 + (90 - tone) / 10 else -1
        }
        return if (index >= 0) ColorResources.getColor(context, first + index) else DynamicColors.withTone(shade(first, 50), tone.toFloat())
    }

    @JvmField val primary10 = shade(android.R.color.system_accent1_0, 10)
    @JvmField val primary20 = shade(android.R.color.system_accent1_0, 20)
    @JvmField val primary30 = shade(android.R.color.system_accent1_0, 30)
    @JvmField val primary40 = shade(android.R.color.system_accent1_0, 40)
    @JvmField val primary80 = shade(android.R.color.system_accent1_0, 80)
    @JvmField val primary90 = shade(android.R.color.system_accent1_0, 90)
    @JvmField val primary100 = shade(android.R.color.system_accent1_0, 100)
    @JvmField val secondary10 = shade(android.R.color.system_accent2_0, 10)
    @JvmField val secondary20 = shade(android.R.color.system_accent2_0, 20)
    @JvmField val secondary30 = shade(android.R.color.system_accent2_0, 30)
    @JvmField val secondary40 = shade(android.R.color.system_accent2_0, 40)
    @JvmField val secondary80 = shade(android.R.color.system_accent2_0, 80)
    @JvmField val secondary90 = shade(android.R.color.system_accent2_0, 90)
    @JvmField val secondary100 = shade(android.R.color.system_accent2_0, 100)
    @JvmField val tertiary10 = shade(android.R.color.system_accent3_0, 10)
    @JvmField val tertiary20 = shade(android.R.color.system_accent3_0, 20)
    @JvmField val tertiary30 = shade(android.R.color.system_accent3_0, 30)
    @JvmField val tertiary40 = shade(android.R.color.system_accent3_0, 40)
    @JvmField val tertiary80 = shade(android.R.color.system_accent3_0, 80)
    @JvmField val tertiary90 = shade(android.R.color.system_accent3_0, 90)
    @JvmField val tertiary100 = shade(android.R.color.system_accent3_0, 100)
    @JvmField val neutral0 = shade(android.R.color.system_neutral1_0, 0)
    @JvmField val neutral4 = shade(android.R.color.system_neutral1_0, 4)
    @JvmField val neutral6 = shade(android.R.color.system_neutral1_0, 6)
    @JvmField val neutral10 = shade(android.R.color.system_neutral1_0, 10)
    @JvmField val neutral12 = shade(android.R.color.system_neutral1_0, 12)
    @JvmField val neutral17 = shade(android.R.color.system_neutral1_0, 17)
    @JvmField val neutral20 = shade(android.R.color.system_neutral1_0, 20)
    @JvmField val neutral22 = shade(android.R.color.system_neutral1_0, 22)
    @JvmField val neutral24 = shade(android.R.color.system_neutral1_0, 24)
    @JvmField val neutral87 = shade(android.R.color.system_neutral1_0, 87)
    @JvmField val neutral90 = shade(android.R.color.system_neutral1_0, 90)
    @JvmField val neutral92 = shade(android.R.color.system_neutral1_0, 92)
    @JvmField val neutral94 = shade(android.R.color.system_neutral1_0, 94)
    @JvmField val neutral95 = shade(android.R.color.system_neutral1_0, 95)
    @JvmField val neutral96 = shade(android.R.color.system_neutral1_0, 96)
    @JvmField val neutral98 = shade(android.R.color.system_neutral1_0, 98)
    @JvmField val neutral100 = shade(android.R.color.system_neutral1_0, 100)
    @JvmField val neutralVariant30 = shade(android.R.color.system_neutral2_0, 30)
    @JvmField val neutralVariant50 = shade(android.R.color.system_neutral2_0, 50)
    @JvmField val neutralVariant60 = shade(android.R.color.system_neutral2_0, 60)
    @JvmField val neutralVariant80 = shade(android.R.color.system_neutral2_0, 80)
    @JvmField val neutralVariant90 = shade(android.R.color.system_neutral2_0, 90)
}
