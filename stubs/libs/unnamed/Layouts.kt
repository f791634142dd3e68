// Stand-ins for the Compose ui, foundation and material3 pieces that SwitchLambda and the app's composables call
// under readable names: the layout node's setters and policies (joined to Compose's names in ComposeUi.kt),
// Row/Column/Box, Text, buttons and the other controls, panels and containers of undetermined origin, scrolling
// and Animatable. Nothing is measured or drawn: each composable emits a UiNode with what it shows and what presses it.
package unnamed

import java.time.LocalTime
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

/** LayoutPolicy, RowPolicy and ColumnPolicy: MeasurePolicy under the names SwitchLambda gives (MeasurePolicy is one). */
interface LayoutPolicy

interface RowPolicy : LayoutPolicy

class ColumnPolicy(description: String) : MeasurePolicy(description)

/** Alignment.Vertical (Alignment is one). */
interface CrossAlignment

/** ComposeUiNode's constructor type (se0 is one). */
interface NodeFactory : Function0<UiNode>

object NodeFactories {
    @JvmField val DEFAULT: NodeFactory = s81.W
}

/** ComposeUiNode.Companion (vy.c). */
object UiNodeType

object UiConstants {
    @JvmField val SET_MODIFIER = ComposeUiNode.SetModifier
    @JvmField val SET_LOCALS = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SET_POLICY = ComposeUiNode.SetMeasurePolicy
    @JvmField val SET_KEY = ComposeUiNode.SetCompositeKeyHash
    @JvmField val boxAlignment = Alignment("TopStart")
    @JvmField val rowAlignment: CrossAlignment = Alignment.CenterVertically
    @JvmField val columnAlignment = Alignment("Start")
}

object NodeUpdates {
    /** Updater.set */
    @JvmStatic
    fun set(setter: Function2<Any?, Any?, Any?>, composer: Composer, value: Any?) = Updater.set(setter, composer, value)

    /** Updater.reconcile */
    @JvmStatic
    fun applyKey(composer: Composer) = Updater.reconcile(composer)

    /** A layout of three slots (origin undetermined): its contents in order. */
    @JvmStatic
    fun splitLayout(first: Function2<Any?, Any?, Any?>, second: Function2<Any?, Any?, Any?>, third: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
        Layouts.node("SplitLayout", null, EmptyModifier.INSTANCE, composer) {
            first.invoke(composer, 0)
            second.invoke(composer, 0)
            third.invoke(composer, 0)
        }
}

/** materialize */
object ResultUtils {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier) = ComposedModifierKt.materialize(composer, modifier)
}

object BoxLayouts {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): LayoutPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object RowLayouts {
    @JvmStatic
    fun rowPolicy(arrangement: Alignment, alignment: CrossAlignment, composer: Composer, changed: Int): RowPolicy = pe2.a(arrangement, alignment as Alignment, composer, changed)
}

object ColumnLayouts {
    @JvmStatic
    fun columnPolicy(arrangement: Alignment, alignment: Alignment, composer: Composer, changed: Int) = ColumnPolicy("Column($arrangement, $alignment)")
}

object LayoutSupport {
    @JvmField val rowArrangement = nj1.f
    @JvmField val columnArrangement = Alignment("Top")

    /** A modifier that hands what its node reports (its size, as a layout would) to handler; nothing is laid out here. */
    @JvmStatic
    fun withHandler(modifier: Modifier, handler: Function1<Any?, Any?>) = modifier.then(PlainModifier("onSizeChanged", handler))

    /** A button's content that the tree does not show: it emits nothing. */
    @JvmField val numberContent: Function2<Any?, Any?, Any?> = rx(1)
}

object ButtonContents {
    /** Buttons' contents that the tree does not show: they emit nothing. */
    @JvmField val itemContent: Function2<Any?, Any?, Any?> = rx(2)
    @JvmField val selectionContent: Function2<Any?, Any?, Any?> = rx(3)
}

