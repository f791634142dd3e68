// Stand-ins for Compose's colour classes (androidx.compose.ui.graphics): Color as a packed long, ColorSpace, the
// ColorSpaces table and the helpers the files call, and androidx.core's ColorUtils.XYZToColor.
// A packed colour keeps its colour space id in the low 6 bits; sRGB (id 0) holds ARGB bytes in the upper 32 bits,
// every other space red, green and blue as half floats (bits 48, 32, 16) and alpha in 10 bits at bit 6.
// Spaces meet in CIE XYZ relative to the D65 white (Compose adapts to D50; the XYZ and Lab spaces here are D65).
package unnamed

import kotlin.math.cbrt
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sqrt

/** Color: a boxed packed colour (value) and the functions on packed colours. */
class Color(@JvmField val value: Long) {
    companion object {
        @JvmField val Transparent = 0L

        /** The colour in space dst, clamped to its range. */
        @JvmStatic
        fun convert(color: Long, dst: ColorSpace): Long {
            val src = getColorSpace(color)
            if (src.id == dst.id) return color
            val out = dst.fromXyz(src.toXyz(doubleArrayOf(getRed(color).toDouble(), getGreen(color).toDouble(), getBlue(color).toDouble())))
            return UiHelpers.packColorFloats(out[0].toFloat(), out[1].toFloat(), out[2].toFloat(), getAlpha(color), dst)
        }

        /** The colour with another alpha. */
        @JvmStatic
        fun copy(color: Long, alpha: Float) = UiHelpers.packColorFloats(getRed(color), getGreen(color), getBlue(color), alpha, getColorSpace(color))

        @JvmStatic
        fun equals(first: Long, second: Long) = first == second

        @JvmStatic
        fun getAlpha(color: Long) =
            if (color and 63L == 0L) ((color ushr 56) and 255L) / 255f else ((color ushr 6) and 1023L) / 1023f

        @JvmStatic
        fun getBlue(color: Long) = component(color, 32, 16)

        @JvmStatic
        fun getColorSpace(color: Long): ColorSpace = ColorSpaces.byId[(color and 63L).toInt()]!!

        @JvmStatic
        fun getGreen(color: Long) = component(color, 40, 32)

        @JvmStatic
        fun getRed(color: Long) = component(color, 48, 48)

        private fun component(color: Long, byteShift: Int, halfShift: Int) =
            if (color and 63L == 0L) ((color ushr byteShift) and 255L) / 255f else halfToFloat(((color ushr halfShift) and 0xFFFFL).toInt())

        private fun halfToFloat(half: Int): Float {
            val exponent = (half ushr 10) and 31
            val mantissa = half and 1023
            val magnitude = when (exponent) {
                0 -> mantissa / 1024f * 2f.pow(-14)
                31 -> if (mantissa == 0) Float.POSITIVE_INFINITY else Float.NaN
                else -> (1 + mantissa / 1024f) * 2f.pow(exponent - 15)
            }
            return if (half and 0x8000 != 0) -magnitude else magnitude
        }
    }
}

/** ColorSpace: its id, whether it is sRGB, the range of each component. */
open class ColorSpace internal constructor(@JvmField val id: Int, private val min: FloatArray, private val max: FloatArray) {
    fun isSrgb() = id == 0

    fun getMaxValue(component: Int) = max[component]

    fun getMinValue(component: Int) = min[component]

    internal fun toXyz(v: DoubleArray): DoubleArray = when (id) {
        14 -> v
        15 -> {
            val fy = (v[0] + 16) / 116
            doubleArrayOf(labInverse(fy + v[1] / 500) * WHITE[0], labInverse(fy) * WHITE[1], labInverse(fy - v[2] / 200) * WHITE[2])
        }
        17, 18 -> times(BT2020_TO_XYZ, DoubleArray(3) { if (id == 17) hlgToLinear(v[it]) else pqToLinear(v[it]) })
        19 -> {
            val lms = times(OKLAB_TO_LMS, v)
            times(LMS_TO_XYZ, DoubleArray(3) { lms[it] * lms[it] * lms[it] })
        }
        else -> times(UiHelpers.srgbToXyzMatrix, DoubleArray(3) { srgbToLinear(v[it]) })
    }

    internal fun fromXyz(xyz: DoubleArray): DoubleArray = when (id) {
        14 -> xyz
        15 -> {
            val fx = labForward(xyz[0] / WHITE[0])
            val fy = labForward(xyz[1] / WHITE[1])
            doubleArrayOf(116 * fy - 16, 500 * (fx - fy), 200 * (fy - labForward(xyz[2] / WHITE[2])))
        }
        17, 18 -> times(XYZ_TO_BT2020, xyz).let { l -> DoubleArray(3) { if (id == 17) linearToHlg(l[it]) else linearToPq(l[it]) } }
        19 -> times(LMS_TO_OKLAB, times(XYZ_TO_LMS, xyz).let { l -> DoubleArray(3) { cbrt(l[it]) } })
        else -> times(UiHelpers.xyzToSrgbMatrix, xyz).let { l -> DoubleArray(3) { linearToSrgb(l[it]) } }
    }

