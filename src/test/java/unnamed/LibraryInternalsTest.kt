/*
 * Checks small library pieces directly: the Deadline countdown, MatchGroup value equality, the
 * JSON pool size read from a system property, and the rule that a callback flow's block must close
 * its channel. Each test builds its object by hand and asserts on the result, with no app screens
 * involved.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URLClassLoader
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class LibraryInternalsTest {
    @Test
    fun deadlineNeverGoesBelowZeroAndInfiniteIsMaxValue() {
        // A deadline 1000 ns in the past reports 0 rather than a negative count.
        val passed = Deadline().apply { deadlineNanos = System.nanoTime() - 1000 }
        assertEquals(0L, passed.remainingNanos())
        // Sixty seconds ahead must give a positive remainder no larger than the sixty seconds set.
        val ahead = Deadline().apply { deadlineNanos = System.nanoTime() + 60_000_000_000 }
        assertTrue(ahead.remainingNanos() in 1..60_000_000_000)
        // With infinite set, the stored nanos are ignored and Long.MAX_VALUE comes back even for a
        // deadline of 0.
        assertEquals(Long.MAX_VALUE, Deadline().apply { infinite = true; deadlineNanos = 0 }.remainingNanos())
    }

    @Test
    fun matchGroupsAreEqualByValueAndRange() {
        val group = MatchGroup("ab", 0..1)
        assertEquals(group, MatchGroup("ab", 0..1))
        assertEquals(group.hashCode(), MatchGroup("ab", 0..1).hashCode())
        assertNotEquals(group, MatchGroup("ab", 1..2))
        assertNotEquals(group, MatchGroup("cd", 0..1))
        assertEquals("MatchGroup(value=ab, range=0..1)", group.toString())
    }

    @Test
    fun poolSizeComesFromThePropertyOrDefaults() {
        // Loads JsonPoolConfig in a fresh class loader over the test classpath, whose parent is
        // the platform loader, so its static poolSize is computed again under the property just
        // set instead of reusing the copy already loaded.
        fun poolSizeWith(value: String?): Int {
            val property = "kotlinx.serialization.json.pool.size"
            if (value == null) System.clearProperty(property) else System.setProperty(property, value)
            try {
                val jars = System.getProperty("java.class.path").split(File.pathSeparator)
                    .map { File(it).toURI().toURL() }.toTypedArray()
                URLClassLoader(jars, ClassLoader.getPlatformClassLoader()).use { loader ->
                    return loader.loadClass(JsonPoolConfig::class.java.name).getField("poolSize").getInt(null)
                }
            } finally {
                // Clearing in finally keeps the property from reaching later tests, even when
                // loading fails.
                System.clearProperty(property)
            }
        }
        assertEquals(4096, poolSizeWith("4096"))
        assertEquals(2097152, poolSizeWith(null))
        // A value that does not parse as a number falls back to the default, the same as an absent
        // one.
        assertEquals(2097152, poolSizeWith("many"))
    }

    @Test
    fun callbackFlowMustEndClosed() {
        // The block sends one value and returns without closing, so collecting must fail instead
        // of hanging.
        val leaking = CallbackFlowBuilder<Int>({ send(1) }, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { leaking.toList() } }
        assertTrue(error.message!!.startsWith("'awaitClose { yourCallbackOrListener.cancel() }' should be used"))
        val closing = CallbackFlowBuilder<Int>({ send(1); close() }, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
        assertEquals(listOf(1), runBlocking { closing.toList() })
    }
}
