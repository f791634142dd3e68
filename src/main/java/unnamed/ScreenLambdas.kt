// The lambda bodies that SwitchLambda's cases build (lambdas of one shape share a class, told apart by variant).
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** 12: an icon button's content, the value it copies. */
class TextLambda(private val text: String, private val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = showText(text, composer as Composer)
}

/** 19: a quick preset field's checkbox hands onToggle its setting id and new checked state. */
class ToggleLambda(private val onToggle: Function2<Any?, Any?, Any?>, private val settingId: String, private val variant: Byte) : Function1<Any?, Any?> {
    override fun invoke(checked: Any?) = onToggle.invoke(settingId, checked)
}

/** The default case's effects: 0 runs the owner's first work, 1 its second. */
class EffectLambda(private val owner: EffectOwner, completion: Any?, private val variant: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (variant.toInt() == 0) owner.first() else owner.second()
}

/** A list entry that a button hands on (the tree shows nothing more of it). */
class ItemEntry

/** An item to choose that a button hands on (the tree shows nothing more of it). */
class SelectionItem

/**
 * A button's click: 4, 12, 13 and 15 close what state shows and hand handler the entry, text, number or item; 16 copies
 * value to the clipboard, labelled title.
 */
class ActionLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val variant: Byte) : Function0<Unit> {
    override fun invoke() = when (variant.toInt()) {
        16 -> (first as Context).getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(third as String, second as String))
        13 -> choose(second, first, third)
        else -> choose(first, second, third)
    }

    @Suppress("UNCHECKED_CAST")
    private fun choose(handler: Any?, item: Any?, state: Any?) {
        (state as MutableState<Any?>).value = false
        (handler as Function1<Any?, Any?>).invoke(item)
    }
}

/** 0: what a layout reports goes into state. */
class StateUpdater(private val state: MutableState<Any?>, private val variant: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** Animates target toward value; state follows it frame by frame. */
class AnimateLambda(private val value: Float, private val target: AnimationTarget, private val state: MutableState<Any?>, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.animateTo(value) { state.value = it }
}
