/*
 * Renders UiHelpers composables through the UiComposer harness and checks the emitted node tree.
 * The checks cover the device icon picked by model, card texts, icon-button handlers,
 * section-header order, a widget Box and its copy, and when effects restart across recompositions.
 * Tests change captured vars and call recompose to drive a new pass over the same screen.
 */
package unnamed

import com.dordalin.openscq30.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UiComposablesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Wraps every test's content in ThemeKt.resolveDynamicColors. The composers arrive untyped, so
     * they are cast back to Composer.
     */
    private fun show(content: (Composer) -> Unit) = UiComposer.show(context) { composer: Any?, _: Any? ->
        ThemeKt.resolveDynamicColors(false, false, { inner: Any?, _: Any? -> content(inner as Composer) }, composer as Composer, 0, 1)
    }

    /**
     * Builds a ComposableLambdaImpl with key 1, so the content runs in a group of its own.
     */
    private fun lambda(content: (Composer) -> Unit) = ComposableLambdaImpl(1, false) { composer: Any?, _: Any? -> content(composer as Composer) }

    /**
     * Flattens the tree and keeps each Icon node as a (label, drawable) pair.
     */
    private fun icons(screen: UiComposer) = screen.root.all().filter { it.kind == "Icon" }.map { it.label to it.drawable }

    @Test
    fun theDeviceIconFollowsTheModel() {
        // model is a var read by the content lambda, so each recompose picks up the newly assigned
        // value.
        var model = "SoundcoreA3116"
        val screen = show { UiHelpers.ShowDeviceIcon(0, it, null, model) }
        assertEquals(listOf("Speaker" to R.drawable.speaker_24px), icons(screen))
        model = "SoundcoreA3951"
        assertEquals(listOf("Earbuds" to R.drawable.earbuds_2_24px), icons(screen.recompose()))
        model = "SoundcoreA3028"
        assertEquals(listOf("Headphones" to R.drawable.headphones_24px), icons(screen.recompose()))
        // An unknown model falls back to the headphones icon.
        model = "a model the app does not know"
        assertEquals(listOf("Headphones" to R.drawable.headphones_24px), icons(screen.recompose()))
    }

    @Test
    fun cardsShowTheirTitleAndText() {
        val screen = show {
            UiHelpers.ShowInfoCard(EmptyModifier.INSTANCE, "Battery low", "Left earbud", it, 0)
            UiHelpers.ShowTitledInfoCard(EmptyModifier.INSTANCE, "1.2.3", "Firmware", it, 0)
            UiHelpers.ShowSwitchRow(null, "Wear detection", "Sound", "Pauses when removed", true, it, 0, 1)
        }
        val cards = screen.root.all().filter { it.kind == "Card" }
        // Texts appear in emit order. The info card shows its second string before its first, and
        // the titled card shows "Firmware" before "1.2.3". The switch row shows its section, then
        // its title, then its description.
        assertEquals(listOf(listOf("Left earbud", "Battery low"), listOf("Firmware", "1.2.3"), listOf("Sound", "Wear detection", "Pauses when removed")),
            cards.map { it.texts() })
        // The switch's checked state follows the true argument.
        assertEquals(true, cards[2].all().single { it.kind == "Switch" }.checked)
    }

    @Test
    fun iconButtonsPressTheirHandler() {
        var presses = 0
        val screen = show {
            UiHelpers.IconButton(0, { presses++ }, { c: Any?, _: Any? -> UiHelpers.ShowHeadphonesIcon(null, c as Composer, 0) }, it, null, null, null, false)
            UiHelpers.FilledIconButton({ presses += 10 }, null, false, null, null, lambda { c -> UiHelpers.ShowSpeakerIcon(null, c, 0) }, it, 0)
            UiHelpers.FilledIconButtonImpl({ presses += 100 }, EmptyModifier.INSTANCE, false, null, IconButtonColors(0, 0, 0, 0), lambda { c -> UiHelpers.ShowEarbudsIcon(null, c, 0) }, it, 0)
        }
        // press returns the screen so presses chain. 1 plus 10 gives 11.
        screen.press("Headphones").press("Speaker")
        assertEquals(11, presses)
        // Pressing Earbuds throws, and its +100 handler never runs, so the count stays 11.
        assertThrows(IllegalStateException::class.java) { screen.press("Earbuds") }
        assertEquals(11, presses)
    }

    @Test
    fun aSectionHeaderShowsItsTitleBeforeItsContent() {
        val screen = show { UiHelpers.ShowSectionHeader(null, "Equalizer", lambda { c -> UiHelpers.ShowSpeakerIcon(null, c, 0) }, it, 0, 1) }
        // The header row is found by its measure policy being a qe2.
        val row = screen.root.all().single { it.policy is qe2 }
        // The title Text comes first, then a Layout that holds the passed content.
        assertEquals(listOf("Text" to "Equalizer", "Layout" to null), row.children.map { it.kind to it.label })
        assertEquals("Speaker", row.children[1].children.single().label)
    }

    @Test
    fun theContainerEmitsAWidgetBoxWhoseCopyIsDeep() {
        val centre = l5("CenterHorizontally", "CenterVertically")
        // showWidget composes into a widget tree rather than a screen.
        val widget = UiComposer.showWidget(context) { composer: Any?, _: Any? ->
            val inner = ComposableLambdaImpl(2, false) { c: Any?, _: Any? -> UiHelpers.Box(EmptyModifier.INSTANCE, null, lambda {}, c as Composer, 0, 2) }
            UiHelpers.Box(EmptyModifier.INSTANCE, centre, inner, composer as Composer, 0, 0)
        }
        val box = widget.widgetRoot.children.single() as EmittableBox
        assertSame(centre, box.contentAlignment)
        // The inner Box was given null alignment and ends up with LayoutAlignment.DEFAULT.
        assertSame(LayoutAlignment.DEFAULT, (box.children.single() as EmittableBox).contentAlignment)
        val copy = box.copy() as EmittableBox
        assertSame(box.modifier, copy.modifier)
        assertSame(centre, copy.contentAlignment)
        // copy shares the modifier and alignment by identity but rebuilds the children, while
        // toString still matches.
        assertNotSame(box.children.single(), copy.children.single())
        assertEquals(box.toString(), copy.toString())
    }

    @Test
    fun effectsRestartOnlyWhenTheirKeysChange() {
        var first = "a"
        var second = "b"
        var keys = arrayOf<Any?>("a")
        val events = mutableListOf<String>()
        // The effect logs its start and returns a Function0 that logs its stop, used as the
        // dispose action.
        fun effect(name: String) = { _: Any? -> events += "start $name"; { events += "stop $name" } }
        val screen = UiComposer.show(context) { composer: Any?, _: Any? ->
            val c = composer as Composer
            UiHelpers.DisposableEffect(first, effect("one"), c)
            UiHelpers.DisposableEffect(first, second, effect("pair"), c)
            UiHelpers.LaunchedEffect({ _: Any?, _: Any? -> events += "launch $first" }, c, first)
            UiHelpers.DisposableEffect(keys, effect("array"), c)
            UiHelpers.SideEffect({ events += "side effect" }, c)
        }
        // The first pass starts every effect in call order.
        assertEquals(listOf("start one", "start pair", "launch a", "start array", "side effect"), events)
        events.clear()
        screen.recompose()
        // With no key changed, only SideEffect runs again.
        assertEquals(listOf("side effect"), events)
        events.clear()
        second = "c"
        keys = arrayOf("a", null)
        screen.recompose()
        // A new second restarts "pair". The array ("a", null) differs from ("a"), so "array"
        // restarts too. Stops run in reverse call order before any start.
        assertEquals(listOf("stop array", "stop pair", "start pair", "start array", "side effect"), events)
        events.clear()
        first = "z"
        screen.recompose()
        // Changing first restarts "one", "pair" and the LaunchedEffect. "array" keeps its keys and
        // stays. The launch logs no stop.
        assertEquals(listOf("stop pair", "stop one", "start one", "start pair", "launch z", "side effect"), events)
    }
}
