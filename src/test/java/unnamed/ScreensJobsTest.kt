/*
 * Drives the app's screens and the lambdas behind their rows and gestures under Robolectric, with
 * the main looper idled by hand. Tests that need a real device start DeviceService for the demo
 * device through the shared helpers, then watch the device or view model change. The others build
 * lambdas directly over TestState holders and check what they wrote, handed on or emitted. Screens
 * come from UiComposer.show, and because their state is read only while composing, most checks
 * call recompose before reading texts or nodes.
 */
package unnamed

import android.content.ClipboardManager
import com.dordalin.openscq30.MainActivity
import com.dordalin.openscq30.lib.bindings.translateSettingId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalTime
import kotlin.jvm.internal.Ref

/**
 * A plain holder with no change tracking: lambdas under test write to it and the test reads the
 * value back.
 */
class TestState<T>(override var value: T) : MutableState<T>

@RunWith(RobolectricTestRunner::class)
class ScreensJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun show(content: (Composer) -> Unit) = UiComposer.show(context) { composer: Any?, _: Any? -> content(composer as Composer) }

    /** The device screen of the demo device, inside the app theme; its rows' changes go to the view model. */
    private fun showScreen(viewModel: DeviceSettingsViewModel): UiComposer {
        // The MAC string only labels this model; the view model already belongs to the started
        // demo device.
        val model = ScreenModel(viewModel, "00:00:00:00:00:17")
        @Suppress("UNCHECKED_CAST")
        val onChange = { values: Any? -> viewModel.setSettingValues(values as List<Pair<String, Value>>) }
        val screen = UiComposer.show(context) { composer: Any?, _: Any? ->
            ThemeKt.resolveDynamicColors(false, false, { c: Any?, _: Any? -> ScreenViews.screen(model, onChange, {}, c as Composer, 0) }, composer as Composer, 0, 1)
        }
        // The device data arrives through coroutines on the main looper, so the screen is
        // recomposed on each check until the "Mac Address" row shows it has loaded.
        idleUntil { screen.recompose().find("Mac Address") != null }
        return screen
    }

    private fun value(viewModel: DeviceSettingsViewModel, id: String) = viewModel.device.setting(id)

    @Test
    fun theDeviceTitleIsTheCustomNameElseTheCategoryElseTheNameElseTheModel() {
        val device = startServiceForDemoDevice().device!!
        val state = MutableStateFlow<StateObject?>(null)
        val names = LinkedHashMap<String, String>()
        // The entry key "x" is the key the names map is later consulted with in this test.
        val config = DeviceConfig(DeviceEntry("x"))
        val screen = show { SwitchLambda(DeviceView(DeviceConnection(state)), DeviceInfo(DeviceHandle(device)), names, 6.toByte()).invoke(it, 0) }
        // With no state object yet, no title is shown at all.
        assertEquals(emptyList<String>(), screen.texts())
        state.value = StateObject(config)
        // Title precedence, step by step: the model's display name, replaced by a name component,
        // replaced by a category, replaced by a custom name stored under the entry key.
        assertEquals(listOf("Soundcore A3951"), screen.recompose().texts())
        state.value = StateObject(config, listOf(NameComponent("Kitchen")))
        assertEquals(listOf("Kitchen"), screen.recompose().texts())
        state.value = StateObject(config, listOf(NameComponent("Kitchen"), CategoryComponent("soundModes")))
        assertEquals(listOf("Sound Modes"), screen.recompose().texts())
        // names is a plain map, so the change shows only after the explicit recompose.
        names["x"] = "My buds"
        assertEquals(listOf("My buds"), screen.recompose().texts())
    }

    @Test
    fun aQuickPresetsFieldsAreCheckboxesWhosePressTogglesTheFieldInThePreset() {
        val viewModel = startServiceForDemoDevice().deviceSettings!!
        runBlocking {
            // Saves a preset named Quiet from the device's current settings, then refreshes so
            // quickPresetList and the screen include it.
            viewModel.quickPresetsHandler.save(viewModel.device, "Quiet")
            viewModel.refresh()
        }
        val screen = showScreen(viewModel)
        val preset = screen.find("Quiet").parent
        val label = translateSettingId("windNoiseReduction")
        // Each field's checkbox is the first child of the row holding its label; Wind Noise
        // Reduction starts checked in the saved preset.
        assertEquals(true, preset.find(label).parent.children[0].checked)
        preset.find(label).click()
        // The click updates the preset asynchronously, so the test waits until its field reports
        // disabled before checking the redrawn checkbox.
        idleUntil { viewModel.quickPresetList.value.single().fields.single { it.settingId == "windNoiseReduction" }.isEnabled.not() }
        assertEquals(false, screen.recompose().find("Quiet").parent.find(label).parent.children[0].checked)
    }

    @Test
    fun eachSettingRowHandsTheUsersChangeToTheDevice() {
        val viewModel = startServiceForDemoDevice().deviceSettings!!
        val screen = showScreen(viewModel)
        // Every kind of row is used once: toggle, range, select, optional select, multi-select,
        // text and time.
        screen.enter("Wind Noise Reduction", true).enter("Noise Canceling Level", 8f).press("Transparency").press("Bass Booster")
            .press("Single Tap").enter("Device Name", "Kitchen").enter("Quiet Hours Start", LocalTime.of(7, 45, 30))
        // Waiting until both the new name and 07:45 show means the later changes have reached the
        // device and the screen.
        idleUntil { screen.recompose().find("Kitchen") != null && screen.find("07:45") != null }
        assertEquals(ToggleSetting(true), value(viewModel, "windNoiseReduction"))
        // The range entry 8f arrives as the whole number 8.
        assertEquals(8, (value(viewModel, "noiseCancelingLevel") as RangeSetting).value)
        assertEquals("transparency", (value(viewModel, "ambientSoundMode") as SelectSetting).value)
        assertEquals("bassBooster", (value(viewModel, "presetEqualizerProfile") as OptionalSelectSetting).value)
        assertEquals(listOf("singleTap", "doubleTap"), (value(viewModel, "enabledGestures") as MultiSelectSetting).values)
        assertEquals(TextSetting("Kitchen"), value(viewModel, "deviceName"))
        // 7:45:30 is stored as 465, which is 7 × 60 + 45 minutes with the seconds dropped.
        assertEquals(465, (value(viewModel, "quietHoursStart") as TimeSetting).value)
        assertEquals(true, screen.find("Transparency").parent.children[0].checked)
        // After the reset, quiet hours start returns to 1320, which is 22 × 60 minutes.
        screen.press("Reset Settings")
        idleUntil { value(viewModel, "windNoiseReduction") == ToggleSetting(false) }
        assertEquals(1320, (value(viewModel, "quietHoursStart") as TimeSetting).value)
    }

    @Test
    fun theLauncherShowsTheConnectedDevicesScreenAndARowsChangeReachesTheDevice() {
        // The binder must be registered before the activity starts, so that its bindService gets
        // the service the test later starts for the demo device.
        val controller = bindableService()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Before any device is started, the screen shows no text.
        assertEquals(emptyList<String>(), activity.screen.texts())
        val device = startServiceForDemoDevice(controller).device!!
        idleUntil { activity.screen.recompose().find("Mac Address") != null }
        assertEquals(listOf("Soundcore A3951", "Sound Modes", "Ambient Sound Mode"), activity.screen.texts().take(3))
        activity.screen.enter("Wind Noise Reduction", true)
        // The value travels from the row through the bound service to the device.
        idleUntil { device.setting("windNoiseReduction") == ToggleSetting(true) }
    }

    @Test
    fun buttonsKeepTheirClickUntilTheHandlerOrItemChangesAndHandTheItemOn() {
        val handed = mutableListOf<Any?>()
        val handler: Function1<Any?, Any?> = { item: Any? -> handed += item }
        val state = TestState<Any?>(true)
        // entry is a var read by the show block, so reassigning it and recomposing hands that
        // block a new item.
        var entry = ItemEntry()
        val item = SelectionItem()
        val screen = show {
            SwitchLambda(handler, entry, state, 5.toByte()).invoke(it, 0)
            SwitchLambda(handler, "text", state, 9.toByte()).invoke(it, 0)
            SwitchLambda(3, handler, state, 0, 11.toByte()).invoke(it, 0)
            SwitchLambda(handler, item, state, 12.toByte()).invoke(it, 0)
            SwitchLambda("MAC address", context, "00:11", 21.toByte()).invoke(it, 0)
        }
        // Click lambdas are collected in tree order, so index 0 belongs to the entry button and
        // index 1 to the text one.
        fun clicks() = screen.root.all().filter { it.onClick != null }.map { it.onClick }
        val first = clicks()
        screen.recompose()
        // With nothing changed, a recompose must reuse every click lambda.
        first.zip(clicks()).forEach { (before, after) -> assertSame(before, after) }
        entry = ItemEntry()
        screen.recompose()
        // Only the entry button gets a new click after its item changes; the text button keeps its
        // own.
        assertNotSame(first[0], clicks()[0])
        assertSame(first[1], clicks()[1])
        // Each click is invoked in turn: four hand their item to the handler (the new entry
        // included), the shared state ends false, and the MAC address one copies to the clipboard.
        clicks().forEach { (it as Function0<*>).invoke() }
        assertEquals(listOf(entry, "text", 3, item), handed)
        assertEquals(false, state.value)
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("MAC address" to "00:11", clip.description.label to clip.getItemAt(0).text)
    }

    @Test
    fun containersRunTheirContentAndTheDefaultCaseRunsItsEffectsThenItsKeyedContent() {
        val events = mutableListOf<String>()
        val state = TestState<Any?>(null)
        val owner = EffectOwner(EffectKey("page"), { events += "first" }, { events += "second" })
        val content = { c: Any?, _: Any? -> showText("content", c as Composer) }
        val screen = show {
            SwitchLambda(EmptyModifier.INSTANCE, state, content, 1.toByte()).invoke(it, 0)
            SwitchLambda(PanelState(), PanelStyle(), content, 3.toByte()).invoke(it, 0)
            SwitchLambda(EmptyModifier.INSTANCE, ContainerStyle(), content, 4.toByte()).invoke(it, 0)
            SwitchLambda(EmptyModifier.INSTANCE, content, "Section", 8.toByte()).invoke(it, 0)
            SwitchLambda(content, content, content, 24.toByte()).invoke(it, 0)
            SwitchLambda(owner, KeyedContent(), content, 25.toByte()).invoke(it, 0)
        }
        val nodes = screen.root.children
        // Each container adds one child node; the last case shows its keyed content directly as
        // Text.
        assertEquals(listOf("Layout", "Panel", "Container", "Layout", "SplitLayout", "Text"), nodes.map { it.kind })
        assertEquals(listOf("Section", "content"), nodes[3].texts())
        // The split layout runs all three contents it was given.
        assertEquals(3, nodes[4].texts().size)
        // The first layout's modifier carries a size updater that writes into the shared state.
        val updater = (nodes[0].modifier as PlainModifier).arguments[0] as Function1<Any?, Any?>
        updater.invoke("size")
        assertEquals("size", state.value)
        // A recompose keeps the same updater instance.
        assertSame(updater, (screen.recompose().root.children[0].modifier as PlainModifier).arguments[0])
        // The owner's two effects ran in order, first then second.
        assertEquals(listOf("first", "second"), events)
    }

    @Test
    fun theIconIsTintedTheAnimationLaunchesTowardTheValueAndScrollByAsksForTheUnconsumedPart() {
        val tint = ColorPair(1L, 2L)
        val widget = UiComposer.showWidget(context) { c: Any?, _: Any? -> SwitchLambda(tint, IconImage(7), "Play", 2.toByte()).invoke(c, 0) }
        val image = widget.widgetRoot.children.single() as EmittableImage
        // The image shows the icon at a size of 24, with "Play" as its content description and the
        // tint wrapped as its colour filter.
        assertEquals(listOf(IconImage(7), "Play", HolderPainter(SourceHolder(tint))), listOf(image.provider, image.contentDescription, image.colorFilter))
        assertEquals(24f, (image.modifier as SizeModifier).size)

        val target = AnimationTarget(0f)
        val frames = TestState<Any?>(null)
        // Invoked with 10f, the job moves the target to 10 and records 10 into frames.
        runBlocking { SwitchLambda(this, target, frames, 7.toByte()).invoke(10f, null) }
        assertEquals(10f, target.value)
        assertEquals(10f, frames.value)

        // With the logic reversed, what was consumed stays in the caller's direction.
        val scroll = ScrollState(40)
        val logic = ScrollLogic(scroll, false, true)
        val consumed = Ref.FloatRef().apply { element = 10f }
        // Worked case: 10 of the 70 is already consumed, so the 60 left is scrolled, taking the
        // state from 40 to 100 and leaving 70 recorded as consumed.
        SwitchLambda(consumed, logic, ScrollSession(logic), 10.toByte()).invoke(70f, 0f)
        assertEquals(100, scroll.value)
        assertEquals(70f, consumed.element)
    }

    @Test
    fun submittingPassesTheTypedTextBeforeClearingAndModeZeroClosesThenSubmits() {
        val submitted = mutableListOf<Any?>()
        val onSubmit: Function1<Any?, Any?> = { text: Any? -> submitted += text }
        val text = TestState<Any?>("Kitchen")
        val error = TestState<Any?>(true)
        // Mode 1 submits the text first, then clears it to "" and resets the error flag to false.
        ResetInputAction(onSubmit, text, error, 1).invoke()
        assertEquals(listOf("Kitchen", "", false), listOf(submitted[0], text.value, error.value))
        val shown = TestState<Any?>(true)
        // Mode 0 sets the first state to false and submits the second state's text.
        ResetInputAction(onSubmit, shown, TestState<Any?>("Office"), 0).invoke()
        assertEquals(listOf(false, "Office"), listOf(shown.value, submitted[1]))
    }

    @Test
    fun theSemanticsBlockInstallsTheActionAndVisibility() = runBlocking {
        val offset = TestState<Any?>(0f)
        val dragging = TestState<Any?>(true)
        val semantics = InspectorData()
        // The lambda fills the semantics with visibility and a primary action; the action returns
        // true and launches its work in this runBlocking scope.
        SaveSettingsLambda(this, SettingConfig(), 120f, true, offset, dragging, TestState<Any?>(true)).invoke(semantics)
        assertEquals(true, semantics.properties["Visible"])
        assertEquals(true, (semantics.properties[ActionKeys.primaryAction] as LabeledAction).action.invoke())
        // The launched work only runs once this coroutine yields, moving the offset to 120 and
        // clearing dragging.
        yield()
        assertEquals(listOf(120f, false), listOf(offset.value, dragging.value))
    }

    @Test
    fun aPressThenReleaseDispatchesOneFullActionAndACancelACompactOne() = runBlocking {
        // Runs once ending the press with a release and once with a cancel.
        for (release in listOf(true, false)) {
            val source = MutableInteractionSource()
            val press = PressScope()
            val stored = TestState<TogglePress?>(null)
            val job = launch { ToggleCollector(this, stored, source)(press, Offset(1f, 2f)) }
            // Lets the collector start, emit its PressStart and suspend while waiting for the
            // press to end.
            yield()
            if (release) press.release() else press.cancel()
            job.join()
            val start = source.interactions[0] as PressStart
            // Exactly one other interaction follows the start, matching how the press ended, and
            // the stored press is cleared.
            assertEquals(if (release) PressRelease::class else PressCancel::class, source.interactions.single { it !== start }::class)
            assertEquals(null, stored.value)
        }
    }

    @Test
    fun aGestureIsADragAnUpOrACancelAndDownsWithin40MsOfTheFirstAreSkipped() = runBlocking {
        suspend fun classify(vararg changes: PointerChange): Any? {
            // An unlimited channel lets every change be queued before the flow reads any.
            val events = Channel<PointerEvent>(Channel.UNLIMITED)
            changes.forEach { events.send(PointerEvent(listOf(it))) }
            val offset = Ref.LongRef().apply { element = 0x7FC000007FC00000L }
            return TouchGestureFlow(100, offset).invoke(PointerScope(events))
        }
        // The same pressed change is a Drag when it has a position and a Cancel without one; with
        // the second flag false it is an Up.
        assertEquals(GestureResult.Drag, classify(PointerChange(1, true, true, position = 5L)))
        val up = PointerChange(1, false, true)
        assertEquals(GestureResult.Up, classify(up))
        assertTrue("an up is consumed, so no other handler acts on it", up.isConsumed)
        assertEquals(GestureResult.Cancel, classify(PointerChange(1, true, true)))

        val events = Channel<PointerEvent>(Channel.UNLIMITED)
        // The first down is at 1000: the event at 1020 is 20 ms after it and is skipped, while the
        // one at 1050 is 50 ms after and is returned.
        for (time in listOf(1020L, 1050L)) events.send(PointerEvent(listOf(PointerChange(time, true, false))))
        assertEquals(1050L, (TouchGestureFlow(PointerChange(1000, false, true)).invoke(PointerScope(events)) as PointerChange).uptimeMillis)
    }

    @Test
    fun theScrollerExpandsToZeroOrFollowsTheScrollPositionWhenIdle() = runBlocking {
        val animatable = AnimationTarget(1f)
        val model = SettingViewModel(Scroller(animatable), ScrollState(150), 300)
        // Scroll position 150 of 300 gives 0.5 when scrolling, and expanding sends the value to 0.
        ScrollAnimator(AnimationMode.SCROLLING, model).run()
        assertEquals(0.5f, animatable.value)
        ScrollAnimator(AnimationMode.EXPANDING, model).run()
        assertEquals(0f, animatable.value)
        // An animation toward 1 is started first, and the later scrolling pass must not pull it
        // back to 0.5.
        val running = launch { animatable.animateTo(1f) }
        yield()
        ScrollAnimator(AnimationMode.SCROLLING, model).run()
        running.join()
        assertEquals(1f, animatable.value)
    }

    @Test
    fun aDrawTakesTheOffsetAndSizeAsTheyWereWhenItRan() = runBlocking {
        val offset = TestState(Offset(4f, 6f))
        val size = TestState(Size(100f, 40f))
        // The job reads the offset and size when it runs, so moving the offset afterwards does not
        // change the recorded draw.
        CanvasDrawJob(ToggleSetting(true), 0.25f, true, offset, size).run()
        offset.value = Offset(0f, 0f)
        assertEquals(listOf(ToggleSetting(true), 4f, 6f, 0.25f, true, Size(100f, 40f)), DrawUtils.draws.last().drawn)
    }
}
