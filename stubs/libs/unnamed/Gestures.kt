// Stand-ins for the Compose pieces that the small handler files call (androidx.compose.ui geometry, pointer input and
// semantics; foundation's press gestures and interaction source; a canvas's draw). A host (a test, or the stand-in's
// caller) feeds pointer events and ends presses; nothing is drawn, a draw is recorded.
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Offset and Size */
data class Offset(val x: Float, val y: Float)

data class Size(val width: Float, val height: Float)

/** MutableInteractionSource under its readable name. */
typealias SuspendAction = MutableInteractionSource

/** PressInteraction.Press under its readable name. */
typealias TogglePress = PressStart

/** PressGestureScope: awaitRelease is true once the host releases the press, false once it cancels it. */
class PressScope {
    private val released = CompletableDeferred<Boolean>()

    fun release() = released.complete(true)

    fun cancel() = released.complete(false)

    suspend fun awaitRelease() = released.await()
}

/** A clickable's press indication: the press goes to the interaction source, then into state. */
class ToggleWorker(private val state: MutableState<TogglePress?>, private val position: Offset, private val source: SuspendAction?) {
    suspend fun start() {
        val press = PressStart()
        source?.invoke(press)
        state.value = press
    }
}

/** PointerInputChange: when a pointer changed, whether it is and was down, where it is (a packed Offset). */
class PointerChange(val uptimeMillis: Long, val pressed: Boolean, val previousPressed: Boolean, val position: Long = 0) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}

class PointerEvent(val changes: List<PointerChange>)

/** AwaitPointerEventScope over the events a host sends. */
class PointerScope(private val events: ReceiveChannel<PointerEvent>) {
    lateinit var currentEvent: PointerEvent
        private set

    suspend fun awaitPointerEvent() = events.receive().also { currentEvent = it }

    /** The view's configuration (the stand-in has no values to give). */
    fun viewConfiguration() = Unit
}

object SharedFunctions {
    /** changedToUp: a pointer that was down is up, and nothing consumed it. */
    @JvmStatic
    fun changedToUp(change: PointerChange) = !change.isConsumed && change.previousPressed && !change.pressed
}

object PointerAwaiting {
    /** awaitFirstDown: the next change of a pointer going down. */
    @JvmStatic
    suspend fun awaitFirstDown(scope: PointerScope): PointerChange {
        while (true) {
            scope.awaitPointerEvent().changes.firstOrNull { it.pressed && !it.previousPressed }?.let { return it }
        }
    }
}

object Timeouts {
    /** AwaitPointerEventScope.withTimeoutOrNull */
    @JvmStatic
    suspend fun withTimeoutOrNull(scope: PointerScope, timeMillis: Long, block: suspend (PointerScope) -> Any?) =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis) { block(scope) }
}

/**
 * Tracks a pressed pointer: gives the change that moves it (and records where into offset) or that lifts it; null once
 * another handler consumed it.
 */
class PointerTrackingBlock(private val offset: Ref.LongRef, private val variant: Int) : suspend (PointerScope) -> Any? {
    override suspend fun invoke(scope: PointerScope): PointerChange? {
        while (true) {
            val change = scope.awaitPointerEvent().changes.first()
            when {
                change.isConsumed -> return null
                !change.pressed -> return change
                change.position != 0L -> return change.also { offset.element = it.position }
            }
        }
    }
}

enum class GestureResult { Drag, Up, Cancel }

/** SemanticsPropertyReceiver: sets a semantics property (InspectorData is one). */
interface LaunchScope {
    fun set(key: Any, value: Any?)
}

/** SemanticsActions' key of a node's primary action. */
object ActionKeys {
    @JvmField val primaryAction = "PrimaryAction"
}

/** AccessibilityAction */
data class LabeledAction(val label: String?, val action: Function0<Boolean>)

object EffectHelpers {
    /** Sets whether the node shows to accessibility services. */
    @JvmStatic
    fun syncVisibility(receiver: LaunchScope, visible: Boolean) = receiver.set("Visible", visible)
}

/** What a draggable's accessibility action settles (undetermined; the tree names it only). */
class SettingConfig

/**
 * A draggable's accessibility action (undetermined component): while enabled it launches, in scope, the settle of
 * the drag (no longer dragging, the offset at the threshold) and says it acted.
 */
class SaveSettingsCoroutine(
    private val scope: CoroutineScope, private val config: SettingConfig, private val threshold: Float, private val enabled: Boolean,
    private val dragOffset: MutableState<Any?>, private val isDragging: MutableState<Any?>,
) : Function0<Boolean> {
    override fun invoke() = enabled.also {
        if (it) scope.launch {
            isDragging.value = false
            dragOffset.value = threshold
        }
    }
}

/** What a draw made: a rounded rectangle of a setting, at a progress and with or without its background. */
class DrawResult {
    var drawn: List<Any?>? = null
}

/** The canvas: each draw is kept in order, as a recording canvas keeps its operations. */
object DrawUtils {
    val draws = ArrayList<DrawResult>()

    fun draw(setting: Setting, cornerRadiusX: Float, cornerRadiusY: Float, progress: Float, bgAlpha: Boolean, size: Size, result: DrawResult) {
        result.drawn = listOf(setting, cornerRadiusX, cornerRadiusY, progress, bgAlpha, size)
        draws.add(result)
    }
}
