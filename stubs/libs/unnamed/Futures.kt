// Stand-ins for androidx.concurrent's CallbackToFutureAdapter pieces that UiHelpers.executeRequest uses under the
// shrinker's names: the resolver (rq), its completer (qq), the future it returns (tq) and the future under it (kc2).
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/** Resolver: attaches the completer (b) and gives a tag for the future, or null. */
fun interface rq {
    fun b(completer: qq): Any?
}

/** Completer: tag (a), future (b) and cancellation future (c); set completes the future. */
class qq {
    @JvmField var a: Any? = null
    @JvmField var b: tq? = null
    @JvmField var c: kc2? = null

    fun set(value: Any?) = b!!.f.complete(value)
}

/** SafeFuture: the future of a completer, resolved through f. */
class tq private constructor(@JvmField val completer: qq, @JvmField val f: kc2) : Future<Any?> by f {
    constructor(completer: qq) : this(completer, kc2())
}

/** ResolvableFuture: i is setException. */
class kc2 : CompletableFuture<Any?>() {
    fun i(error: Throwable) = completeExceptionally(error)
}
