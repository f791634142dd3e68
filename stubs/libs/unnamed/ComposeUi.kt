// Stand-ins for the Compose ui, foundation and material3 pieces (androidx.compose.ui, .foundation, .material3)
// that UiHelpers calls: modifiers, layout nodes and their setters, Text, Icon, Card, Surface, Switch, the icon
// button's colours and shapes, material3's ColorScheme and tokens, and the Android composition locals. Some keep
// the shrinker's short names, as UiHelpers calls them. Nothing is measured or drawn: each composable emits a UiNode
// into the composer with what it shows and what presses it.
package unnamed

import android.content.Context
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat

/** material3's ColorSchemeKeyTokens */
enum class ColorSchemeKeyTokens {
    OnSurfaceVariant, Primary, SurfaceContainerHighest, OnSurface, Error, SecondaryContainer, Surface, OnPrimary,
    OnPrimaryContainer, Outline, SurfaceContainerHigh, TertiaryContainer, OnTertiaryContainer, PrimaryContainer,
}

/** material3's ShapeKeyTokens */
enum class ShapeKeyTokens { CornerExtraSmallTop, CornerFull, CornerSmall }

/** material3's TypographyKeyTokens */
enum class TypographyKeyTokens { BodyLarge, DisplayLarge }

class Shape(private val description: String) {
    override fun toString() = description
}

object RoundedCornerShapeKt {
    @JvmStatic
    fun RoundedCornerShape(radius: Float) = Shape("RoundedCornerShape(${radius}dp)")
}

/** material3's Shapes.kt: ShapeKeyTokens.value */
object ShapesKt {
    @JvmStatic
    fun getValue(token: ShapeKeyTokens, composer: Composer) = Shape(token.name)
}

class IconButtonColors(
    @JvmField val containerColor: Long, @JvmField val contentColor: Long, @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long,
)

/** material3's ColorScheme.kt: LocalColorScheme and fromToken. */
object ColorSchemeKt {
    /** Without a MaterialTheme every role is 0 (transparent). */
    @JvmField val LocalColorScheme = CompositionLocal { ColorScheme(LongArray(48)) }

    @JvmStatic
    fun fromToken(scheme: ColorScheme, token: ColorSchemeKeyTokens) = scheme.fromToken(token)
}

/** ColorScheme: the 48 roles in material3's order, and the default icon button colours once they are built. */
class ColorScheme(roles: LongArray) {
    @JvmField val primary = roles[0]
    @JvmField val onPrimary = roles[1]
    @JvmField val primaryContainer = roles[2]
    @JvmField val onPrimaryContainer = roles[3]
    @JvmField val inversePrimary = roles[4]
    @JvmField val secondary = roles[5]
    @JvmField val onSecondary = roles[6]
    @JvmField val secondaryContainer = roles[7]
    @JvmField val onSecondaryContainer = roles[8]
    @JvmField val tertiary = roles[9]
    @JvmField val onTertiary = roles[10]
    @JvmField val tertiaryContainer = roles[11]
    @JvmField val onTertiaryContainer = roles[12]
    @JvmField val background = roles[13]
    @JvmField val onBackground = roles[14]
    @JvmField val surface = roles[15]
    @JvmField val onSurface = roles[16]
    @JvmField val surfaceVariant = roles[17]
    @JvmField val onSurfaceVariant = roles[18]
    @JvmField val surfaceTint = roles[19]
    @JvmField val inverseSurface = roles[20]
    @JvmField val inverseOnSurface = roles[21]
    @JvmField val error = roles[22]
    @JvmField val onError = roles[23]
    @JvmField val errorContainer = roles[24]
    @JvmField val onErrorContainer = roles[25]
    @JvmField val outline = roles[26]
    @JvmField val outlineVariant = roles[27]
    @JvmField val scrim = roles[28]
    @JvmField val surfaceBright = roles[29]
    @JvmField val surfaceContainer = roles[30]
    @JvmField val surfaceContainerHigh = roles[31]
    @JvmField val surfaceContainerHighest = roles[32]
    @JvmField val surfaceContainerLow = roles[33]
    @JvmField val surfaceContainerLowest = roles[34]
    @JvmField val surfaceDim = roles[35]
    @JvmField val primaryFixed = roles[36]
    @JvmField val primaryFixedDim = roles[37]
    @JvmField val onPrimaryFixed = roles[38]
    @JvmField val onPrimaryFixedVariant = roles[39]
    @JvmField val secondaryFixed = roles[40]
    @JvmField val secondaryFixedDim = roles[41]
    @JvmField val onSecondaryFixed = roles[42]
    @JvmField val onSecondaryFixedVariant = roles[43]
    @JvmField val tertiaryFixed = roles[44]
    @JvmField val tertiaryFixedDim = roles[45]
    @JvmField val onTertiaryFixed = roles[46]
    @JvmField val onTertiaryFixedVariant = roles[47]

