/*
 * For each press, launches a ToggleWorker with the press position, suspends until the source
 * reports the outcome, then launches ToggleResultDispatcher with that outcome.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleCollector(
    private val scope: CoroutineScope,
    private val pressState: MutableState<TogglePress?>,
    private val onAction: SuspendAction?,
) {
    suspend operator fun invoke(source: PressScope, position: Offset) {
        scope.launch {
            ToggleWorker(pressState, position, onAction).start()
        }
        // Only this await suspends invoke, because both pieces of work are launched in scope. A
        // true result leads to PressRelease and false to PressCancel.
        val released = source.awaitRelease()
        scope.launch {
            ToggleResultDispatcher(pressState, released, onAction).dispatch()
        }
    }
}