    private companion object {
        val WHITE = doubleArrayOf(0.95047, 1.0, 1.08883)
        val BT2020_TO_XYZ = arrayOf(
            doubleArrayOf(0.636958, 0.144617, 0.168881), doubleArrayOf(0.2627, 0.677998, 0.059302), doubleArrayOf(0.0, 0.028073, 1.060985))
        val XYZ_TO_BT2020 = arrayOf(
            doubleArrayOf(1.716651, -0.355671, -0.253366), doubleArrayOf(-0.666684, 1.616481, 0.015769), doubleArrayOf(0.017640, -0.042771, 0.942103))
        val XYZ_TO_LMS = arrayOf(
            doubleArrayOf(0.8189330101, 0.3618667424, -0.1288597137), doubleArrayOf(0.0329845436, 0.9293118715, 0.0361456387),
            doubleArrayOf(0.0482003018, 0.2643662691, 0.6338517070))
        val LMS_TO_XYZ = arrayOf(
            doubleArrayOf(1.2270138511, -0.5577999807, 0.2812561490), doubleArrayOf(-0.0405801784, 1.1122568696, -0.0716766787),
            doubleArrayOf(-0.0763812845, -0.4214819784, 1.5861632204))
        val LMS_TO_OKLAB = arrayOf(
            doubleArrayOf(0.2104542553, 0.7936177850, -0.0040720468), doubleArrayOf(1.9779984951, -2.4285922050, 0.4505937099),
            doubleArrayOf(0.0259040371, 0.7827717662, -0.8086757660))
        val OKLAB_TO_LMS = arrayOf(
            doubleArrayOf(1.0, 0.3963377774, 0.2158037573), doubleArrayOf(1.0, -0.1055613458, -0.0638541728),
            doubleArrayOf(1.0, -0.0894841775, -1.2914855480))
        const val HLG_A = 0.17883277
        const val HLG_B = 0.28466892
        const val HLG_C = 0.55991073

        fun times(m: Array<DoubleArray>, v: DoubleArray) = DoubleArray(3) { m[it][0] * v[0] + m[it][1] * v[1] + m[it][2] * v[2] }

        fun srgbToLinear(v: Double) = if (v <= 0.04045) v / 12.92 else ((v + 0.055) / 1.055).pow(2.4)

        fun linearToSrgb(v: Double) = if (v <= 0.0031308) v * 12.92 else 1.055 * v.pow(1 / 2.4) - 0.055

        fun labForward(t: Double) = if (t > 216.0 / 24389) cbrt(t) else (24389.0 / 27 * t + 16) / 116

        fun labInverse(f: Double) = if (f * f * f > 216.0 / 24389) f * f * f else (116 * f - 16) / (24389.0 / 27)

        fun hlgToLinear(v: Double) = if (v <= 0.5) v * v / 3 else (exp((v - HLG_C) / HLG_A) + HLG_B) / 12

        fun linearToHlg(v: Double) = if (v <= 1.0 / 12) sqrt(3 * maxOf(v, 0.0)) else HLG_A * ln(12 * v - HLG_B) + HLG_C

        /** PQ with 203 cd/m2 (reference white) as 1. */
        fun pqToLinear(v: Double): Double {
            val p = maxOf(v, 0.0).pow(1 / 78.84375)
            return (maxOf(p - 0.8359375, 0.0) / (18.8515625 - 18.6875 * p)).pow(1 / 0.1593017578125) * 10000 / 203
        }

        fun linearToPq(v: Double): Double {
            val y = maxOf(v * 203 / 10000, 0.0).pow(0.1593017578125)
            return ((0.8359375 + 18.8515625 * y) / (1 + 18.6875 * y)).pow(78.84375)
        }
    }
}

class Oklab internal constructor() : ColorSpace(19, floatArrayOf(0f, -0.5f, -0.5f), floatArrayOf(1f, 0.5f, 0.5f))

/** ColorSpaces, by id: Srgb 0, CieXyz 14, CieLab 15, Unspecified 16, Bt2020Hlg 17, Bt2020Pq 18, Oklab 19. */
object ColorSpaces {
    private val UNIT_MIN = floatArrayOf(0f, 0f, 0f)
    private val UNIT_MAX = floatArrayOf(1f, 1f, 1f)
    @JvmField val Srgb = ColorSpace(0, UNIT_MIN, UNIT_MAX)
    @JvmField val CieXyz = ColorSpace(14, floatArrayOf(-2f, -2f, -2f), floatArrayOf(2f, 2f, 2f))
    @JvmField val CieLab = ColorSpace(15, floatArrayOf(0f, -128f, -128f), floatArrayOf(100f, 128f, 128f))
    @JvmField val Unspecified = ColorSpace(16, UNIT_MIN, UNIT_MAX)
    @JvmField val Bt2020Hlg = ColorSpace(17, UNIT_MIN, UNIT_MAX)
    @JvmField val Bt2020Pq = ColorSpace(18, UNIT_MIN, UNIT_MAX)
    @JvmField val Oklab = unnamed.Oklab()
    internal val byId = arrayOfNulls<ColorSpace>(20).also { table -> for (space in listOf(Srgb, CieXyz, CieLab, Unspecified, Bt2020Hlg, Bt2020Pq, Oklab)) table[space.id] = space }
}

/** androidx.core's ColorUtils: XYZToColor, an opaque sRGB colour from XYZ on a 0..100 scale. */
object ColorUtils {
    @JvmStatic
    fun XYZToColor(x: Double, y: Double, z: Double) = (0xFF shl 24) or (UiHelpers.linearToSrgbByte(3.2406 * x - 1.5372 * y - 0.4986 * z) shl 16) or
        (UiHelpers.linearToSrgbByte(-0.9689 * x + 1.8758 * y + 0.0415 * z) shl 8) or UiHelpers.linearToSrgbByte(0.0557 * x - 0.2040 * y + 1.0570 * z)
}

/** Compose's Color(Long): the colour whose ARGB is in the low 32 bits, packed as sRGB. */
object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long) = UiHelpers.shiftToUpper(argb)
}

/** Compose's outlined throwIllegalArgumentException. */
object Validation {
    @JvmStatic
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }
}
