// WidgetHelper: library helpers, and the app's titled section.
package unnamed

object WidgetHelper {
    /** rememberComposableLambda */
    @JvmStatic
    fun composableLambda(key: Int, block: Any?, composer: Composer) = ComposableLambdaKt.rememberComposableLambda(key, block, composer)

    /** glance-material3's widget background from a colour: 5 tones lighter above tone 50, else 10 darker. */
    @JvmStatic
    fun deriveColor(color: Long): Long {
        val tone = Color.getRed(Color.convert(color, ColorSpaces.CieLab))
        return DynamicColors.withTone(color, (if (tone > 50) tone + 5 else tone - 10).coerceIn(0f, 100f))
    }

    /** A section of a screen: its title above its content (SwitchLambda's case 8 restarts it). */
    @JvmStatic
    fun titledSection(modifier: Modifier, content: Function2<Any?, Any?, Any?>, title: String, composer: Composer, changed: Int) {
        composer.startGroup(-1540361837)
        Layouts.column(modifier, composer) {
            showText(title, composer)
            content.invoke(composer, 0)
        }
        composer.endRestartGroup().block = SwitchLambda(modifier, content, title, 8.toByte())
    }
}