    @JvmField var defaultIconButtonColorsCached: IconButtonColors? = null
    @JvmField var defaultFilledIconButtonColorsCached: IconButtonColors? = null

    fun fromToken(token: ColorSchemeKeyTokens) = when (token) {
        ColorSchemeKeyTokens.OnSurfaceVariant -> onSurfaceVariant
        ColorSchemeKeyTokens.Primary -> primary
        ColorSchemeKeyTokens.SurfaceContainerHighest -> surfaceContainerHighest
        ColorSchemeKeyTokens.OnSurface -> onSurface
        ColorSchemeKeyTokens.Error -> error
        ColorSchemeKeyTokens.SecondaryContainer -> secondaryContainer
        ColorSchemeKeyTokens.Surface -> surface
        ColorSchemeKeyTokens.OnPrimary -> onPrimary
        ColorSchemeKeyTokens.OnPrimaryContainer -> onPrimaryContainer
        ColorSchemeKeyTokens.Outline -> outline
        ColorSchemeKeyTokens.SurfaceContainerHigh -> surfaceContainerHigh
        ColorSchemeKeyTokens.TertiaryContainer -> tertiaryContainer
        ColorSchemeKeyTokens.OnTertiaryContainer -> onTertiaryContainer
        ColorSchemeKeyTokens.PrimaryContainer -> primaryContainer
    }
}

/** LocalConfiguration and LocalContext (compose-ui's AndroidCompositionLocals) */
object AndroidCompositionLocals {
    @JvmField val LocalConfiguration = CompositionLocal { error("CompositionLocal LocalConfiguration not present") }
    @JvmField val LocalContext = CompositionLocal { error("CompositionLocal LocalContext not present") }
}

/** material3's FilledIconButtonTokens */
object FilledIconButtonTokens {
    @JvmField val ContainerColor = ColorSchemeKeyTokens.Primary
    @JvmField val ContentColor = ColorSchemeKeyTokens.OnPrimary
    @JvmField val DisabledContainerColor = ColorSchemeKeyTokens.OnSurface
    @JvmField val DisabledContainerOpacity = 0.12f
    @JvmField val DisabledContentColor = ColorSchemeKeyTokens.OnSurface
    @JvmField val DisabledContentOpacity = 0.38f
}

/** Icon button sizes (z padding, A icon) and shape (y), and Glance's checked-state key (B). */
object y31 {
    @JvmField val z = 8f
    @JvmField val A = 24f
    @JvmField val y = ShapeKeyTokens.CornerFull
    @JvmField val B = k3("android.widget.extra.CHECKED")
}

/** minimumInteractiveComponentSize */
object MinimumInteractiveModifier : PlainModifier("minimumInteractiveComponentSize")

object SizeKt {
    /** fillMaxWidth */
    @JvmField val FillWholeMaxWidth: Modifier = PlainModifier("fillMaxWidth")

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.then(PlainModifier("size", width, height))
}

object ClipKt {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape?): Modifier = modifier.then(PlainModifier("clip", shape))
}

object ba2 {
    /** The fixed title of an info card; the tree does not show its body, so it emits nothing. */
    @JvmField val b = ComposableLambdaImpl(0, false, rx(0))

