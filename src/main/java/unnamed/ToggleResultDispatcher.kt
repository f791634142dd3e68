package unnamed

class ToggleResultDispatcher(
    private val stateFlow: MutableState<TogglePress?>,
    private val expanded: Boolean,
    private val onAction: SuspendAction?,
) {
    suspend fun dispatch() {
        val point = stateFlow.value
        if (point != null) {
            // Cleared before the callback runs, so each stored press is dispatched at most once and
            // a press stored while it runs stays. A null value dispatches nothing.
            stateFlow.value = null
            val action = if (expanded) PressRelease(point) else PressCancel(point)
            onAction?.invoke(action)
        }
    }
}
