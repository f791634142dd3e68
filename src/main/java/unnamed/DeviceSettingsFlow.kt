/*
 * A FlowCollector whose emit behaviour is picked by the variant byte, with first, second and third
 * holding whatever that behaviour needs and cast where used. Some variants forward a derived value
 * downstream: a category's settings, a recomputed state, or values after a skip-while prefix.
 * Another writes a boolean into a mutable state, one tracks UI interactions and launches an
 * update, and the remaining one re-emits in a captured context.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext as TaskContext
import kotlin.jvm.internal.Ref.BooleanRef as BooleanFlag
import kotlinx.coroutines.CoroutineScope as TaskScope

private typealias ValueCollector = FlowCollector<Any?>

class DeviceSettingsFlow(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val variant: Byte,
) : ValueCollector {
  // Builds the context-switching form (variant 5): first holds the emit context, second its thread
  // context elements and third an EmitAction wrapping downstream, so every emit takes the else
  // branch.
  constructor(downstream: ValueCollector, emitContext: TaskContext) : this(
    emitContext,
    ContextSwitching.threadContextElements(emitContext),
    EmitAction(downstream, null, 18),
    5,
  )

  override suspend fun emit(value: Any?) {
    when (variant.toInt()) {
      0 -> {
        // When enabled, the state becomes the result of the function in third applied to the
        // binding's source read and current state; when disabled it is forced to false.
        val enabled = value as Boolean
        val binding = second as SettingBinding
        (first as MutableState<Any?>).value = if (enabled) {
          ((third as State<*>).value as (Any?, Any?) -> Any?).invoke(binding.source.read(), binding.state.value) as Boolean
        } else {
          false
        }
      }
      1 -> {
        val category = third as String
        val device = (second as DeviceSettingsViewModel).device
        val downstream = first as ValueCollector
        // A device closed mid-iteration throws IllegalStateException, so the category then yields
        // an empty list instead of failing the collector.
        val settings: Any = try {
          val list = ArrayList<Any>()
          for (settingId in device.settingsInCategory(category)) {
            val setting = device.setting(settingId)
            // Ids whose setting is null are skipped, so the list holds only existing (id, setting)
            // pairs.
            val entry = if (setting != null) Pair(settingId, setting) else null
            if (entry != null) {
              list.add(entry)
            }
          }
          list
        } catch (e: IllegalStateException) {
          Log.w("DeviceSettingsManager", "device was closed, can't get settings in category " + category, e)
          emptyList<Any>()
        }
        downstream.emit(settings)
      }
      2 -> {
        // Tracks the interactions that are still active and launches an update for the latest one
        val interaction = value as UiInteraction
        val list = first as ArrayList<Any?>
        when (interaction) {
          is HoverEnter -> list.add(interaction)
          is HoverExit -> list.remove(interaction.enter)
          is FocusGain -> list.add(interaction)
          is FocusLoss -> list.remove(interaction.focus)
          is PressStart -> list.add(interaction)
          is PressRelease -> list.remove(interaction.press)
          is PressCancel -> list.remove(interaction.press)
        }
        // The newest interaction not yet ended wins, and null is passed when none is left. For
        // example, hover enter, press start and press release leave the hover as latest. A launch
        // happens on every emission.
        val latest = list.lastOrNull() as UiInteraction?
        (second as TaskScope).launch(block = InteractionUpdate(third as InteractionTarget, latest, null, 23))
      }
      3 -> {
        // Drops values while the predicate holds, then passes everything through
        val matched = first as BooleanFlag
        val downstream = second as ValueCollector
        // Once the predicate first returns false the flag stays set and later values bypass it.
        // With predicate x < 3 and values 1, 2, 5, 1, only 5 and 1 are emitted.
        if (matched.element) {
          downstream.emit(value)
        } else {
          val predicate = third as suspend (Any?) -> Any?
          if (!(predicate(value) as Boolean)) {
            matched.element = true
            downstream.emit(value)
          }
        }
      }
      4 -> {
        val downstream = first as ValueCollector
        // The incoming value is ignored; each emission recomputes the result from the state
        // source.
        val result = StateComputation.compute(second as StateSource, true, false, third as StateCallback)
        downstream.emit(result)
      }
      else -> {
        ContextSwitching.withContextUndispatched(first as TaskContext, value, second, third as EmitAction)
      }
    }
  }
}
