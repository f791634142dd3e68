// Stand-ins for pieces of the Compose runtime (androidx.compose.runtime) that the files call: composition locals and
// their providers, remembered effects (LaunchedEffect, DisposableEffect, the remembered coroutine scope), side
// effects, and composable-lambda helpers; a few keep the shrinker's short names.
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Compose's RememberObserver: told when a remembered value enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered()

    fun onForgotten()
}

/** Compose's CompositionLocal: a value looked up from the providers around the caller, or the default (made once). */
open class CompositionLocal(default: () -> Any?) {
    private val initial by lazy(default)

    fun provides(value: Any?) = ProvidedValue(this, value)

    fun defaultValue() = initial
}

class ProvidedValue(@JvmField val local: CompositionLocal, @JvmField val value: Any?)

/** CompositionLocalMap under its readable name (SwitchLambda); PersistentCompositionLocalMap is one. */
interface LocalMap

/** Compose's CompositionLocalMap: the values provided around the caller. */
class PersistentCompositionLocalMap private constructor(private val values: Map<CompositionLocal, Any?>) : LocalMap {
    constructor() : this(emptyMap())

    fun plus(local: CompositionLocal, value: Any?) = PersistentCompositionLocalMap(values + (local to value))

    fun get(local: CompositionLocal): Any? = if (local in values) values[local] else local.defaultValue()
}

object CompositionLocalKt {
    @JvmStatic
    fun CompositionLocalProvider(value: ProvidedValue, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
        composer.provide(value, content, (changed shr 3) and 14)
}

/** material3's LocalContentColor (a boxed Color, black by default) */
object ContentColorKt {
    @JvmField val LocalContentColor = CompositionLocal { Color(0xFF000000L shl 32) }
}

/** LaunchedEffectImpl: runs block in a new coroutine while it is remembered. */
class r71(context: CoroutineContext, private val block: Function2<Any?, Any?, Any?>) : RememberObserver {
    private val scope = CoroutineScope(context)
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel()
        job = scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } }
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

/**
 * DisposableEffectImpl: runs effect when remembered; what the effect returns, when it is a Function0, runs when
 * it is forgotten (the stand-in's form of onDispose).
 */
class dd0(private val effect: Function1<Any?, Any?>) : RememberObserver {
    private var onDispose: Any? = null

    override fun onRemembered() {
        onDispose = effect.invoke(this)
    }

    override fun onForgotten() {
        (onDispose as? Function0<*>)?.invoke()
        onDispose = null
    }
}

/** RememberedCoroutineScope: a scope under the composition's context, cancelled when forgotten. */
class RememberedCoroutineScope(parent: CoroutineContext) : CoroutineScope, RememberObserver {
    override val coroutineContext = parent + Job(parent[Job])

    override fun onRemembered() {}

    override fun onForgotten() = coroutineContext.cancel()
}

/** The change list's operations, run once a pass is over. */
class Operations {
    private val operations = ArrayList<Array<Any?>>()

    fun push(operation: Operation) {
        operations.add(arrayOf(operation, null))
    }

    fun setObject(index: Int, value: Any?) {
        operations.last()[index + 1] = value
    }

    fun run() {
        val pending = operations.toList()
        operations.clear()
        for (operation in pending) (operation[0] as Operation).run(operation[1])
    }

    /** Writes the arguments of the operation last pushed. */
    object WriteScope {
        @JvmStatic
        fun setObject(operations: Operations, index: Int, value: Any?) = operations.setObject(index, value)
    }
}

/** An operation of the change list; the only one here is SideEffect, which runs its Function0. */
class Operation private constructor() {
    fun run(effect: Any?) {
        (effect as Function0<*>).invoke()
    }

    companion object {
        @JvmField val SideEffect = Operation()
    }
}

object ComposableLambdaKt {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any?, composer: Composer): ComposableLambdaImpl {
        var lambda = composer.rememberedValue()
        if (lambda === Composer.Empty) {
            lambda = ComposableLambdaImpl(key, true, block)
            composer.updateRememberedValue(lambda)
        }
        return (lambda as ComposableLambdaImpl).also { it.update(block) }
    }
}

/** Compose ui-util's lerp. */
object MathHelpersKt {
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float) = (1 - fraction) * start + fraction * stop
}

object ComposablesKt {
    @JvmStatic
    fun invalidApplier() {
        throw IllegalStateException("Invalid applier")
    }

    @JvmStatic
    fun getCurrentCompositeKeyHash(composer: Composer) = composer.compoundKey.hashCode()
}

/** An outlined requireNotNull message: the stand-in logs it, and its caller returns null. */
object lq1 {
    @JvmStatic
    fun g(message: String) {
        Log.e("ActionParameters", message)
    }
}

/** kotlinx-coroutines' internal Symbol (NULL, UNINITIALIZED, DONE). */
class Symbol(private val symbol: String, variant: Byte) {
    override fun toString() = symbol
}

// Merged singletons and ComposableSingletons bodies whose contents the tree does not show: they hold their variant
// and emit nothing.
class fd0

class c71(@JvmField val variant: Byte)

class ct(@JvmField val variant: Byte)

class rx(@JvmField val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = Unit
}

class qx(@JvmField val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = Unit
}

class ux(@JvmField val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = Unit
}
