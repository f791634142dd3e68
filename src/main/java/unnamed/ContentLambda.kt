// The content lambdas of ThemeKt and the filled icon button, one class told apart by variant.
package unnamed

/**
 * Composable content around another: 3, ThemeKt's widget theme, runs content as it is; 0, the filled icon
 * button's, runs it in a Box centred on the button.
 */
open class ContentLambda(private val content: Function2<Any?, Any?, Any?>, private val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) {
        if (variant.toInt() == 3) {
            content.invoke(composer, 0)
        } else {
            val box = (composer as Composer).startUiNode("Layout")
            box.policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, true)
            content.invoke(composer, 0)
            composer.endGroup(true)
        }
    }
}
