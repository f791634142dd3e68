// Stand-ins for Compose foundation's interactions (androidx.compose.foundation.interaction: hover, focus and press,
// each end naming its start) and for a material3-style holder that moves to the latest active interaction.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Interaction */
interface UiInteraction

/** HoverInteraction.Enter and Exit */
class HoverEnter : UiInteraction

class HoverExit(@JvmField val enter: HoverEnter) : UiInteraction

/** FocusInteraction.Focus and Unfocus */
class FocusGain : UiInteraction

class FocusLoss(@JvmField val focus: FocusGain) : UiInteraction

/** PressInteraction.Press, Release and Cancel */
class PressStart : UiInteraction

class PressRelease(@JvmField val press: PressStart) : UiInteraction

class PressCancel(@JvmField val press: PressStart) : UiInteraction

/** What shows the latest active interaction (null: none); the stand-in moves to it at once. */
class InteractionTarget {
    var current: UiInteraction? = null
        private set

    suspend fun animateTo(interaction: UiInteraction?) {
        current = interaction
    }
}

/** The launched block that moves a target to an interaction (a merged lambda: completion null, variant 23). */
class InteractionUpdate(
    private val target: InteractionTarget,
    private val interaction: UiInteraction?,
    completion: Continuation<*>?,
    variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.animateTo(interaction)
}
