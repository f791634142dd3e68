/*
 * Reports nanoseconds left until a System.nanoTime deadline, clamped at zero, or Long.MAX_VALUE
 * when infinite.
 */
package unnamed;

public final class Deadline {
    public boolean infinite;
    public long deadlineNanos;

    public Deadline() {
    }

    public long remainingNanos() {
        if (this.infinite) {
            return Long.MAX_VALUE;
        }
        return Math.max(0, this.deadlineNanos - System.nanoTime());
    }
}