/** material3's Text (b73.b) */
object TextViews {
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, lineHeight: Long, overflow: Int,
             softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, defaults: Int) =
        b73.b(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, defaults)
}

/** RowScope.weight (ma1) */
class WeightSpec(weight: Float, fill: Boolean) : ma1(weight, fill)

object ComposeSupport {
    /** updateChangedFlags: the flags SwitchLambda passes keep no bit that it clears. */
    @JvmStatic
    fun changedFlags(flags: Int) = flags

    /** A container with a style (origin undetermined): its content inside. */
    @JvmStatic
    fun styledContainer(modifier: Modifier, style: ContainerStyle, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
        Layouts.node("Container", null, modifier, composer) { content.invoke(composer, 0) }
}

class ContainerStyle

class PanelState

class PanelStyle

/** A panel (origin undetermined): its content inside. */
object Panels {
    @JvmStatic
    fun panel(state: PanelState, style: PanelStyle, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
        Layouts.node("Panel", null, EmptyModifier.INSTANCE, composer) { content.invoke(composer, 0) }
}

/** material3's Button and OutlinedButton: pressable while enabled, which a defaulted enabled (bit 2 of defaults) is. */
object Buttons {
    @JvmStatic
    fun primaryButton(onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
                      content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
        button(onClick, enabled || defaults and 4 != 0, content, composer)

    @JvmStatic
    fun secondaryButton(onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                        content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
        button(onClick, enabled || defaults and 4 != 0, content, composer)

    private fun button(onClick: Function0<Any?>, enabled: Boolean, content: Function2<Any?, Any?, Any?>, composer: Composer) {
        val node = composer.startUiNode("Button")
        node.onClick = if (enabled) onClick else null
        content.invoke(composer, 0)
        composer.endGroup(true)
    }
}

/**
 * Row, Column and a node of a given kind around content, and material3's controls (Checkbox, RadioButton, Slider,
 * TextField, a time input), which the app's composables call. A control shows label and hands the user's change to
 * onChange (UiComposer.enter gives it a value, press the flipped checked state).
 */
object Layouts {
    @JvmStatic
    fun row(modifier: Modifier, composer: Composer, content: () -> Unit) = node("Layout", pe2.a(nj1.f, Alignment.CenterVertically, composer, 0), modifier, composer, content)

    @JvmStatic
    fun column(modifier: Modifier, composer: Composer, content: () -> Unit) =
        node("Layout", ColumnLayouts.columnPolicy(LayoutSupport.columnArrangement, UiConstants.columnAlignment, composer, 0), modifier, composer, content)

    fun node(kind: String, policy: Any?, modifier: Modifier, composer: Composer, content: () -> Unit) {
        val node = composer.startUiNode(kind)
        node.policy = policy
        node.setModifier(modifier)
        content()
        composer.endGroup(true)
    }

    @JvmStatic
    fun control(kind: String, label: String?, checked: Boolean?, onChange: Any?, composer: Composer) {
        val node = composer.startUiNode(kind)
        node.label = label
        node.checked = checked
        node.onClick = onChange
        composer.endGroup(true)
    }

    @JvmStatic
    fun checkbox(checked: Boolean, onCheckedChange: Function1<Any?, Any?>?, composer: Composer) = control("Checkbox", null, checked, onCheckedChange, composer)

    @JvmStatic
    fun radioButton(selected: Boolean, onClick: Function0<Any?>?, composer: Composer) = control("RadioButton", null, selected, onClick, composer)

    /** Slider: onValueChange gets a Float within from..to, as material3's does. */
    @JvmStatic
    fun slider(value: Float, label: String, onValueChange: Function1<Float, Any?>, composer: Composer) = control("Slider", label, null, onValueChange, composer)

    @JvmStatic
    fun textField(value: String, onValueChange: Function1<String, Any?>, composer: Composer) = control("TextField", value, null, onValueChange, composer)

    @JvmStatic
    fun timeInput(time: LocalTime, onTimeChange: Function1<LocalTime, Any?>, composer: Composer) = control("TimeInput", time.toString(), null, onTimeChange, composer)
}

/** foundation's ScrollState: the position within 0..maxValue; dispatchRawDelta moves it and gives the part it used. */
class ScrollState(initial: Int, private val maxValue: Int = Int.MAX_VALUE) {
    var value = initial
        private set

    fun dispatchRawDelta(delta: Float): Float {
        val old = value
        value = (old + delta).roundToInt().coerceIn(0, maxValue)
        return (value - old).toFloat()
    }
}

/**
 * foundation's ScrollingLogic over a ScrollState (its scrollScope): a delta along the orientation packs into an Offset
 * (x in the high 32 bits, y in the low ones), and reverseDirection negates it.
 */
class ScrollLogic(private val state: ScrollState, private val vertical: Boolean, private val reverseDirection: Boolean) {
    @JvmField val scrollScope: Any = state

    fun reverseIfNeeded(delta: Float) = if (reverseDirection) -delta else delta

    fun toOffset(delta: Float): Long {
        val bits = java.lang.Float.floatToRawIntBits(delta).toLong()
        return if (vertical) bits and 0xFFFFFFFFL else bits shl 32
    }

    fun toFloat(offset: Long) = java.lang.Float.intBitsToFloat((if (vertical) offset else offset ushr 32).toInt())

    /** Scrolls scope by offset and gives the offset it used. */
    fun scrollBy(scope: Any, offset: Long, source: Int) = toOffset(reverseIfNeeded((scope as ScrollState).dispatchRawDelta(reverseIfNeeded(toFloat(offset)))))
}

/** ScrollingLogic's scroll scope: the logic it scrolls with. */
class ScrollSession(@JvmField val logic: ScrollLogic)

/**
 * Animatable<Float>: animateTo moves value to the target in four frames of 16 ms (frame gets each value); isRunning
 * while it does.
 */
class AnimationTarget(initial: Float) {
    var value = initial
        private set
    var isRunning = false
        private set

    suspend fun animateTo(target: Float, frame: ((Float) -> Unit)? = null) {
        val start = value
        isRunning = true
        try {
            for (step in 1..4) {
                delay(16)
                value = start + (target - start) * step / 4
                frame?.invoke(value)
            }
        } finally {
            isRunning = false
        }
    }
}

/** AnimationMode of the component that ScrollAnimator animates: expanding, or following its scroll position. */
enum class AnimationMode { EXPANDING, SCROLLING }

/** The state holder ScrollAnimator animates: a scroller's Animatable, a ScrollState and the width its position is a fraction of. */
class SettingViewModel(val scroller: Scroller, val scrollState: ScrollState, val maxWidth: Int)

class Scroller(val animatable: AnimationTarget)

/** SaveableStateHolder: SaveableStateProvider runs content in a group of its key, so content under another key starts anew. */
class KeyedContent {
    fun render(key: Any?, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        composer.startGroup(key.hashCode())
        content.invoke(composer, changed)
        composer.endGroup(false)
    }
}

/** What SwitchLambda's default case shows content for (origin undetermined): its key, and the work of its two effects. */
class EffectOwner(@JvmField val key: EffectKey, val first: suspend () -> Unit, val second: suspend () -> Unit)

data class EffectKey(val id: Any?)

/** collectAsState: a StateFlow's value as State (read as each pass asks; the stand-in recomposes from the root). */
object StateCollectors {
    @JvmStatic
    fun collect(flow: kotlinx.coroutines.flow.StateFlow<*>, context: kotlin.coroutines.CoroutineContext?, composer: Composer, changed: Int, defaults: Int) =
        object : State<Any?> {
            override val value get() = flow.value
        }
}
