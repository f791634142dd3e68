package unnamed;

/**
 * Pairs a bounds source with the continuation waiting on it.
 */
public final class Request {
    public final BoundsSource bounds;
    public final RequestContinuation continuation;

    public Request(BoundsSource bounds, RequestContinuation continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    /**
     * Prints the hash in base 16, so 255 becomes "ff" and -255 becomes "-ff". A fixed name appears
     * only when the context holds a NameElement.
     */
    @Override
    public final String toString() {
        RequestContinuation pending = this.continuation;
        NameElement nameElement = (NameElement) pending.context.get(NameElement.KEY);
        String name = nameElement != null ? "Room Invalidation Tracker Refresh" : null;
        int hashCode = hashCode();
        RadixChecks.checkRadix(16);
        String hash = Integer.toString(hashCode, 16);
        hash.getClass();
        return "Request@" + hash + (name != null ? StringJoins.join("[", name, "](") : "(") + "currentBounds()=" + this.bounds.currentBounds()
                + ", continuation=" + pending + ")";
    }
}
