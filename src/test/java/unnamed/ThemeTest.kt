/*
 * Checks which colour scheme the app theme provides and where each colour comes from. The helpers
 * show a tiny composition under the theme and capture the scheme or widget colours it provides. A
 * night-mode context and a temporarily changed SDK_INT pick the branch, and platform colours are
 * read from the context and converted with UiHelpers.argbToLong for comparison.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A copy of the app configuration with night mode on, so resources and the theme resolve their
     * dark variants.
     */
    private val night = context.createConfigurationContext(Configuration(context.resources.configuration).apply {
        uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
    })

    private fun scheme(context: Context, dynamic: Boolean): ColorScheme {
        lateinit var scheme: ColorScheme
        UiComposer.show(context) { composer: Any?, _: Any? ->
            val content = { inner: Any?, _: Any? -> scheme = (inner as Composer).consume(ColorSchemeKt.LocalColorScheme) as ColorScheme }
            ThemeKt.resolveDynamicColors(false, dynamic, content, composer as Composer, 0, 1)
        }
        return scheme
    }

    private fun widgetColors(isDark: Boolean): ThemeColors {
        lateinit var colors: ThemeColors
        UiComposer.showWidget(context) { composer: Any?, _: Any? ->
            val content = { inner: Any?, _: Any? -> colors = (inner as Composer).consume(ThemeLocals.LocalThemeColors) as ThemeColors }
            ThemeKt.ProvideThemeColors(isDark, content, composer as Composer, 0)
        }
        return colors
    }

    private fun system(id: Int, context: Context = this.context) = UiHelpers.argbToLong(context.getColor(id))

    private fun onSdk(sdk: Int, block: () -> Unit) {
        val real = Build.VERSION.SDK_INT
        // SDK_INT is replaced through reflection, and the finally block restores it so later tests
        // see the real level even after a failed assertion.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            block()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", real)
        }
    }

    @Test
    fun withoutDynamicColourTheNightModePicksTheAppsScheme() {
        assertSame(ThemeKt.LightColors, scheme(context, false))
        assertSame(ThemeKt.DarkColors, scheme(night, false))
        // At SDK 30, a request for dynamic colour still gets the app's fixed dark scheme.
        onSdk(30) { assertSame(ThemeKt.DarkColors, scheme(night, true)) }
        val light = ThemeKt.LightColors
        assertEquals(ColorTokens.primary, light.primary)
        // The light surface tint is the primary colour itself.
        assertEquals(light.primary, light.surfaceTint)
        assertEquals(UiHelpers.argbToLong(0xFFEADDFF.toInt()), light.primaryFixed)
        assertEquals(ColorTokens.surfaceDimDark, ThemeKt.DarkColors.surfaceDim)
    }

    @Test
    fun dynamicColourReadsTheSystemRolesFromApi34AndTheTonalPaletteBefore() {
        // At the runner's own SDK level, the dark dynamic scheme maps primary to the system
        // primary role and inverse primary to the light one, while error stays a fixed colour.
        val dark = scheme(night, true)
        assertEquals(system(android.R.color.system_primary_dark, night), dark.primary)
        assertEquals(system(android.R.color.system_primary_light, night), dark.inversePrimary)
        assertEquals(UiHelpers.argbToLong(0xFFF2B8B5.toInt()), dark.error)
        onSdk(33) {
            // At SDK 33 the colours come from tonal palette entries instead: accent1_600 for the
            // light primary, neutral1_0 for the lowest container and accent1_200 for the dark
            // primary.
            val light = scheme(context, true)
            assertEquals(system(android.R.color.system_accent1_600), light.primary)
            assertEquals(system(android.R.color.system_neutral1_0), light.surfaceContainerLowest)
            assertEquals(UiHelpers.argbToLong(0xFFB3261E.toInt()), light.error)
            assertEquals(system(android.R.color.system_accent1_200), scheme(night, true).primary)
        }
    }

    @Test
    fun theWidgetGetsTheAppsDayAndNightColoursOrTheSystemsDynamicOnes() {
        val colors = widgetColors(false)
        // Widget colours resolve per context, giving the light scheme for the day context and the
        // dark one for the night context.
        assertEquals(ThemeKt.LightColors.primary, colors.primary.getColor(context))
        assertEquals(ThemeKt.DarkColors.primary, colors.primary.getColor(night))
        assertEquals(ThemeKt.LightColors.error, colors.error.getColor(context))
        // The widget background is the secondary container 5 tones lighter (0xFFD9E3F8 becomes 0xFFE7F1FF).
        assertEquals(0xFFE7F1FF.toInt(), UiHelpers.toArgbInt(colors.widgetBackground.getColor(context)))
        // Passing true gives the system's accent1_600 instead of the app's own primary.
        assertEquals(system(android.R.color.system_accent1_600), widgetColors(true).primary.getColor(context))
    }
}
