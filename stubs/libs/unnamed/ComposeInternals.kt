// Stand-ins for types of Compose's internals that the merged library files name: AnimationVector and Easing
// (animation-core), OwnerScope and ScrollAxisRange (ui).
package unnamed

/** AnimationVector */
abstract class AnimVector

/** Easing */
interface EasingCurve

/** OwnerScope: valid while its owner holds it. */
interface ValidityScope {
    fun isValid(): Boolean
}

/** ScrollAxisRange */
class ValueRange
