/*
 * Checks what setting rows hand to their change callback and when a stored press is emitted. The
 * rows are shown with fixed settings that never update, so each press or entry is computed from
 * the same starting values.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rowsHandOnOptionIdsNullForNoneTheChosenOptionsInOrderAndRangesSnappedWithinBounds() {
        val handed = mutableListOf<Any?>()
        val onChange: Function1<Any?, Any?> = { value: Any? -> handed += value }
        val screen = UiComposer.show(context) { c: Any?, _: Any? ->
            SettingRows.optionalSelectRow("Profile", OptionalSelectSetting(listOf("bass"), listOf("Bass"), "bass"), onChange, c as Composer, 0)
            SettingRows.multiSelectRow("Gestures", MultiSelectSetting(listOf("a", "b", "c"), listOf("A", "B", "C"), listOf("c", "a")), onChange, c, 0)
            SettingRows.rangeRow("Level", RangeSetting(-4, 10, 3, 2), onChange, c, 0)
        }
        // The multi-select starts at c and a: pressing B gives a, b, c in option order, and
        // pressing C removes c to leave a. Range entries: 4.4 becomes 5, 30 is held at 10 and -9
        // at -4.
        screen.press("None").press("Bass").press("B").press("C").enter("Level", 4.4f).enter("Level", 30f).enter("Level", -9f)
        assertEquals(listOf(null, "bass", listOf("a", "b", "c"), listOf("a"), 5, 10, -4), handed)
    }

    @Test
    fun aStoredPressIsDispatchedOnceAndNoPressNothing() = runBlocking {
        val source = MutableInteractionSource()
        val press = PressStart()
        val handedOnWhenCleared = mutableListOf<Int>()
        val stored = object : MutableState<TogglePress?> {
            // The setter records how many interactions exist at the moment the press is cleared.
            override var value: TogglePress? = press
                set(value) { handedOnWhenCleared += source.interactions.size; field = value }
        }
        ToggleResultDispatcher(stored, false, source).dispatch()
        // Across both calls, the stored press is emitted once, as a PressCancel that carries it.
        ToggleResultDispatcher(stored, true, source).dispatch()
        // Cleared before it is handed on, so a press stored while the action runs stays.
        assertEquals(listOf(0), handedOnWhenCleared)
        assertEquals(listOf(PressCancel::class), source.interactions.map { it::class })
        assertEquals(press, (source.interactions.single() as PressCancel).press)
    }
}
