// Stand-ins for the Glance pieces (androidx.glance) that the files call: the applier, GlanceModifier (ElementModifier),
// and under the shrinker's names Alignment (l5), Box's node factory and setters, and action parameters.
package unnamed

/** Glance's Applier: a composer whose applier is one composes a widget tree. */
class Applier

/** GlanceModifier (ElementModifier is its readable name). */
interface ElementModifier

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

/** ColorProvider under its readable name (ColorPair is one). */
interface ImageSource

/** ImageProvider: a drawable. */
data class IconImage(val resId: Int)

/** TintColorFilterParams and ColorFilter.tint: the colour an image is tinted with. */
data class SourceHolder(val colorProvider: ImageSource)

data class HolderPainter(val params: SourceHolder)

/** GlanceModifier's companion, the empty modifier (EmptyModifier is it). */
object BaseModifier {
    @JvmField val INSTANCE: ElementModifier = EmptyModifier.INSTANCE
}

/** A GlanceModifier with a size in dp. */
data class SizeModifier(val outer: ElementModifier, val size: Float) : ElementModifier

object SizeModifiers {
    @JvmStatic
    fun ofSize(modifier: ElementModifier, size: Float): ElementModifier = SizeModifier(modifier, size)
}

/** EmittableImage: an image of a widget, with its description and colour filter. */
class EmittableImage : GlanceElement() {
    var provider: IconImage? = null
    var contentDescription: String? = null
    var colorFilter: HolderPainter? = null
    private var modifier: ElementModifier = EmptyModifier.INSTANCE

    override fun getModifier() = modifier

    override fun setModifier(modifier: ElementModifier) {
        this.modifier = modifier
    }

    override fun copy() = EmittableImage().also {
        it.provider = provider
        it.contentDescription = contentDescription
        it.colorFilter = colorFilter
        it.modifier = modifier
    }

    override fun toString() = "EmittableImage(provider=$provider, contentDescription=$contentDescription, colorFilter=$colorFilter, modifier=$modifier)"
}
