/*
 * Pointer-input coroutine bodies, selected by which constructor built the object. The timeout form
 * tracks a pointer within a time limit and reports Drag, Up or Cancel. The down form waits for a
 * first-down arriving at least 40 ms after a given down.
 */
package unnamed

import kotlin.jvm.internal.Ref.LongRef as OffsetHolder

class TouchGestureFlow private constructor(
  val variant: Byte,
  val timeoutMillis: Long,
  val target: Any,
) : suspend (PointerScope) -> Any? {
  constructor(timeoutMillis: Long, offset: OffsetHolder) : this(0, timeoutMillis, offset)

  constructor(down: PointerChange) : this(1, 0L, down)

  override suspend fun invoke(scope: PointerScope): Any? {
    return when (variant.toInt()) {
      0 -> {
        val offset = target as OffsetHolder
        val change = Timeouts.withTimeoutOrNull(scope, timeoutMillis, PointerTrackingBlock(offset, 21)) as PointerChange?

        // The masked value differs from the sentinel when the offset is specified
        if (change != null && (offset.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
          GestureResult.Drag
        } else {
          // Reached on timeout or when the offset still equals the sentinel: a pointer that has
          // just lifted is consumed and reported as Up, anything else as Cancel.
          val current = scope.currentEvent.changes.first()
          if (SharedFunctions.changedToUp(current)) {
            current.consume()
            GestureResult.Up
          } else {
            GestureResult.Cancel
          }
        }
      }
      else -> {
        val down = target as PointerChange
        scope.viewConfiguration()
        // Only accept a change that comes at least 40 ms after the initial one
        val minUptime = 40L + down.uptimeMillis

        var change: PointerChange
        // Earlier downs are discarded; a down at 1000 ms sets the floor at 1040, so a change at
        // 1030 is skipped and one at 1050 is returned.
        do {
          change = PointerAwaiting.awaitFirstDown(scope)
        } while (change.uptimeMillis < minUptime)

        change
      }
    }
  }
}
