/*
 * Checks that the main coroutine dispatcher queues blocks on Android's main looper: dispatch only
 * posts the block, idling the looper runs it, and the block records the looper it ran on.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDispatcherLoaderTest {
    @Test
    public void mainDispatcherRunsBlocksOnTheMainLooper() {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        MainDispatcherLoader.mainDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ranOn.set(Looper.myLooper()));
        // Without idling, the posted block never runs and ranOn stays null.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn.get());
    }
}
