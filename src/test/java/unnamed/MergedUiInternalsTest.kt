/*
 * Exercises UI internals under Robolectric: a button's enabled modifier element and the node it
 * creates, keyframe info value semantics, a bring-into-view request's toString, list entries that
 * know whether they are in their list, and padding defaults. Each test builds the object directly
 * or shows a tiny screen through UiComposer and asserts on its state.
 */
package unnamed

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.resume

@RunWith(RobolectricTestRunner::class)
class MergedUiInternalsTest {
    @Test
    fun theSemanticsElementCreatesItsNodeOnceAndUpdatesItWhenReplaced() {
        val screen = UiComposer.show(RuntimeEnvironment.getApplication()) { composer: Any?, _: Any? ->
            UiHelpers.FilledIconButton({}, null, false, null, null, ComposableLambdaImpl(1, false) { _: Any?, _: Any? -> }, composer as Composer, 0)
        }
        val surface = screen.root.all().single { it.kind == "Surface" }
        // The node is kept so later steps can check that it is reused, not rebuilt.
        val node = surface.modifierNodes.single() as BlockNode
        val element = ArrayList<Modifier>().also { surface.modifier.collect(it) }.single() as EnabledModifierElement
        assertEquals("Button", element.toInspectorInfo().role.toString())
        // A recompose builds an equal element, so the existing node must survive as the same
        // instance.
        screen.recompose()
        assertSame(node, surface.modifierNodes.single())
        assertEquals(element, EnabledModifierElement(element.block, false))
        assertEquals(element.hashCode(), EnabledModifierElement(element.block, false).hashCode())
        var mergedFirst = false
        val replacement = EnabledModifierElement({ data: Any? -> mergedFirst = (data as InspectorData).enabled }, true)
        assertNotEquals(element, replacement)
        // Setting an unequal element updates the existing node in place: same instance, new block
        // and enabled flag.
        surface.setModifier(replacement)
        assertSame(node, surface.modifierNodes.single())
        assertSame(replacement.block, node.block)
        assertTrue(node.enabled)
        // Building inspector info runs the element's block, which writes mergedFirst from the
        // enabled flag it receives.
        replacement.toInspectorInfo()
        assertTrue(mergedFirst)
    }

    @Test
    fun keyframeInfosAreEqualByVectorAndEasing() {
        val vector = object : AnimVector() {}
        val easing = object : EasingCurve {}
        val info = VectorizedKeyframeSpecElementInfo(vector, easing)
        assertEquals(info, VectorizedKeyframeSpecElementInfo(vector, easing))
        assertNotEquals(info, VectorizedKeyframeSpecElementInfo(vector, object : EasingCurve {}))
        // The data-class hash folds vector, easing and arc mode with factor 31; the expected value
        // leaves the arc mode, printed as ArcMode(value=0), adding nothing to the last step.
        assertEquals((vector.hashCode() * 31 + easing.hashCode()) * 31, info.hashCode())
        assertEquals("VectorizedKeyframeSpecElementInfo(vectorValue=$vector, easing=$easing, arcMode=ArcMode(value=0))", info.toString())
    }

    @Test
    fun aRequestPrintsItsCoroutinesName() {
        fun text(context: kotlin.coroutines.CoroutineContext) = runBlocking(context) {
            // The request is built against the live continuation, and resuming right away hands
            // both the actual and the expected string out of the coroutine.
            suspendCancellableCoroutine { continuation ->
                val request = Request({ "Rect(0, 0, 10, 10)" }, continuation)
                val hash = Integer.toString(request.hashCode(), 16)
                // The %s slot is filled later: with "[name]" when the context has a CoroutineName,
                // and with an empty string otherwise.
                continuation.resume(request.toString() to "Request@$hash%s(currentBounds()=Rect(0, 0, 10, 10), continuation=$continuation)")
            }
        }
        val (named, namedExpected) = text(CoroutineName("bring into view"))
        assertEquals(namedExpected.format("[bring into view]"), named)
        val (plain, plainExpected) = text(kotlin.coroutines.EmptyCoroutineContext)
        assertEquals(plainExpected.format(""), plain)
    }

    @Test
    fun aListEntryIsValidWhileInItsList() {
        val entries = ArrayList<Any?>()
        val entry = ListEntry(7, entries)
        // Validity tracks membership, so it flips with each add and remove.
        assertFalse(entry.isValid())
        entries.add(entry)
        assertTrue(entry.isValid())
        entries.remove(entry)
        assertFalse(entry.isValid())
    }

    @Test
    fun paddingDefaultsLoad() {
        assertEquals(0, PaddingDefaults.defaultValue)
    }
}
