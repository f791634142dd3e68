/*
 * Pairs an animation vector with an easing curve as one keyframe entry. Equality and hashing use
 * both fields. The arc mode is not stored; it is fixed at 0 and shows up only as a constant.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VectorizedKeyframeSpecElementInfo {
    public final AnimVector vectorValue;
    public final EasingCurve easing;

    public VectorizedKeyframeSpecElementInfo(AnimVector animVector, EasingCurve easingCurve) {
        this.vectorValue = animVector;
        this.easing = easingCurve;
    }

    @Override
    public final boolean equals(Object obj) {
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        return this == obj || ((obj instanceof VectorizedKeyframeSpecElementInfo) && Intrinsics.areEqual(this.vectorValue, ((VectorizedKeyframeSpecElementInfo) obj).vectorValue) && Intrinsics.areEqual(this.easing, ((VectorizedKeyframeSpecElementInfo) obj).easing));
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) is 0, which stands for the fixed arc mode, so the result is (31 ×
        // vector hash + easing hash) × 31.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The arc mode text is a literal, not a field, so it reads value=0 for every instance.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
