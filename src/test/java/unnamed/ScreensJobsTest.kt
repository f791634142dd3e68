package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensJobsTest {
    @Test
    fun theScrollerExpandsToZeroOrFollowsTheScrollPositionWhenIdle() = runBlocking {
        val animatable = AnimationTarget(1f)
        val model = SettingViewModel(Scroller(animatable), ScrollState(150), 300)
        ScrollAnimator(AnimationMode.SCROLLING, model).run()
        assertEquals(0.5f, animatable.value)
        ScrollAnimator(AnimationMode.EXPANDING, model).run()
        assertEquals(0f, animatable.value)
        val running = launch { animatable.animateTo(1f) }
        yield()
        ScrollAnimator(AnimationMode.SCROLLING, model).run()
        running.join()
        assertEquals(1f, animatable.value)
    }
}
