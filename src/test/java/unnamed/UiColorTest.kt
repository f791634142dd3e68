/*
 * Checks the colour helpers in UiHelpers under Robolectric. The groups are: lightness to grey,
 * single-channel sRGB transfer, alpha blending, Oklab interpolation, packing colours into longs
 * with the colour space id in the low 6 bits, and flattening to sRGB at different API levels.
 */
package unnamed

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class UiColorTest {
    /**
     * Takes a Long so that literals such as 0xFF000000, which overflow Int, can be written. toInt
     * then keeps their 32 ARGB bits before argbToLong packs them.
     */
    private fun color(argb: Long) = UiHelpers.argbToLong(argb.toInt())

    @Test
    fun lightnessGivesItsGrey() {
        // L* 50 comes out as grey 0x77 through both the Float L* path and the Double Lab path.
        assertEquals(0xFF777777.toInt(), UiHelpers.lstarToArgb(50f))
        assertEquals(0xFF777777.toInt(), UiHelpers.labToArgb(50.0))
        assertEquals(0xFF111111.toInt(), UiHelpers.lstarToArgb(5f))
        // L* values just inside the ends round to pure black and pure white.
        assertEquals(0xFF000000.toInt(), UiHelpers.lstarToArgb(0.5f))
        assertEquals(0xFFFFFFFF.toInt(), UiHelpers.lstarToArgb(99.5f))
        // Linear light here is on a 0..100 scale. 18.42 gives 119 (0x77), the same grey as L* 50.
        // 100 gives 255, and a negative input floors at 0.
        assertEquals(119, UiHelpers.linearToSrgbByte(18.42))
        assertEquals(255, UiHelpers.linearToSrgbByte(100.0))
        assertEquals(0, UiHelpers.linearToSrgbByte(-5.0))
        // The inverse direction: byte 255 gives linear 100, and 128 gives about 21.586.
        assertEquals(100f, UiHelpers.srgbChannelToLinear(255), 1e-4f)
        assertEquals(21.586f, UiHelpers.srgbChannelToLinear(128), 1e-3f)
    }

    @Test
    fun halfWhiteOverBlackIsMidGrey() {
        // White at alpha 0x80 over opaque black gives opaque 0x808080, since 128/255 of 255 is 128
        // in each channel.
        assertEquals(0xFF808080.toInt(), UiHelpers.toArgbInt(UiHelpers.blendColor(color(0x80FFFFFF), color(0xFF000000))))
        assertEquals(0L, UiHelpers.blendColor(0L, 0L))
    }

    @Test
    fun interpolationGivesItsEndsAndMixesInOklab() {
        val red = color(0xFFFF0000)
        val blue = color(0xFF0000FF)
        // Fraction 0 and fraction 1 return the exact end colours, and -3 behaves as 0.
        assertEquals(red, UiHelpers.interpolateColor(red, blue, 0f))
        assertEquals(blue, UiHelpers.interpolateColor(red, blue, 1f))
        assertEquals(red, UiHelpers.interpolateColor(red, blue, -3f))
        // The midpoint is mixed in Oklab, so it is 0x8C53A2 rather than the plain sRGB average
        // 0x800080.
        assertEquals(0xFF8C53A2.toInt(), UiHelpers.toArgbInt(UiHelpers.interpolateColor(red, blue, 0.5f)))
    }

    @Test
    fun packingKeepsTheSpaceIdInTheLowBits() {
        // sRGB keeps its ARGB bytes in the upper 32 bits, and its id 0 leaves the low bits zero.
        assertEquals(0xFF112233L shl 32, UiHelpers.argbToLong(0xFF112233.toInt()))
        assertEquals(0xFF112233.toInt(), UiHelpers.toArgbInt(UiHelpers.argbToLong(0xFF112233.toInt())))
        assertEquals(0xFFFF8000L shl 32, UiHelpers.rgbToColor(255, 128, 0))
        // Float 0.5 scales to 127.5 and rounds to 0x80.
        assertEquals(0xFFFF8000L shl 32, UiHelpers.packColorFloats(1f, 0.5f, 0f, 1f, ColorSpaces.Srgb))
        // Out-of-range channels clamp: 2 becomes 0xFF and -1 becomes 0. Alpha 0.5 becomes 0x80.
        assertEquals(0x80FF0080L shl 32, UiHelpers.packColorFloats(2f, -1f, 0.5f, 0.5f, ColorSpaces.Srgb))
        val oklab = UiHelpers.packColorFloats(0.5f, 0.1f, -0.1f, 1f, ColorSpaces.Oklab)
        assertEquals(0x38002E66AE66FFD3L, oklab)
        // The low 6 bits hold Oklab's id, 19.
        assertEquals(19L, oklab and 63)
        // Only packColorFloats clamps to the space's range: 0.9 is past Oklab's 0.5 for a.
        assertEquals(0.5f, Color.getGreen(UiHelpers.packColorFloats(0.5f, 0.9f, 0f, 1f, ColorSpaces.Oklab)))
        // packLinearColor keeps 0.9 unclamped. The tolerance covers half-float rounding.
        assertEquals(0.9f, Color.getGreen(UiHelpers.packLinearColor(0.5f, 0.9f, 0f, 1f, ColorSpaces.Oklab)), 1e-3f)
    }

    @Test
    fun srgbFlatteningDependsOnTheApiLevel() {
        val hlg = UiHelpers.packColorFloats(0.5f, 0.5f, 0.5f, 1f, ColorSpaces.Bt2020Hlg)
        val oklab = UiHelpers.packColorFloats(0.6f, 0.1f, 0f, 1f, ColorSpaces.Oklab)
        val sdk = Build.VERSION.SDK_INT
        try {
            // Robolectric's reflection overwrites SDK_INT. The finally block restores it so later
            // tests see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
            // At API 35 an HLG colour stays packed, and its low-bit id drops from 17 to 16. Oklab
            // is flattened to its ARGB int.
            assertEquals(hlg - 1, UiHelpers.toSrgbIfNeeded(hlg))
            assertEquals(UiHelpers.toArgbInt(oklab).toLong(), UiHelpers.toSrgbIfNeeded(oklab))
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
            // At API 30 HLG is flattened too.
            assertEquals(UiHelpers.toArgbInt(hlg).toLong(), UiHelpers.toSrgbIfNeeded(hlg))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val lab = UiHelpers.packColorFloats(50f, 0f, 0f, 1f, ColorSpaces.CieLab)
        // A CIE Lab colour comes back unchanged from toSrgbIfNeeded, while toSrgbClamped turns L
        // 50 into the 0x777777 grey.
        assertEquals(lab, UiHelpers.toSrgbIfNeeded(lab))
        assertEquals(0xFF777777L shl 32, UiHelpers.toSrgbClamped(lab))
        // Id 16 with every other bit zero gives 0.
        assertEquals(0L, UiHelpers.toSrgbIfNeeded(16L))
    }
}
