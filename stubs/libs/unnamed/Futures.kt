// Stand-ins for androidx.concurrent's CallbackToFutureAdapter pieces that UiHelpers.getFuture uses: the resolver, its
// completer, the future it returns (SafeFuture) and the future under it (ResolvableFuture).
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object CallbackToFutureAdapter {
    /** Attaches the completer and gives a tag for the future, or null. */
    fun interface Resolver {
        fun attachCompleter(completer: Completer): Any?
    }

    /** The tag, the future and the cancellation future of a resolver; set completes the future. */
    class Completer {
        @JvmField var tag: Any? = null
        @JvmField var future: SafeFuture? = null
        @JvmField var cancellationFuture: ResolvableFuture? = null

        fun set(value: Any?) = future!!.delegate.complete(value)
    }

    /** The future of a completer, resolved through delegate. */
    class SafeFuture private constructor(@JvmField val completer: Completer, @JvmField val delegate: ResolvableFuture) : Future<Any?> by delegate {
        constructor(completer: Completer) : this(completer, ResolvableFuture())
    }
}

class ResolvableFuture : CompletableFuture<Any?>() {
    fun setException(error: Throwable) = completeExceptionally(error)
}
