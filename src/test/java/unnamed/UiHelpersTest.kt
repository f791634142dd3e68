/*
 * Checks non-UI helpers in UiHelpers under Robolectric. The cases are: action parameters read from
 * a widget click bundle, futures completed by a resolver, cancelling a channel with a consumer's
 * failure, truncating text without splitting surrogate pairs, and binding an input hint.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun actionParametersComeFromTheClickBundle() {
        // "b" holds null and is dropped. The inner CHECKED false is replaced by the outer bundle's
        // true under y31.B.
        val parameters = Bundle().apply { putInt("a", 1); putString("b", null); putBoolean("android.widget.extra.CHECKED", false) }
        val click = Bundle().apply {
            putBundle("ActionCallbackBroadcastReceiver:parameters", parameters)
            putBoolean("android.widget.extra.CHECKED", true)
        }
        assertEquals(mapOf(k3("a") to 1, y31.B to true), UiHelpers.parseActionParameters(click).a)
        // A bundle without the parameters bundle gives null.
        assertNull(UiHelpers.parseActionParameters(Bundle()))
    }

    @Test
    fun aRequestCompletesWithTheResolversResultOrFailure() {
        // The value passed to completer.set is the result. The returned "tag" is not.
        val done = UiHelpers.getFuture { completer -> completer.set("ready"); "tag" }
        assertEquals("ready", done.get())
        val failure = IllegalStateException("no device")
        val failed = UiHelpers.getFuture { throw failure }
        // A throw inside the resolver fails the future, and get wraps that same exception as the
        // cause.
        assertSame(failure, assertThrows(ExecutionException::class.java) { failed.get() }.cause)
    }

    @Test
    fun closingCancelsTheChannelWithTheConsumersFailure() {
        val failure = IOException("read failed")
        val channel = Channel<Int>(1)
        UiHelpers.closeWithError(channel, failure)
        // A failure that is not a cancellation is wrapped in a CancellationException with this
        // message and the failure as its cause.
        val error = assertThrows(CancellationException::class.java) { runBlocking { channel.receive() } }
        assertEquals("Channel was consumed, consumer had failed", error.message)
        assertSame(failure, error.cause)
        val cancellation = CancellationException("stopped")
        val other = Channel<Int>(1)
        // A CancellationException is passed through, keeping its own message.
        UiHelpers.closeWithError(other, cancellation)
        assertEquals("stopped", assertThrows(CancellationException::class.java) { runBlocking { other.receive() } }.message)
    }

    @Test
    fun truncatedTextKeepsSurrogatePairsWhole() {
        val short = "a".repeat(5000)
        // Text of exactly 5000 chars comes back as the same instance.
        assertSame(short, UiHelpers.truncateText(short))
        assertEquals(5000, UiHelpers.truncateText("a".repeat(6000)).length)
        // The pair sits at indices 4999 and 5000, straddling the cut. Both halves are dropped,
        // leaving 4999 chars.
        val pairAtCut = "a".repeat(4999) + "\uD83C\uDFA7" + "a".repeat(1000)
        assertEquals("a".repeat(4999), UiHelpers.truncateText(pairAtCut).toString())
    }

    @Test
    fun inputHintBindingLeavesTheEditorInfo() {
        val text = TextView(context)
        // Nests the TextView in two FrameLayouts so it has parents.
        FrameLayout(context).addView(FrameLayout(context).apply { addView(text) })
        val editorInfo = EditorInfo()
        UiHelpers.bindInputHint(editorInfo, BaseInputConnection(text, false), text)
        // With no hint on the TextView, hintText stays null.
        assertNull(editorInfo.hintText)
    }
}
