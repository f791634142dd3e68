// The restart blocks of ThemeKt's composables.
package unnamed

/**
 * Restarts ThemeKt.ProvideThemeColors with its captured arguments.
 */
class ProvideThemeColorsBlock(private val isDark: Boolean, private val content: Function2<Any?, Any?, Any?>, private val changed: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * The captured changed flags, ORed with 1, are passed back; the invoke's own changed argument
     * is ignored.
     */
    override fun invoke(composer: Any?, changed: Any?) = ThemeKt.ProvideThemeColors(isDark, content, composer as Composer, this.changed or 1)
}

/**
 * Follows the same restart pattern for resolveDynamicColors, also passing the captured defaults
 * mask unchanged.
 */
class ResolveDynamicColorsBlock(
    private val darkTheme: Boolean, private val dynamic: Boolean, private val content: Function2<Any?, Any?, Any?>,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) =
        ThemeKt.resolveDynamicColors(darkTheme, dynamic, content, composer as Composer, this.changed or 1, defaults)
}
