/*
 * In EXPANDING mode the scroller animates back to 0. Any other mode animates it to the scroll
 * position as a fraction of maxWidth, for example 300 / 600 = 0.5.
 */
package unnamed

class ScrollAnimator(private val mode: AnimationMode, private val viewModel: SettingViewModel) {

    suspend fun run() {
        when (mode) {
            AnimationMode.EXPANDING -> viewModel.scroller.animatable.animateTo(0f)
            else -> viewModel.scroller.animatable.apply {
                // A new target is not started while an animation is already running.
                if (!isRunning) {
                    viewModel.scroller.animatable.animateTo(viewModel.scrollState.value.toFloat() / viewModel.maxWidth)
                }
            }
        }
    }
}
