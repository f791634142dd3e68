// Stand-in for kotlinx-coroutines' internal undispatched context switch (ThreadContextKt.threadContextElements,
// ChannelFlowKt.withContextUndispatched and the emit lambda of UndispatchedContextCollector), written on its
// public API: the block runs in the given context through withContext.
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object ContextSwitching {
    /** The count of the context's thread-context elements. */
    fun threadContextElements(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

    suspend fun <V> withContextUndispatched(context: CoroutineContext, value: V, countOrElement: Any?, block: suspend (V) -> Unit) =
        withContext(context) { block(value) }
}

/** Emits each value to the downstream collector (a merged lambda: completion null, variant 18). */
class EmitAction(private val downstream: FlowCollector<Any?>, completion: Continuation<*>?, variant: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = downstream.emit(value)
}
