package unnamed

class ToggleResultDispatcher(
    private val pressState: MutableState<TogglePress?>,
    private val released: Boolean,
    private val onAction: SuspendAction?,
) {
    suspend fun dispatch() {
        val press = pressState.value
        if (press != null) {
            // Cleared before the callback runs, so each stored press is dispatched at most once and
            // a press stored while it runs stays. A null value dispatches nothing.
            pressState.value = null
            val action = if (released) PressRelease(press) else PressCancel(press)
            onAction?.invoke(action)
        }
    }
}
