package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleCollector(
    private val scope: CoroutineScope,
    private val stateFlow: MutableState<TogglePress?>,
    private val onAction: SuspendAction?,
) {
    suspend operator fun invoke(source: PressScope, timestamp: Offset) {
        scope.launch {
            ToggleWorker(stateFlow, timestamp, onAction).start()
        }
        // Suspends until release while the worker launched above runs. Dispatch is launched only
        // after this returns.
        val expanded = source.awaitRelease()
        scope.launch {
            ToggleResultDispatcher(stateFlow, expanded, onAction).dispatch()
        }
    }
}