    /** A single-argument modifier that the tree does not identify; it leaves the chain as it is. */
    @JvmStatic
    fun r(modifier: Modifier) = modifier
}

object BackgroundKt {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape?): Modifier = modifier.then(PlainModifier("background", color, shape))
}

object ClickableKt {
    @JvmStatic
    fun clickable(modifier: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?, onClick: Function0<Any?>,
                  defaults: Int): Modifier = modifier.then(ClickableElement(onClick, enabled, role))
}

interface Indication

class Ripple(private val radius: Float, private val bounded: Boolean) : Indication {
    override fun toString() = "ripple(bounded=$bounded)"
}

object RippleKt {
    @JvmStatic
    fun ripple(radius: Float, defaults: Int, color: Long, bounded: Boolean) = Ripple(radius, bounded)
}

/** Role: 0 Button. */
class Role(@JvmField val value: Int) {
    override fun toString() = if (value == 0) "Button" else "Role($value)"
}

/** MutableInteractionSource (SuspendAction): the interactions emitted (invoke) to it, in order. */
class MutableInteractionSource {
    val interactions = ArrayList<UiInteraction>()

    suspend operator fun invoke(interaction: UiInteraction) {
        interactions.add(interaction)
    }
}

/** DpSize: width and height of a packed size. */
object DpSize {
    @JvmStatic
    fun getWidth(size: Long) = intBitsToFloat((size ushr 32).toInt())

    @JvmStatic
    fun getHeight(size: Long) = intBitsToFloat(size.toInt())
}

object sz {
    /** DpSize(width, height) */
    @JvmStatic
    fun d(width: Float, height: Float) = (floatToRawIntBits(width).toLong() shl 32) or (floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)

    /** painterResource: the stand-in's painter is the drawable id. */
    @JvmStatic
    fun z(id: Int, composer: Composer): Any = id
}

/** stringResource */
object sv2 {
    @JvmStatic
    fun n(id: Int, composer: Composer) = (composer.consume(AndroidCompositionLocals.LocalContext) as Context).getString(id)
}

/** An alignment or arrangement of a layout, by name; CrossAlignment is the readable name of a Row's vertical one. */
class Alignment(private val name: String) : CrossAlignment {
    override fun toString() = name

    companion object {
        @JvmField val Center = Alignment("Center")
        @JvmField val CenterEnd = Alignment("CenterEnd")
        @JvmField val CenterVertically = Alignment("CenterVertically")
    }
}

/** MeasurePolicy (LayoutPolicy, its readable name): what kind of layout a node is. */
open class MeasurePolicy(private val description: String) : LayoutPolicy {
    override fun toString() = description
}

/** RowMeasurePolicy (RowPolicy) */
class qe2(description: String) : MeasurePolicy(description), RowPolicy

object BoxKt {
    @JvmStatic
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = MeasurePolicy("Box($alignment)")
}

/** rowMeasurePolicy */
object pe2 {
    @JvmStatic
    fun a(arrangement: Alignment, alignment: Alignment, composer: Composer, changed: Int) = qe2("Row($arrangement, $alignment)")
}

/** f: Arrangement.Start; U: mutableActionParametersOf (Glance). */
object nj1 {
    @JvmField val f = Alignment("Start")

    @JvmStatic
    fun U() = sn1()
}

/** The layout node's setters (ComposeUiNode.Companion's). */
object ComposeUiNode {
    @JvmField val SetModifier = xx(0)
    @JvmField val SetResolvedCompositionLocals = xx(1)
    @JvmField val SetMeasurePolicy = xx(2)
    @JvmField val SetCompositeKeyHash = xx(3)
}

/** Merged lambdas: 0 to 3 set a UiNode's modifier, locals, measure policy and composite key; 5 is a composable whose body the tree does not show. */
class xx(@JvmField val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(node: Any?, value: Any?) {
        when (variant.toInt()) {
            0 -> (node as UiNode).setModifier(value as Modifier)
            1 -> (node as UiNode).locals = value as PersistentCompositionLocalMap
            2 -> (node as UiNode).policy = value
            3 -> (node as UiNode).compositeKey = value as Int
        }
    }
}

