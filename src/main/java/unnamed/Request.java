/*
 * Pairs a bounds supplier with a suspended coroutine continuation and prints both for debugging.
 * toString invokes the supplier on every call, so the printed bounds reflect the moment of
 * printing rather than construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineName;

public final class Request {
    public final Function0 bounds;
    public final CancellableContinuation continuation;

    public Request(Function0 bounds, CancellableContinuation continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    /**
     * Prints the hash in base 16, so 255 becomes "ff" and -255 becomes "-ff". The coroutine's name
     * appears only when the context holds a CoroutineName.
     */
    @Override
    public final String toString() {
        CancellableContinuation pending = this.continuation;
        CoroutineName nameElement = (CoroutineName) pending.getContext().get(CoroutineName.Key);
        String name = nameElement != null ? nameElement.getName() : null;
        int hashCode = hashCode();
        // checkRadix throws for a radix outside Character.MIN_RADIX to MAX_RADIX; 16 is inside
        // that range, so this only guards the conversion below.
        kotlin.text.CharsKt.checkRadix(16);
        String hash = Integer.toString(hashCode, 16);
        hash.getClass();
        return "Request@" + hash + (name != null ? "[" + name + "](" : "(") + "currentBounds()=" + this.bounds.invoke()
                + ", continuation=" + pending + ")";
    }
}
