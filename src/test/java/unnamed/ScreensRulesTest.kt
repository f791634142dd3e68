package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ScreensRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rowsHandOnOptionIdsNullForNoneTheChosenOptionsInOrderAndRangesSnappedWithinBounds() {
        val handed = mutableListOf<Any?>()
        val onChange: Function1<Any?, Any?> = { value: Any? -> handed += value }
        val screen = UiComposer.show(context) { c: Any?, _: Any? ->
            SettingRows.optionalSelectRow("Profile", OptionalSelectSetting(listOf("bass"), listOf("Bass"), "bass"), onChange, c as mt0, 0)
            SettingRows.multiSelectRow("Gestures", MultiSelectSetting(listOf("a", "b", "c"), listOf("A", "B", "C"), listOf("c", "a")), onChange, c, 0)
            SettingRows.rangeRow("Level", RangeSetting(-4, 10, 3, 2), onChange, c, 0)
        }
        screen.press("None").press("Bass").press("B").press("C").enter("Level", 4.4f).enter("Level", 30f).enter("Level", -9f)
        assertEquals(listOf(null, "bass", listOf("a", "b", "c"), listOf("a"), 5, 10, -4), handed)
    }

    @Test
    fun scrollByKeepsWhatWasConsumedInTheCallersDirectionWhenTheLogicIsReversed() {
        val scroll = ScrollState(40, 80)
        val logic = ScrollLogic(scroll, false, true)
        val consumed = Ref.FloatRef().apply { element = 10f }
        SwitchLambda(consumed, logic, ScrollSession(logic), 10.toByte()).invoke(70f, 0f)
        assertEquals(80, scroll.value)
        assertEquals(50f, consumed.element)
    }

    @Test
    fun anUpIsConsumedSoNoOtherHandlerActsOnIt() = runBlocking {
        val events = Channel<PointerEvent>(Channel.UNLIMITED)
        val up = PointerChange(5, false, true)
        events.send(PointerEvent(listOf(up)))
        val offset = Ref.LongRef().apply { element = 0x7FC000007FC00000L }
        assertEquals(GestureResult.Up, TouchGestureFlow(100, offset).invoke(PointerScope(events)))
        assertTrue(up.isConsumed)
    }

    @Test
    fun aStoredPressIsDispatchedOnceAndNoPressNothing() = runBlocking {
        val source = yn1()
        val press = PressStart()
        val stored = TestState<TogglePress?>(press)
        ToggleResultDispatcher(stored, false, source).dispatch()
        ToggleResultDispatcher(stored, true, source).dispatch()
        assertEquals(listOf(PressCancel::class), source.interactions.map { it::class })
        assertEquals(press, (source.interactions.single() as PressCancel).press)
    }
}
