/*
 * Runs the producer block through the parent channel-flow collection, then throws an
 * IllegalStateException if the block returned while the channel was still open for sending. This
 * makes a block that ends without closing the channel fail loudly instead of finishing quietly.
 * create builds a copy of this same class when the flow's context, capacity or overflow policy is
 * changed, so those copies keep the same check.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

internal class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // The check runs only after this returns, which means it judges the channel's state once
        // the whole block has finished.
        super.collectTo(scope)

        // the block must leave the channel closed for sending
        if (!scope.isClosedForSend) {
            error(buildString {
                append("'awaitClose { yourCallbackOrListener.cancel() }'")
                append(" should be used in the end of callbackFlow block.")
                append("\nOtherwise, a callback/listener may leak in case of external cancellation.")
                append("\nSee callbackFlow API documentation for the details.")
            })
        }
    }

    /**
     * Returning CallbackFlowBuilder rather than a plain ChannelFlowBuilder keeps the close check
     * on the changed copy.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
