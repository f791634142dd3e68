// Stand-ins for the Compose runtime's State and MutableState (androidx.compose.runtime), and for the small state
// helpers that DeviceSettingsFlow's merged toolkit variants (0 and 4) call, which the tree does not name further:
// a binding of a value source and a state, and a computation fed from a source.
package unnamed

/** Compose's State: a value that can be read. */
interface State<out T> {
    val value: T
}

/** Compose's MutableState: a value that can be read and written. */
interface MutableState<T> : State<T> {
    override var value: T
}

/** Where a value is read from. */
fun interface StateSource {
    fun read(): Any?
}

/** Takes a computed value and gives back the result. */
fun interface StateCallback {
    fun onValue(value: Any?): Any?
}

/** A value source bound to a state, read together. */
class SettingBinding(@JvmField val source: StateSource, @JvmField val state: State<*>)

object StateComputation {
    /** Reads the source and gives back what the callback makes of it; the caller's two flags are fixed options. */
    @JvmStatic
    fun compute(source: StateSource, first: Boolean, second: Boolean, callback: StateCallback): Any? = callback.onValue(source.read())
}