/** ComposeUiNode.Companion (UiNodeType.INSTANCE, its readable name) */
object vy {
    @JvmField val c: Any = UiNodeType
}

/** ComposeUiNode's constructor (NodeFactory, its readable name): a layout node. */
class se0 : NodeFactory {
    override fun invoke() = UiNode("Layout")
}

object s81 {
    @JvmField val W = se0()
}

object Updater {
    /** Runs setter on the node when value is new or changed. */
    @JvmStatic
    fun set(setter: Function2<Any?, Any?, Any?>, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /** Nothing to reconcile in the stand-in. */
    @JvmStatic
    fun reconcile(composer: Composer) {}
}

/** Remembers the composite key and sets it on the node. */
object yx1 {
    @JvmStatic
    fun q(key: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Any?>) {
        composer.updateRememberedValue(key)
        composer.apply(value, setter)
    }

    @JvmStatic
    fun r(key: Int, composer: Composer, setter: Function2<Any?, Any?, Any?>, same: Composer) {
        if (composer.inserting || composer.rememberedValue() != key) q(key, composer, key, setter)
    }
}

object ComposedModifierKt {
    /** The stand-in has no composed elements to resolve. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier) = modifier

    @JvmStatic
    fun composed(modifier: Modifier, factory: xk2): Modifier = modifier.then(factory)
}

/** Text */
object b73 {
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, lineHeight: Long,
          overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startUiNode("Text")
        node.label = text
        node.setModifier(modifier ?: EmptyModifier.INSTANCE)
        composer.endGroup(true)
    }
}

/** Icon */
object uy0 {
    @JvmStatic
    fun a(painter: Any?, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startUiNode("Icon")
        node.label = description
        node.drawable = painter as Int
        node.setModifier(modifier ?: EmptyModifier.INSTANCE)
        composer.endGroup(true)
    }
}

object CardDefaults {
    /** The stand-in keeps the container colour. */
    @JvmStatic
    fun cardColors(containerColor: Long, composer: Composer) = Color(containerColor)
}

object CardKt {
    @JvmStatic
    fun Card(modifier: Modifier, shape: Shape?, colors: Color, elevation: Any?, border: BorderStroke?, content: ComposableLambdaImpl, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startUiNode("Card")
        node.setModifier(modifier)
        content.invoke(null, composer, 0)
        composer.endGroup(true)
    }
}

class BorderStroke(@JvmField val width: Float, @JvmField val brush: SolidColor)

interface Brush

class SolidColor(@JvmField val value: Long) : Brush

/** Surface(onClick): pressable while enabled, its content in contentColor. */
object v03 {
    @JvmStatic
    fun b(onClick: Function0<Any?>, modifier: Modifier, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
          shadowElevation: Float, border: Any?, content: ComposableLambdaImpl, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startUiNode("Surface")
        node.setModifier(modifier)
        node.onClick = if (enabled) onClick else null
        composer.provide(ContentColorKt.LocalContentColor.provides(Color(contentColor)), content, 0)
        composer.endGroup(true)
    }
}

/** Switch: pressable when it has a handler. */
object SwitchKt {
    @JvmStatic
    fun Switch(checked: Boolean, onCheckedChange: Function1<Any?, Any?>?, composer: Composer) = Layouts.control("Switch", null, checked, onCheckedChange, composer)
}

object SemanticsModifierKt {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<Any?, Any?>): Modifier =
        modifier.then(EnabledModifierElement(properties, mergeDescendants))
}

/** Merged semantics blocks: 18 sets the role Button. */
class kb0(@JvmField val variant: Byte) : Function1<Any?, Any?> {
    override fun invoke(configuration: Any?) {
        if (variant.toInt() == 18) (configuration as InspectorData).role = Role(0)
    }
}

