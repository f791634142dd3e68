// Stand-ins for the Glance pieces (androidx.glance) that UiHelpers calls under the shrinker's names: the
// applier (li), GlanceModifier (bv0), Alignment (l5), Box's node factory and setters, and action parameters.
package unnamed

/** Glance's Applier: a composer whose applier is a li composes a widget tree. */
class li

/** GlanceModifier (ElementModifier is its readable name). */
interface ElementModifier

interface bv0 : ElementModifier

/** Alignment: c is TopStart. */
class l5(private val horizontal: String, private val vertical: String) : LayoutAlignment {
    override fun toString() = "Alignment(horizontal=$horizontal, vertical=$vertical)"

    companion object {
        @JvmField val c = l5("Start", "Top")
    }
}

/** ::EmittableBox, Box's node factory. */
object nn {
    @JvmField val l = ::EmittableBox
}

/** Box's setters: 10 sets the modifier, 11 the content alignment. */
class ka(@JvmField val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(node: Any?, value: Any?) {
        if (variant.toInt() == 10) (node as EmittableBox).modifier = value as ElementModifier
        else (node as EmittableBox).contentAlignment = value as LayoutAlignment
    }
}

/** MutableActionParameters: the parameters by key. */
class sn1 {
    @JvmField val a = LinkedHashMap<Any?, Any?>()
}

/** ActionParameters.Key: keys are equal by name. */
data class k3(val name: String)
