package unnamed

class ToggleResultDispatcher(
    private val stateFlow: MutableState<TogglePress?>,
    private val expanded: Boolean,
    private val onAction: SuspendAction?,
) {
    suspend fun dispatch() {
        val point = stateFlow.value
        if (point != null) {
            val action = if (expanded) PressRelease(point) else PressCancel(point)
            onAction?.invoke(action)
            // Cleared only after the callback returns, so each stored press is dispatched at most
            // once. A null value dispatches nothing.
            stateFlow.value = null
        }
    }
}