/** LayoutWeightElement (WeightSpec, its readable name) */
open class ma1(weight: Float, fill: Boolean) : PlainModifier("weight", weight, fill)

/** A modifier element made from one lambda, which the tree does not identify further. */
class s10(block: Function1<*, *>) : PlainModifier("s10", block)

/** A modifier element made from an fl3, which the tree does not identify further. */
class q11(element: fl3?) : PlainModifier("q11", element)

interface fl3

/** SelectableElement */
class SelectableElement(selected: Boolean, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?, onClick: Function0<*>?) :
    PlainModifier("selectable", selected, indication, enabled, role)

/** The factory of a composed selectable modifier. */
class xk2(indication: Indication?, selected: Boolean, enabled: Boolean, role: Role?, onClick: Function0<*>?) :
    PlainModifier("composedSelectable", indication, selected, enabled, role)

object IndicationKt {
    @JvmStatic
    fun indication(modifier: Modifier, source: MutableInteractionSource?, indication: Indication?): Modifier = modifier.then(PlainModifier("indication", indication))
}

/** The restart blocks of IconButton (its body, and with its defaults). */
class qy0 private constructor(
    private val withDefaults: Boolean, private val onClick: Function0<Any?>, private val modifier: Modifier?, private val enabled: Boolean,
    private val shape: Shape?, private val colors: IconButtonColors?, private val content: Function2<Any?, Any?, Any?>, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(modifier: Modifier?, onClick: Function0<Any?>, enabled: Boolean, shape: Shape?, colors: IconButtonColors?, content: Function2<Any?, Any?, Any?>, changed: Int) :
        this(false, onClick, modifier, enabled, shape, colors, content, changed)

    constructor(onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, shape: Shape?, content: Function2<Any?, Any?, Any?>, changed: Int) :
        this(true, onClick, modifier, enabled, shape, colors, content, changed)

    override fun invoke(composer: Any?, changed: Any?) {
        if (withDefaults) {
            UiHelpers.IconButton(this.changed or 1, onClick, content, composer as Composer, colors, modifier, shape, enabled)
        } else {
            UiHelpers.IconButtonImpl(this.changed or 1, onClick, content, composer as Composer, colors, modifier, shape, enabled)
        }
    }
}

/** The restart blocks of FilledIconButton (1, its body, and 0, with its defaults). */
class py0(
    private val onClick: Function0<Any?>, private val modifier: Modifier?, private val enabled: Boolean, private val shape: Shape?,
    private val colors: IconButtonColors?, private val content: ComposableLambdaImpl, private val changed: Int, private val variant: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) {
        if (variant.toInt() == 1) {
            UiHelpers.FilledIconButtonImpl(onClick, modifier, enabled, shape, colors, content, composer as Composer, this.changed or 1)
        } else {
            UiHelpers.FilledIconButton(onClick, modifier, enabled, shape, colors, content, composer as Composer, this.changed or 1)
        }
    }
}

/** The restart block of Glance's Box. */
class mn(private val state: ElementModifier?, private val alignment: l5?, private val content: ComposableLambdaImpl, private val changed: Int, private val defaults: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) =
        UiHelpers.Box(state, alignment, content, composer as Composer, this.changed or 1, defaults)
}

// MultiParagraph's pieces that paint reads: paragraphInfoList (MultiParagraph.h), ParagraphInfo (mz1), and the types
// of Paragraph.paint's arguments. Nothing draws here.
class MultiParagraph {
    @JvmField val h = ArrayList<Any?>()
}

class mz1(@JvmField val a: Paragraph)

/** Paragraph: paint (f) and its height (field f). */
abstract class Paragraph {
    @JvmField var f = 0f

    abstract fun f(canvas: Canvas, brush: Brush?, alpha: Float, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?)
}

/** Canvas: g translates. */
interface Canvas {
    fun g(dx: Float, dy: Float)
}

interface Shadow

interface TextDecoration

interface DrawStyle

/** The outlined subSequence(0, end). */
object cz2 {
    @JvmStatic
    fun K(text: CharSequence, end: Int) = text.subSequence(0, end)
}
