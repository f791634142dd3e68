/*
 * Gathers static helpers for a Compose-based Android UI in three groups: color math on 64-bit
 * packed color longs, effect helpers that store objects through the composer, and composable
 * functions that emit cards, icon buttons, a header row and device icons. A packed color either
 * holds an 8-bit ARGB int in its upper 32 bits with the low 32 bits zero, or three half floats, a
 * 10-bit alpha and a 6-bit color space id. The blend and interpolate helpers build the second form
 * through packLinearColor. The L* and Lab helpers scale by the D65 white point and finish in
 * linearToSrgbByte. Each composable opens a restart group, builds a dirty bit set, takes one of
 * two branches from composer.O, and stores a restart object on the returned scope.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public abstract class UiHelpers {

    public static final Continuation[] emptyArray = new Continuation[0];
    /**
     * Created with 91 entries, each 0.0f until something writes to it.
     */
    public static final float[] valueTable = new float[91];
    /**
     * Row-major 3x3 matrices; row i dotted with an (x, y, z) triple gives output component i.
     */
    public static final float[][] xyzToConeMatrix = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] coneToXyzMatrix = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * Read by lstarToArgb and labToArgb to scale unit-relative x, y, z up to the 0..100 range. For
     * example, y = 1 becomes Y = 100 and z = 1 becomes Z = 108.883.
     */
    public static final float[] d65WhitePoint = {95.047F, 100.0F, 108.883F};
    public static final double[][] srgbToXyzMatrix = {{0.41233895, 0.35762064, 0.18051042}, {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478}};
    /**
     * Read by labToArgb. Row i dotted with (X, Y, Z) on the 0..100 scale gives linear channel i on
     * that same scale, which linearToSrgbByte then expects.
     */
    public static final double[][] xyzToSrgbMatrix = {{3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}};

    /**
     * Each lambda is built once, at class load, from a fixed integer key, false, and a body object
     * chosen by a byte selector. The same body class appears under several keys with different
     * selectors.
     */
    public static final ComposableLambdaImpl composableLambda127448943 = new ComposableLambdaImpl(127448943, false, new rx((byte) 0));
    public static final ComposableLambdaImpl composableLambda189460031 = new ComposableLambdaImpl(189460031, false, new qx((byte) 16));
    public static final ComposableLambdaImpl composableLambda3436112 = new ComposableLambdaImpl(3436112, false, new qx((byte) 24));
    public static final ComposableLambdaImpl composableLambda824760747 = new ComposableLambdaImpl(824760747, false, new ux((byte) 14));
    public static final ComposableLambdaImpl composableLambdaNeg651853813 = new ComposableLambdaImpl(-651853813, false, new qx((byte) 17));
    public static final ComposableLambdaImpl composableLambda660326900 = new ComposableLambdaImpl(660326900, false, new qx((byte) 18));
    public static final ComposableLambdaImpl composableLambdaNeg1050345581 = new ComposableLambdaImpl(-1050345581, false, new qx((byte) 19));
    public static final ComposableLambdaImpl composableLambdaNeg1541339 = new ComposableLambdaImpl(-1541339, false, new qx((byte) 20));
    public static final ComposableLambdaImpl composableLambda64810612 = new ComposableLambdaImpl(64810612, false, new qx((byte) 21));
    public static final ComposableLambdaImpl composableLambda1979585593 = new ComposableLambdaImpl(1979585593, false, new ux((byte) 7));
    public static final ComposableLambdaImpl composableLambda2142472278 = new ComposableLambdaImpl(2142472278, false, new ux((byte) 8));
    public static final ComposableLambdaImpl composableLambdaNeg359803610 = new ComposableLambdaImpl(-359803610, false, new ux((byte) 9));
    public static final ComposableLambdaImpl composableLambda951776814 = new ComposableLambdaImpl(951776814, false, new ux((byte) 10));
    public static final ComposableLambdaImpl composableLambdaNeg1039204576 = new ComposableLambdaImpl(-1039204576, false, new qx((byte) 22));
    public static final ComposableLambdaImpl composableLambda2006564914 = new ComposableLambdaImpl(2006564914, false, new ux((byte) 11));
    public static final ComposableLambdaImpl composableLambdaNeg2024705357 = new ComposableLambdaImpl(-2024705357, false, new ux((byte) 12));
    public static final ComposableLambdaImpl composableLambdaNeg1271807400 = new ComposableLambdaImpl(-1271807400, false, new qx((byte) 23));
    public static final ComposableLambdaImpl composableLambdaNeg453218454 = new ComposableLambdaImpl(-453218454, false, new ux((byte) 13));
    public static final ComposableLambdaImpl composableLambdaNeg1759434350 = new ComposableLambdaImpl(-1759434350, false, new xx((byte) 5));
    public static final fd0 sharedInstance = new fd0();
    /**
     * Many of the token fields below are plain aliases of earlier ones. For example,
     * onSurfaceToken18 resolves through onSurfaceToken17, onSurfaceToken16 and so on back to
     * ColorSchemeKeyTokens.OnSurface, so the chained fields all read the same enum value.
     */
    public static final ColorSchemeKeyTokens onSurfaceVariantToken = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens primaryToken = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens surfaceContainerHighestToken = ColorSchemeKeyTokens.SurfaceContainerHighest;
    public static final ShapeKeyTokens extraSmallTopShape = ShapeKeyTokens.CornerExtraSmallTop;
    public static final ColorSchemeKeyTokens onSurfaceToken = ColorSchemeKeyTokens.OnSurface;
    /**
     * IconButton uses this alpha for the disabled content color through Color.copy(contentColor,
     * disabledAlpha). A content color with alpha 1 therefore becomes the same color at alpha 0.38.
     */
    public static final float disabledAlpha = 0.38F;
    public static final ColorSchemeKeyTokens onSurfaceToken2 = onSurfaceToken;
    public static final float disabledAlpha2 = 0.38F;
    public static final ColorSchemeKeyTokens onSurfaceToken3 = onSurfaceToken2;
    public static final float disabledAlpha3 = 0.38F;
    public static final ColorSchemeKeyTokens onSurfaceToken4 = onSurfaceToken3;
    public static final float disabledAlpha4 = 0.38F;
    public static final ColorSchemeKeyTokens onSurfaceToken5 = onSurfaceToken4;
    public static final float disabledAlpha5 = 0.38F;
    public static final ColorSchemeKeyTokens onSurfaceToken6 = onSurfaceToken5;
    public static final float disabledAlpha6 = 0.38F;
    public static final ColorSchemeKeyTokens errorToken = ColorSchemeKeyTokens.Error;
    public static final ColorSchemeKeyTokens errorToken2 = errorToken;
    public static final ColorSchemeKeyTokens onSurfaceToken7 = onSurfaceToken6;
    public static final ColorSchemeKeyTokens errorToken3 = errorToken2;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken2 = onSurfaceVariantToken;
    public static final ColorSchemeKeyTokens errorToken4 = errorToken3;
    public static final ColorSchemeKeyTokens errorToken5 = errorToken4;
    public static final ColorSchemeKeyTokens primaryToken2 = primaryToken;
    public static final ColorSchemeKeyTokens onSurfaceToken8 = onSurfaceToken7;
    public static final ColorSchemeKeyTokens primaryToken3 = primaryToken2;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken3 = onSurfaceVariantToken2;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken4 = onSurfaceVariantToken3;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken5 = onSurfaceVariantToken4;
    public static final ColorSchemeKeyTokens onSurfaceToken9 = onSurfaceToken8;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken6 = onSurfaceVariantToken5;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken7 = onSurfaceVariantToken6;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken8 = onSurfaceVariantToken7;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken9 = onSurfaceVariantToken8;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken10 = onSurfaceVariantToken9;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken11 = onSurfaceVariantToken10;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken12 = onSurfaceVariantToken11;
    public static final c71 defaultInstance = new c71((byte) 4);
    /**
     * Three marker objects, each built from its own name and the same byte selector.
     */
    public static final Symbol nullSymbol = new Symbol("NULL", (byte) 2);
    public static final Symbol uninitializedSymbol = new Symbol("UNINITIALIZED", (byte) 2);
    public static final Symbol doneSymbol = new Symbol("DONE", (byte) 2);
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
    public static final ct fallbackInstance = new ct((byte) 3);
    public static final ColorSchemeKeyTokens primaryToken4 = primaryToken3;
    public static final ColorSchemeKeyTokens onSurfaceToken10 = onSurfaceToken9;
    public static final float disabledAlpha7 = 0.38F;
    public static final ColorSchemeKeyTokens onSurfaceToken11 = onSurfaceToken10;
    public static final float disabledAlpha8 = 0.38F;
    public static final ColorSchemeKeyTokens onSurfaceToken12 = onSurfaceToken11;
    public static final float lowAlpha = 0.12F;
    public static final ColorSchemeKeyTokens primaryToken5 = primaryToken4;
    public static final float size44 = 44.0F;
    public static final ShapeKeyTokens fullShape = ShapeKeyTokens.CornerFull;
    public static final float size4 = 4.0F;
    public static final ColorSchemeKeyTokens secondaryContainerToken = ColorSchemeKeyTokens.SecondaryContainer;
    public static final float size16 = 16.0F;
    public static final float size4_2 = 4.0F;
    public static final ColorSchemeKeyTokens surfaceToken = ColorSchemeKeyTokens.Surface;
    public static final float size1 = 1.0F;
    public static final ColorSchemeKeyTokens onSurfaceToken13 = onSurfaceToken12;
    public static final float disabledAlpha9 = 0.38F;
    public static final ColorSchemeKeyTokens onSurfaceToken14 = onSurfaceToken13;
    public static final float lowAlpha2 = 0.12F;
    public static final ColorSchemeKeyTokens onSurfaceToken15 = onSurfaceToken14;
    public static final float disabledAlpha10 = 0.38F;
    public static final ColorSchemeKeyTokens surfaceContainerHighestToken2 = surfaceContainerHighestToken;
    public static final float disabledAlpha11 = 0.38F;
    public static final ColorSchemeKeyTokens surfaceContainerHighestToken3 = surfaceContainerHighestToken2;
    public static final ColorSchemeKeyTokens onSurfaceToken16 = onSurfaceToken15;
    public static final ShapeKeyTokens fullShape2 = fullShape;
    public static final float size28 = 28.0F;
    public static final ColorSchemeKeyTokens onPrimaryToken = ColorSchemeKeyTokens.OnPrimary;
    public static final float size24 = 24.0F;
    public static final ColorSchemeKeyTokens onPrimaryContainerToken = ColorSchemeKeyTokens.OnPrimaryContainer;
    public static final ColorSchemeKeyTokens primaryToken6 = primaryToken5;
    public static final float size40 = 40.0F;
    public static final float size32 = 32.0F;
    public static final float size2 = 2.0F;
    public static final ShapeKeyTokens fullShape3 = fullShape2;
    public static final float size52 = 52.0F;
    public static final ColorSchemeKeyTokens outlineToken = ColorSchemeKeyTokens.Outline;
    public static final ColorSchemeKeyTokens outlineToken2 = outlineToken;
    public static final float size16_2 = 16.0F;
    public static final ColorSchemeKeyTokens surfaceContainerHighestToken4 = surfaceContainerHighestToken3;
    public static final ColorSchemeKeyTokens surfaceContainerHighestToken5 = surfaceContainerHighestToken4;
    public static final ColorSchemeKeyTokens surfaceContainerHighestToken6 = surfaceContainerHighestToken5;
    public static final float size256 = 256.0F;
    public static final TypographyKeyTokens bodyLargeStyle = TypographyKeyTokens.BodyLarge;
    public static final ColorSchemeKeyTokens onPrimaryToken2 = onPrimaryToken;
    public static final float size8 = 8.0F;
    public static final ColorSchemeKeyTokens primaryToken7 = primaryToken6;
    public static final float size48 = 48.0F;
    public static final float size2_2 = 2.0F;
    public static final ColorSchemeKeyTokens onSurfaceToken17 = onSurfaceToken16;
    public static final ColorSchemeKeyTokens surfaceContainerHighToken = ColorSchemeKeyTokens.SurfaceContainerHigh;
    public static final ShapeKeyTokens smallShape = ShapeKeyTokens.CornerSmall;
    public static final float size38 = 38.0F;
    public static final float size216 = 216.0F;
    public static final ColorSchemeKeyTokens outlineToken3 = outlineToken2;
    public static final float size1_2 = 1.0F;
    public static final ColorSchemeKeyTokens tertiaryContainerToken = ColorSchemeKeyTokens.TertiaryContainer;
    public static final ColorSchemeKeyTokens onTertiaryContainerToken = ColorSchemeKeyTokens.OnTertiaryContainer;
    public static final ColorSchemeKeyTokens onSurfaceVariantToken13 = onSurfaceVariantToken12;
    public static final float size80 = 80.0F;
    public static final float size52_2 = 52.0F;
    public static final float size80_2 = 80.0F;
    public static final ShapeKeyTokens smallShape2 = smallShape;
    public static final float size96 = 96.0F;
    public static final TypographyKeyTokens displayLargeStyle = TypographyKeyTokens.DisplayLarge;
    public static final ColorSchemeKeyTokens primaryContainerToken = ColorSchemeKeyTokens.PrimaryContainer;
    public static final ColorSchemeKeyTokens onPrimaryContainerToken2 = onPrimaryContainerToken;
    public static final ColorSchemeKeyTokens surfaceContainerHighestToken7 = surfaceContainerHighestToken6;
    public static final ColorSchemeKeyTokens onSurfaceToken18 = onSurfaceToken17;

    /**
     * A CancellationException is passed to channel.cancel as it is. Any other throwable, null
     * included, is wrapped in a CancellationException with the fixed message.
     */
    public static final void closeWithError(ReceiveChannel channel, Throwable th) {
        // When th is not a CancellationException, th becomes the cause of the new exception, so
        // the consumer's failure stays reachable from the cancellation that the channel sees.
        CancellationException cancellationException = th instanceof CancellationException ? (CancellationException) th : null;
        channel.cancel(cancellationException == null ? ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", th) : cancellationException);
    }

    /**
     * Composites foreground over background with the source-over rule. The result alpha is bg
     * alpha × (1 − fg alpha) + fg alpha. Each channel is the alpha-weighted sum of both inputs,
     * divided by that result alpha. For example, opaque-red at alpha 0.5 over opaque blue gives
     * alpha 1, with red 0.5 and blue 0.5.
     */
    public static final long blendColor(long foreground, long background) {
        // The foreground is first converted into the background's color space, so every channel
        // sum below combines values from one space. The packed result is also in that space.
        long converted = Color.convert(foreground, Color.getColorSpace(background));
        float backgroundAlpha = Color.getAlpha(background);
        float foregroundAlpha = Color.getAlpha(converted);
        float remaining = 1.0f - foregroundAlpha;
        float alpha = backgroundAlpha * remaining + foregroundAlpha;
        float foregroundRed = Color.getRed(converted);
        float backgroundRed = Color.getRed(background);
        // A result alpha of 0 happens only when both inputs are fully transparent. The guard skips
        // the division and yields 0 for the channel. Green and blue use the same guard.
        float red = alpha == 0.0f ? 0.0f : (backgroundRed * backgroundAlpha * remaining + foregroundRed * foregroundAlpha) / alpha;
        float foregroundGreen = Color.getGreen(converted);
        float backgroundGreen = Color.getGreen(background);
        float green = alpha == 0.0f ? 0.0f : (backgroundGreen * backgroundAlpha * remaining + foregroundGreen * foregroundAlpha) / alpha;
        float foregroundBlue = Color.getBlue(converted);
        float backgroundBlue = Color.getBlue(background);
        float blue = alpha != 0.0f ? (backgroundBlue * backgroundAlpha * remaining + foregroundBlue * foregroundAlpha) / alpha : 0.0f;
        // Channels reach packLinearColor unclamped. For sRGB backgrounds they stay within 0..1,
        // because each one is a weighted average of inputs in that range.
        return packLinearColor(red, green, blue, alpha, Color.getColorSpace(background));
    }

    public static final CoroutineScope createCompositionCoroutineScope(Composer composer) {
        // The scope is built around the composer's applyCoroutineContext. Coroutines started in it
        // therefore run in that context.
        return new RememberedCoroutineScope(composer.applyCoroutineContext);
    }

    /**
     * The input is a linear channel on a 0..100 scale. It is divided by 100 and passed through the
     * sRGB transfer curve: linear below 0.0031308, a 1/2.4 power above. The result is scaled to
     * 255, rounded, and clamped to 0..255. For example, 100 gives 255, 20 gives 0.4845 × 255 ≈
     * 124, and any negative input gives 0.
     */
    public static int linearToSrgbByte(double linear) {
        double normalized = linear / 100.0d;
        double dPow = normalized <= 0.0031308d ? normalized * 12.92d : (Math.pow(normalized, 0.4166666666666667d) * 1.055d) - 0.055d;
        int rounded = (int) Math.round(dPow * 255.0d);
        return Math.max(0, Math.min(255, rounded));
    }

    public static final void paint(MultiParagraph paragraphs, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle) {
        ArrayList arrayList = paragraphs.h;
        int size = arrayList.size();
        // Paragraphs are drawn in list order with the same brush, alpha, shadow, decoration and
        // draw style. An empty list draws nothing.
        for (int i = 0; i < size; i++) {
            mz1 paragraph = (mz1) arrayList.get(i);
            paragraph.a.f(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.g(0.0f, paragraph.a.f);
        }
    }

    /**
     * Any exception from the resolver is routed into the returned future through
     * future.delegate.setException instead of being thrown to the caller.
     */
    public static CallbackToFutureAdapter.SafeFuture getFuture(CallbackToFutureAdapter.Resolver resolver) {
        // The completer and the SafeFuture point at each other, and the cancellation future exists
        // before the resolver ever sees the completer. That way the resolver can complete or
        // observe cancellation from inside attachCompleter.
        CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer();
        completer.cancellationFuture = new ResolvableFuture();
        CallbackToFutureAdapter.SafeFuture future = new CallbackToFutureAdapter.SafeFuture(completer);
        completer.future = future;
        // The resolver's class is set as the default tag before attachCompleter runs, so a tag
        // exists even when it throws or returns null.
        completer.tag = resolver.getClass();
        try {
            // A non-null return from attachCompleter replaces the class-based default tag. A null
            // return keeps the default.
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        // The same future is returned whether or not the resolver threw. If it threw, the future
        // already holds that exception.
        return future;
    }

    /**
     * Reads the nested parameters bundle from bundle and copies each of its entries into the map
     * of a fresh result, keyed by k3 built from the string key. A missing nested bundle makes
     * lq1.g receive the message, and the method returns null. If the outer bundle also carries the
     * checked extra, that boolean is added last.
     */
    public static sn1 parseActionParameters(Bundle bundle) {
        Bundle parameters = bundle.getBundle("ActionCallbackBroadcastReceiver:parameters");
        if (parameters == null) {
            lq1.g("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters");
            return null;
        }
        sn1 result = nj1.U();
        LinkedHashMap linkedHashMap = result.a;
        // Bundle keys are unique, so each key is handled once. A key whose value is null is
        // removed from the map instead of being stored. The LinkedHashMap keeps the entries in the
        // order the key set yields them.
        for (String str : parameters.keySet()) {
            k3 key = new k3(str);
            Object obj = parameters.get(str);
            linkedHashMap.get(key);
            if (obj == null) {
                linkedHashMap.remove(key);
            } else {
                linkedHashMap.put(key, obj);
            }
        }
        // This runs after the loop. If a nested parameter used the same key as y31.B, the checked
        // boolean from the outer bundle replaces it.
        if (bundle.containsKey("android.widget.extra.CHECKED")) {
            k3 checkedKey = y31.B;
            Boolean checked = Boolean.valueOf(bundle.getBoolean("android.widget.extra.CHECKED"));
            linkedHashMap.get(checkedKey);
            linkedHashMap.put(checkedKey, checked);
        }
        return result;
    }

    /**
     * Turns a CIE L* lightness into an opaque grey ARGB int. Inputs below 1 return -16777216,
     * which is 0xFF000000 (opaque black). Inputs above 99 return -1, which is 0xFFFFFFFF (opaque
     * white). For example, L* = 50 gives fy = 66/116 ≈ 0.569 and a cube of ≈ 0.1842, so X ≈ 17.51,
     * Y ≈ 18.42 and Z ≈ 20.06 reach XYZToColor.
     */
    public static int lstarToArgb(float lstar) {
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        float y = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        float cubed = fy * fy * fy;
        // The cube is compared with the CIE epsilon. Above it, x and z equal the cube, as y does.
        // Below it, both fall back to the linear form of fy. This keeps the a and b components at
        // zero, so the result stays neutral grey.
        boolean aboveEpsilon = cubed > 0.008856452f;
        float x = aboveEpsilon ? cubed : (fy * 116.0f - 16.0f) / 903.2963f;
        float z = aboveEpsilon ? cubed : (fy * 116.0f - 16.0f) / 903.2963f;
        float[] whitePoint = d65WhitePoint;
        // Components are scaled by the white point to the 0..100 range before being handed to
        // XYZToColor.
        return ColorUtils.XYZToColor(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    public static final Modifier applyModifier(Modifier modifier, Function1 block) {
        // The s10 element wrapping block is appended after the existing chain, so it comes after
        // every element modifier already holds.
        return modifier.then(new s10(block));
    }

    public static void bindInputHint(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up to the root of the view hierarchy.
            ViewParent parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    public static final long shiftToUpper(long j) {
        // Moves the low 32 bits into the high 32 bits. Bits that were already high are shifted
        // out, and the low 32 bits become zero. For example, 0x1L becomes 0x1_0000_0000L.
        return j << 32;
    }

    public static final int toArgbInt(long j) {
        // Converts to sRGB first, so the upper 32 bits hold an ARGB int whatever space j was in.
        return (int) (Color.convert(j, ColorSpaces.Srgb) >>> 32);
    }

    public static final long argbToLong(int argb) {
        // The int is widened with sign extension before the shift, so the extended sign bits fall
        // off the top. For example, 0xFF000000 becomes 0xFF000000_00000000L. The low 6 bits are
        // zero, which is the layout that packColorFloats produces for sRGB.
        return (long) argb << 32;
    }

    public static long rgbToColor(int red, int green, int blue) {
        // Alpha is forced to 0xFF, and each channel is masked to 8 bits, so 256 becomes 0. For
        // example, (255, 128, 0) packs as 0xFFFF8000 before argbToLong shifts it up.
        return argbToLong((red & 255) << 16 | 0xff000000 | (green & 255) << 8 | blue & 255);
    }

    public static final long toSrgbIfNeeded(long j) {
        // The low 6 bits of a packed color hold its color space id. Ids up to 15 are returned
        // unchanged.
        int i = (int) (63 & j);
        if (i <= 15) {
            return j;
        }
        if (i == ColorSpaces.Unspecified.id) {
            // In this branch and the two flattening branches below, the result is the sRGB ARGB
            // int widened to long with sign extension. It is not shifted into the upper half.
            return toArgbInt(j);
        }
        // For Bt2020Hlg and Bt2020Pq this flattening happens only below API level 34. From 34 on they fall
        // through to the id rewrite at the end.
        if ((i == ColorSpaces.Bt2020Hlg.id || i == ColorSpaces.Bt2020Pq.id) && Build.VERSION.SDK_INT < 34) {
            return toArgbInt(j);
        }
        // For Oklab the flattening happens only below API level 36.
        if (i == ColorSpaces.Oklab.id && Build.VERSION.SDK_INT < 36) {
            return toArgbInt(j);
        }
        // ANDing with -64 clears the 6 id bits and keeps everything above them, and the id is
        // replaced by i - 1. For example, an id of 20 becomes 19 with the channel and alpha bits
        // untouched.
        return (j & (-64)) | (i - 1);
    }

    /**
     * Packs four floats into one long. The branch taken depends on colorSpace.isSrgb(). In the first
     * branch each channel is clamped to 0..1 and stored as a byte. In the second, each channel is
     * clamped to the space's own range via b(i)/a(i) and stored as a half float.
     */
    public static final long packColorFloats(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        if (colorSpace.isSrgb()) {
            if (alpha < 0.0f) {
                alpha = 0.0f;
            }
            // Clamped to 0..1, scaled to 255, and rounded by adding 0.5 before truncation. For
            // example, alpha 0.5 gives 128 and alpha 1.2 gives 255. Red, green and blue below
            // repeat the same clamp and rounding.
            int argb = (int) ((alpha > 1.0f ? 1.0f : alpha) * 255.0f + 0.5f) << 24;
            if (red < 0.0f) {
                red = 0.0f;
            }
            argb = argb | (int) ((red > 1.0f ? 1.0f : red) * 255.0f + 0.5f) << 16;
            if (green < 0.0f) {
                green = 0.0f;
            }
            argb = argb | (int) ((green > 1.0f ? 1.0f : green) * 255.0f + 0.5f) << 8;
            float clampedBlue = blue < 0.0f ? 0.0f : blue;
            // The combined int is widened with sign extension and shifted left by 32, so the low
            // 32 bits, color space id included, are zero.
            long packed = (long) (argb | (int) ((clampedBlue > 1.0f ? 1.0f : clampedBlue) * 255.0f + 0.5f)) << 32;
            return packed;
        }
        int colorSpaceId = colorSpace.id;
        // An id of -1 is reported through Validation.fail before packing; the id is written into the low 6
        // bits as given.
        if (colorSpaceId == -1) {
            Validation.fail("Unknown color space, please use a color space in ColorSpaces");
        }

        // Each component is clamped to the color space range and stored as a half float.
        float redMin = colorSpace.getMinValue(0);
        float redMax = colorSpace.getMaxValue(0);
        float redValue = red < redMin ? redMin : red;
        // Float-to-half conversion: sign, 8-bit exponent and 23-bit mantissa are split out of the
        // raw float bits and rebuilt as a 1-5-10 half. Clamping to the space's range happens
        // first, on the float.
        int redBits = Float.floatToRawIntBits(redValue > redMax ? redMax : redValue);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        int redHalfMantissa;
        int redHalf;
        // An exponent of 255 marks infinity or NaN. NaN keeps a nonzero half mantissa of 512,
        // infinity a zero mantissa, and both take the all-ones half exponent 31.
        if (redExponent == 255) {
            redHalfMantissa = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
        } else {
            // Subtracting 112 rebiases the exponent from the float bias of 127 to the half bias of
            // 15.
            redExponent -= 112;
            if (redExponent >= 31) {
                redHalfMantissa = 0;
                redExponent = 49;
                redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            } else if (redExponent <= 0) {
                // Exponents from -10 to 0 give a half subnormal: the implicit leading 1 is
                // restored with 0x800000, shifted right by 1 - exponent, rounded on bit 12, and
                // cut to 10 bits. Anything smaller flushes to a signed zero.
                if (redExponent >= -10) {
                    int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                    redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    redExponent = 0;
                } else {
                    redHalfMantissa = 0;
                    redExponent = 0;
                }
                redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            } else {
                // Normal range: the top 10 mantissa bits are kept. When bit 12 of the float is
                // set, 1 is added to the combined exponent and mantissa, so a mantissa carry rolls
                // into the exponent. For example, 1.0f (0x3F800000) has exponent 127 → 15 and
                // mantissa 0, giving 0x3C00.
                redHalfMantissa = redMantissa >> 13;
                if ((redBits & 0x1000) != 0) {
                    redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
                } else {
                    redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
                }
            }
        }
        short redShort = (short) redHalf;

        // Green repeats the red conversion step for step, using component 1's range from the color
        // space.
        float greenMin = colorSpace.getMinValue(1);
        float greenMax = colorSpace.getMaxValue(1);
        float greenValue = green < greenMin ? greenMin : green;
        int greenBits = Float.floatToRawIntBits(greenValue > greenMax ? greenMax : greenValue);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenHalfMantissa;
        int greenHalf;
        if (greenExponent == 255) {
            greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenHalfMantissa = 0;
                greenExponent = 49;
                greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                    greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    greenExponent = 0;
                } else {
                    greenHalfMantissa = 0;
                    greenExponent = 0;
                }
                greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            } else {
                greenHalfMantissa = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
                } else {
                    greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
                }
            }
        }
        short greenShort = (short) greenHalf;

        // Blue repeats the same conversion, using component 2's range.
        float blueMin = colorSpace.getMinValue(2);
        float blueMax = colorSpace.getMaxValue(2);
        float blueValue = blue < blueMin ? blueMin : blue;
        int blueBits = Float.floatToRawIntBits(blueValue > blueMax ? blueMax : blueValue);
        int blueSign = blueBits >>> 31;
        int blueExponent = blueBits >>> 23 & 0xff;
        int blueMantissa = blueBits & 0x7fffff;
        int blueHalfMantissa;
        int blueHalf;
        if (blueExponent == 255) {
            blueHalfMantissa = blueMantissa != 0 ? 512 : 0;
            blueExponent = 31;
            blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
        } else {
            blueExponent -= 112;
            if (blueExponent >= 31) {
                blueHalfMantissa = 0;
                blueExponent = 49;
                blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
            } else if (blueExponent <= 0) {
                if (blueExponent >= -10) {
                    int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
                    blueHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    blueExponent = 0;
                } else {
                    blueHalfMantissa = 0;
                    blueExponent = 0;
                }
                blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
            } else {
                blueHalfMantissa = blueMantissa >> 13;
                if ((blueBits & 0x1000) != 0) {
                    blueHalf = (blueExponent << 10 | blueHalfMantissa) + 1 | blueSign << 15;
                } else {
                    blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
                }
            }
        }
        short blueShort = (short) blueHalf;

        float clampedAlpha = alpha < 0.0f ? 0.0f : alpha;
        // Bit layout: red half in bits 48–63, green in 32–47, blue in 16–31, a 10-bit alpha in
        // bits 6–15, and the color space id in bits 0–5. Alpha is clamped to 0..1, scaled to 1023
        // and rounded, so 0.5 gives 512 and 1.0 gives 1023.
        long packed = colorSpaceId & 0x3fL | ((redShort & 0xffffL) << 48 | (greenShort & 0xffffL) << 32 | (0xffffL & blueShort) << 16
                | ((int) ((clampedAlpha > 1.0f ? 1.0f : clampedAlpha) * 1023.0f + 0.5f) & 0x3ffL) << 6);
        return packed;
    }

    /**
     * Same two layouts as packColorFloats, but no channel is clamped. In the sRGB branch, the
     * caller must pass channels already within 0..1. In the other branch, only alpha is clamped,
     * and no id check is made before the id is written.
     */
    public static final long packLinearColor(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        if (colorSpace.isSrgb()) {
            // Each channel is scaled to 255 with +0.5 rounding and shifted into its byte. The int
            // is then widened and moved into the upper 32 bits.
            return (long) ((int) (alpha * 255.0f + 0.5f) << 24 | (int) (red * 255.0f + 0.5f) << 16
                    | (int) (green * 255.0f + 0.5f) << 8 | (int) (255.0f * blue + 0.5f)) << 32;
        }

        // Each component is stored as a half float.
        int redBits = Float.floatToRawIntBits(red);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        int redHalfMantissa;
        int redHalf;
        if (redExponent == 255) {
            redHalfMantissa = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
        } else {
            redExponent -= 112;
            if (redExponent >= 31) {
                redExponent = 49;
                redHalfMantissa = 0;
                redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            } else if (redExponent <= 0) {
                if (redExponent >= -10) {
                    int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                    redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    redExponent = 0;
                } else {
                    redHalfMantissa = 0;
                    redExponent = 0;
                }
                redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            } else {
                redHalfMantissa = redMantissa >> 13;
                if ((redBits & 0x1000) != 0) {
                    redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
                } else {
                    redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
                }
            }
        }
        short redShort = (short) redHalf;

        int greenBits = Float.floatToRawIntBits(green);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenHalfMantissa;
        int greenHalf;
        if (greenExponent == 255) {
            greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenExponent = 49;
                greenHalfMantissa = 0;
                greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                    greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    greenExponent = 0;
                } else {
                    greenHalfMantissa = 0;
                    greenExponent = 0;
                }
                greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            } else {
                greenHalfMantissa = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
                } else {
                    greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
                }
            }
        }
        short greenShort = (short) greenHalf;

        int blueBits = Float.floatToRawIntBits(blue);
        int blueSign = blueBits >>> 31;
        int blueExponent = blueBits >>> 23 & 0xff;
        int blueMantissa = blueBits & 0x7fffff;
        int blueHalfMantissa;
        int blueHalf;
        if (blueExponent == 255) {
            blueHalfMantissa = blueMantissa != 0 ? 512 : 0;
            blueExponent = 31;
            blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
        } else {
            blueExponent -= 112;
            if (blueExponent >= 31) {
                blueExponent = 49;
                blueHalfMantissa = 0;
                blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
            } else if (blueExponent <= 0) {
                if (blueExponent >= -10) {
                    int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
                    blueHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    blueExponent = 0;
                } else {
                    blueHalfMantissa = 0;
                    blueExponent = 0;
                }
                blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
            } else {
                blueHalfMantissa = blueMantissa >> 13;
                if ((blueBits & 0x1000) != 0) {
                    blueHalf = (blueExponent << 10 | blueHalfMantissa) + 1 | blueSign << 15;
                } else {
                    blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
                }
            }
        }

        long packed = ((short) blueHalf & 0xffffL) << 16 | ((redShort & 0xffffL) << 48 | (greenShort & 0xffffL) << 32)
                | ((int) (Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f) & 0x3ffL) << 6 | colorSpace.id & 0x3fL;
        return packed;
    }

    public static final void LaunchedEffect(Function2 block, Composer composer, Object key) {
        CoroutineContext coroutineContext = composer.applyCoroutineContext;
        // The key goes to composer.f before composer.L is read. A true result or the empty marker
        // leads to a new r71.
        boolean changed = composer.f(key);
        Object objL = composer.L();
        // A new r71 is stored when the key changed or the slot still holds the empty marker;
        // otherwise the stored instance is kept.
        if (changed || objL == Composer.Empty) {
            objL = new r71(coroutineContext, block);
            composer.j0(objL);
        }
    }

    public static final void LaunchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        CoroutineContext coroutineContext = composer.applyCoroutineContext;
        // The non-short-circuit | sends both keys to composer.f even when the first already
        // returns true, so the same calls happen on every pass.
        boolean changed = composer.f(key1) | composer.f(key2);
        Object objL = composer.L();
        if (changed || objL == Composer.Empty) {
            objL = new r71(coroutineContext, block);
            composer.j0(objL);
        }
    }

    public static final void DisposableEffect(Object key, Function1 effect, Composer composer) {
        // Same pattern as LaunchedEffect, but the stored object is a dd0 built from effect, with
        // no coroutine context.
        boolean changed = composer.f(key);
        Object objL = composer.L();
        if (changed || objL == Composer.Empty) {
            objL = new dd0(effect);
            composer.j0(objL);
        }
    }

    public static final void DisposableEffect(Object[] keys, Function1 effect, Composer composer) {
        // The keys are copied first, and the copy's length goes to composer.d before any key. The
        // |= in the loop does not short-circuit, so every key reaches composer.f on every pass,
        // even after one has already reported true. An empty array still makes the composer.d
        // call.
        Object[] keysCopy = Arrays.copyOf(keys, keys.length);
        boolean changed = composer.d(keysCopy.length);
        for (Object obj : keysCopy) {
            changed |= composer.f(obj);
        }
        Object objL = composer.L();
        if (changed || objL == Composer.Empty) {
            composer.j0(new dd0(effect));
        }
    }

    public static final void DisposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        // The | operator again makes sure both keys reach composer.f.
        boolean changed = composer.f(key1) | composer.f(key2);
        Object objL = composer.L();
        if (changed || objL == Composer.Empty) {
            objL = new dd0(effect);
            composer.j0(objL);
        }
    }

    public static final void SideEffect(Function0 callback, Composer composer) {
        // The callback is recorded as a SideEffect operation in the pending change list and is not
        // run here. setObject gets only the operations stack and an index, so it fills argument 0
        // of the most recently pushed operation. The push must come first.
        Operations operations = composer.changeListWriter.changeList.operations;
        operations.push(Operation.SideEffect);
        Operations.WriteScope.setObject(operations, 0, callback);
    }

    /**
     * Values in Oklab, CieXyz or CieLab are converted to sRGB first, so toSrgbIfNeeded always sees
     * a space it can flatten or pass through.
     */
    public static final long toSrgbClamped(long j) {
        int i = (int) (63 & j);
        // Any other id goes straight to toSrgbIfNeeded unconverted.
        if (i != ColorSpaces.Oklab.id && i != ColorSpaces.CieXyz.id && i != ColorSpaces.CieLab.id) {
            return toSrgbIfNeeded(j);
        }
        return toSrgbIfNeeded(Color.convert(j, ColorSpaces.Srgb));
    }

    public static final CharSequence truncateText(CharSequence charSequence) {
        // Text of 5000 chars or fewer is returned as the same instance.
        if (charSequence.length() <= 5000) {
            return charSequence;
        }
        // When chars 4999 and 5000 form a surrogate pair, the cut point moves back to 4999 so the
        // pair is not split. For example, a 6000-char text with a pair there goes to cz2.K with
        // 4999. Otherwise the cut point is 5000.
        return Character.isHighSurrogate(charSequence.charAt(4999)) && Character.isLowSurrogate(charSequence.charAt(5000)) ? cz2.K(charSequence, 4999) : cz2.K(charSequence, 5000);
    }

    public static final Modifier withModifierElement(Modifier modifier, fl3 element) {
        // The q11 element wrapping element is appended after the existing chain.
        return modifier.then(new q11(element));
    }

    /**
     * Both colors are converted to Oklab before mixing, so the blend happens in that space and not
     * in each input's own space.
     */
    public static final long interpolateColor(long start, long stop, float fraction) {
        Oklab colorSpace = ColorSpaces.Oklab;
        long startConverted = Color.convert(start, colorSpace);
        long stopConverted = Color.convert(stop, colorSpace);
        float startAlpha = Color.getAlpha(startConverted);
        float startRed = Color.getRed(startConverted);
        float startGreen = Color.getGreen(startConverted);
        float startBlue = Color.getBlue(startConverted);
        float stopAlpha = Color.getAlpha(stopConverted);
        float stopRed = Color.getRed(stopConverted);
        float stopGreen = Color.getGreen(stopConverted);
        float stopBlue = Color.getBlue(stopConverted);
        // The fraction is clamped to 0..1, so 1.5 yields stop's Oklab values and -0.2 yields
        // start's. A NaN fraction fails both tests and passes through unchanged.
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        // Each channel, alpha included, goes through lerp with the clamped fraction. The result is
        // packed in Oklab, then converted to stop's color space.
        return Color.convert(packLinearColor(MathHelpersKt.lerp(startRed, stopRed, fraction), MathHelpersKt.lerp(startGreen, stopGreen, fraction),
                MathHelpersKt.lerp(startBlue, stopBlue, fraction), MathHelpersKt.lerp(startAlpha, stopAlpha, fraction), colorSpace), Color.getColorSpace(stop));
    }

    /**
     * Treats the input as L* with a and b both zero, so the result is always an opaque grey.
     * Unlike lstarToArgb, no endpoint shortcut is taken, and the linear segment for x and z uses
     * lstar/903.296 directly. For example, L* = 100 gives x = y = z = 1, so X = 95.047, Y = 100
     * and Z = 108.883. The red row then gives ≈ 308.08 − 153.77 − 54.32 ≈ 100, which becomes 255.
     */
    public static int labToArgb(double lstar) {
        double fy = (lstar + 16.0d) / 116.0d;
        double y = lstar > 8.0d ? fy * fy * fy : lstar / 903.2962962962963d;
        double cubed = fy * fy * fy;
        boolean aboveEpsilon = cubed > 0.008856451679035631d;
        double x = aboveEpsilon ? cubed : lstar / 903.2962962962963d;
        double z = aboveEpsilon ? cubed : lstar / 903.2962962962963d;
        float[] whitePoint = d65WhitePoint;
        double scaledX = x * whitePoint[0];
        double scaledY = y * whitePoint[1];
        double scaledZ = z * whitePoint[2];
        double[][] matrix = xyzToSrgbMatrix;
        double[] redRow = matrix[0];
        // Each linear channel is its matrix row dotted with the scaled (X, Y, Z), accumulated one
        // term at a time. The green and blue rows follow the same steps.
        double red = redRow[0] * scaledX;
        red = redRow[1] * scaledY + red;
        red = redRow[2] * scaledZ + red;
        double[] greenRow = matrix[1];
        double green = greenRow[0] * scaledX;
        green = greenRow[1] * scaledY + green;
        green = greenRow[2] * scaledZ + green;
        double[] blueRow = matrix[2];
        double blue = blueRow[0] * scaledX;
        blue = blueRow[1] * scaledY + blue;
        blue = blueRow[2] * scaledZ + blue;
        // Each channel goes through linearToSrgbByte, which already clamps to 0..255, and alpha is
        // forced to 0xFF.
        return (linearToSrgbByte(red) & 255) << 16 | 0xff000000 | (linearToSrgbByte(green) & 255) << 8 | linearToSrgbByte(blue) & 255;
    }

    public static final void ShowInfoCard(Modifier modifier, String text, String title, Composer composer, int changed) {
        // getClass() on a null text or title throws NullPointerException before any composer call.
        text.getClass();
        title.getClass();
        composer.a0(245919134);
        // Each parameter owns a 3-bit slot: modifier at bits 1–3, text at bits 4–6, title at bits
        // 7–9. Mask 147 keeps bit 0 and the low bit of each slot. The result equals 146 only when
        // every composer.f call returned false (2, 16 and 128) and changed adds no other masked
        // bits.
        int dirty = (composer.f(modifier) ? 4 : 2) | changed | (composer.f(text) ? 32 : 16) | (composer.f(title) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            // Passing ba2.b in the title position means no separate title lambda is remembered
            // here. Adding 432 sets both bits of the title slot (48) and the body slot (384) in
            // ShowCardContent's changed value, so its (changed & 48) and (changed & 384) tests are
            // non-zero and composer.i is not called for those two.
            ShowCardContent(modifier, ba2.b, ComposableLambdaKt.rememberComposableLambda(1321248204, new CardBodyLambda(text, title, (byte) 1), composer), composer, (dirty & 14) | 432);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The stored d90 carries every argument plus changed. Selector 1 distinguishes it from
            // the one that ShowTitledInfoCard stores with 0.
            scope.d = new d90(modifier, text, title, changed, (byte) 1);
        }
    }

    public static final void ShowTitledInfoCard(Modifier modifier, String text, String title, Composer composer, int changed) {
        text.getClass();
        title.getClass();
        composer.a0(1368280309);
        int dirty = (composer.f(modifier) ? 4 : 2) | changed | (composer.f(text) ? 32 : 16) | (composer.f(title) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            // Same as ShowInfoCard, except that title gets its own remembered lambda and passes
            // through CardTitleLambda. Both lambdas capture title.
            ShowCardContent(modifier, ComposableLambdaKt.rememberComposableLambda(2042436911, new CardTitleLambda(title, (byte) 0), composer), ComposableLambdaKt.rememberComposableLambda(1045954951, new CardBodyLambda(text, title, (byte) 0), composer), composer,
                    (dirty & 14) | 432);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new d90(modifier, text, title, changed, (byte) 0);
        }
    }

    public static final void Box(ElementModifier state, l5 alignment, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        composer.a0(227045628);
        int dirty = (composer.f(state) ? 4 : 2) | changed;
        // Bit 1 of defaults marks alignment as defaulted. Its slot is then filled with 48 without
        // consulting composer, and l5.c replaces alignment inside the body.
        int alignmentDefault = defaults & 2;
        if (alignmentDefault != 0) {
            dirty = dirty | 48;
        } else {
            dirty = dirty | (composer.f(alignment) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(content) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.A()) {
            composer.R();
        } else {
            if (alignmentDefault != 0) {
                alignment = l5.c;
            }
            composer.Z(1849434622);
            Object objL = composer.L();
            // nn.l is stored only when the slot is empty. Later passes read the same object back
            // and use it as the node constructor.
            if (objL == Composer.Empty) {
                objL = nn.l;
                composer.j0(objL);
            }
            KFunction factory = (KFunction) objL;
            composer.q(false);
            Function0 constructor = (Function0) factory;
            composer.Z(-683746039);
            // The expression reduces to (dirty & 896) | 6. Shifting right by 6 and masking with 14
            // below moves content's slot from bits 7–9 down to bits 1–3. For example, 256 becomes
            // 4.
            int contentChanged = (dirty & 896 | 6) & 896 | 6;
            composer.Z(-548224868);
            // The applier must be Glance's Applier; otherwise invalidApplier() runs and the method throws.
            if (!(composer.applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.W();
            if (composer.inserting) {
                composer.l(constructor);
            } else {
                composer.m0();
            }
            // state and alignment each go into the node through their own ka setter, before
            // content runs.
            Updater.set(new ka((byte) 10), composer, state);
            Updater.set(new ka((byte) 11), composer, alignment);
            content.invoke(composer, (contentChanged >> 6) & 14);
            composer.q(true);
            composer.q(false);
            composer.q(false);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object gets the alignment as passed or as replaced by l5.c.
            scope.d = new mn(state, alignment, content, changed, defaults);
        }
    }

    public static final void ShowCardContent(Modifier modifier, ComposableLambdaImpl title, ComposableLambdaImpl body, Composer composer, int changed) {
        int dirty;
        composer.a0(-1311878541);
        // The modifier slot is left as changed gives it when those bits are already set. title and
        // body follow the same rule for their slots.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(body) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            // The card modifier is built from fillMaxWidth and a 12-unit rounded corner shape, then the caller's
            // modifier is appended after them.
            Modifier cardModifier = ClipKt.clip(SizeKt.FillWholeMaxWidth, RoundedCornerShapeKt.RoundedCornerShape(12.0f)).then(modifier);
            CompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
            // The border is a 1-unit solid stroke in the scheme's outlineVariant, and the card's
            // container color is the scheme's surfaceContainerLowest. Both are read from the same
            // LocalColorScheme.
            long borderColor = ((ColorScheme) composer.consume(colorSchemeLocal)).outlineVariant;
            BorderStroke border = new BorderStroke(1.0f, new SolidColor(borderColor));
            // The title and body lambdas are wrapped together in one remembered CardContentLambda,
            // which Card receives as its content.
            CardKt.Card(cardModifier, null, CardDefaults.cardColors(((ColorScheme) composer.consume(colorSchemeLocal)).surfaceContainerLowest, composer), null, border,
                    ComposableLambdaKt.rememberComposableLambda(837686757, new CardContentLambda(title, body, (byte) 0), composer),
                    composer, 196608, 10);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new d8(modifier, title, body, changed);
        }
    }

    public static final void IconButtonImpl(int changed, Function0 onClick, Function2 content, Composer composer, IconButtonColors colors, Modifier modifier, Shape shape, boolean enabled) {
        int dirty;
        composer.a0(-1134296466);
        // Seven slots are filled: modifier, onClick, enabled, shape, colors, an always-null
        // argument, and content. The test at 906 uses mask 599187, which keeps bit 0 plus the low
        // bit of each of the seven slots. 599186 is the value when every slot reports "unchanged".
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(onClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(shape) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(colors) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.f(null) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.i(content) ? 1048576 : 524288;
        }
        if (composer.O(dirty & 1, (599187 & dirty) != 599186)) {
            composer.Y(977045485);
            Object objL = composer.L();
            // The interaction source is created once and stored. Later passes read back the same instance, so its
            // state survives between calls.
            if (objL == Composer.Empty) {
                objL = new MutableInteractionSource();
                composer.j0(objL);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) objL;
            composer.q(false);
            // The modifier chain is applied in order: minimum interactive size, fixed size, clip
            // to shape, background, clickable, then ba2.r around the whole. Clipping comes before
            // the background, so the container color stays inside shape.
            Modifier sizedModifier = modifier.then(MinimumInteractiveModifier.INSTANCE);
            float padding = y31.z;
            // The width is y31.A plus twice the padding and the height is 40.0f, both passed
            // through sz.d and read back through DpSize.
            long minSize = sz.d(y31.A + (padding + padding), 40.0f);
            Modifier clickableModifier = ba2.r(ClickableKt.clickable(BackgroundKt.background(ClipKt.clip(SizeKt.size(sizedModifier, DpSize.getWidth(minSize),
                    DpSize.getHeight(minSize)), shape), enabled ? colors.containerColor : colors.disabledContainerColor, shape), interactionSource,
                    RippleKt.ripple(0.0f, 7, 0L, false), enabled, new Role(0), onClick, 8));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false);
            int compositeKey = ComposablesKt.getCurrentCompositeKeyHash(composer);
            PersistentCompositionLocalMap localMap = composer.currentLocals();
            Modifier materialized = ComposedModifierKt.materialize(composer, clickableModifier);
            vy.c.getClass();
            composer.c0();
            if (composer.inserting) {
                composer.l(s81.W);
            } else {
                composer.m0();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap);
            Function2 setCompositeKey = ComposeUiNode.SetCompositeKeyHash;
            // The composite key hash is written only while inserting or when it differs from the
            // remembered value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                yx1.q(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Updater.set(ComposeUiNode.SetModifier, composer, materialized);
            // Content color follows enabled in the same way the container color does above.
            long contentColor = enabled ? colors.contentColor : colors.disabledContentColor;
            // dirty >> 15 & 112 moves content's slot (bits 19–21) into the second slot (bits 4–6),
            // which is where CompositionLocalProvider takes its content. The added 8 fills the
            // first slot.
            CompositionLocalKt.CompositionLocalProvider(ContentColorKt.LocalContentColor.provides(new Color(contentColor)), content, composer, dirty >> 15 & 112 | 8);
            composer.q(true);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new qy0(modifier, onClick, enabled, shape, colors, content, changed);
        }
    }

    public static final void ShowDeviceIcon(int changed, Composer composer, Modifier modifier, String str) {
        composer.a0(2117507048);
        // Only str goes to composer.f. Modifier's slot bits come from changed alone, and mask 19
        // checks bit 0 plus the low bits of the modifier and str slots.
        int dirty = (composer.f(str) ? 32 : 16) | changed;
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            // A switch on a null str throws NullPointerException. Matching is exact and
            // case-sensitive. One listed model string picks the speaker icon, fourteen pick the
            // earbuds icon, and the rest, plus the default, pick headphones.
            switch (str) {
                case "SoundcoreDevelopment":
                    composer.Y(-890177088);
                    // The icon functions get changed = 6. Since 6 & 3 equals 2, their (changed &
                    // 3) != 2 test is false, and their changed & 1 is 0.
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3004":
                    composer.Y(-890216544);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3027":
                    composer.Y(-890214848);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3028":
                    composer.Y(-890213152);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3029":
                    composer.Y(-890211456);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3030":
                    composer.Y(-890209760);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3031":
                    composer.Y(-890208064);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3033":
                    composer.Y(-890206368);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3035":
                    composer.Y(-890204672);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3040":
                    composer.Y(-890202976);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3116":
                    composer.Y(-890201283);
                    ShowSpeakerIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3926":
                    composer.Y(-890199683);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3930":
                    composer.Y(-890198083);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3931":
                    composer.Y(-890196483);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3933":
                    composer.Y(-890194883);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3935":
                    composer.Y(-890193283);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3936":
                    composer.Y(-890191683);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3939":
                    composer.Y(-890190083);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3945":
                    composer.Y(-890188483);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3947":
                    composer.Y(-890186883);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3948":
                    composer.Y(-890185283);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3949":
                    composer.Y(-890183683);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3951":
                    composer.Y(-890182083);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3955":
                    composer.Y(-890180483);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                case "SoundcoreA3959":
                    composer.Y(-890178883);
                    ShowEarbudsIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
                // Any unlisted string gets the headphones icon under its own group key.
                default:
                    composer.Y(-890175776);
                    ShowHeadphonesIcon(modifier, composer, 6);
                    composer.q(false);
                    break;
            }
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new qh(modifier, str, changed);
        }
    }

    public static final void IconButton(int changed, Function0 onClick, Function2 content, Composer composer, IconButtonColors colors, Modifier modifier, Shape shape, boolean enabled) {
        composer.a0(1413012038);
        // Only onClick's slot, at bits 1–3, depends on composer. Every other slot comes from the
        // constant 0x165b0.
        int dirty = ((changed & 6) == 0 ? changed | (composer.i(onClick) ? 4 : 2) : changed) | 0x165b0;
        Shape resolvedShape;
        Modifier resolvedModifier;
        IconButtonColors resolvedColors;
        if (composer.O(dirty & 1, (599187 & dirty) != 599186)) {
            composer.T();
            int filtered;
            // When bit 0 of changed is set and composer.y() returns false, the caller's colors,
            // modifier and shape are kept. Otherwise all of them are replaced by defaults and
            // enabled is forced to true.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                // ~0x71c00 clears bits 10–12 and 16–18 and keeps the onClick slot that is
                // forwarded below.
                filtered = dirty & ~0x71c00;
                resolvedColors = colors;
                resolvedModifier = modifier;
                resolvedShape = shape;
            } else {
                // The current LocalContentColor is read on every pass, so the returned colors
                // follow the surrounding content color even though the base set is cached.
                long contentColor = ((Color) composer.consume(ContentColorKt.LocalContentColor)).value;
                ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme);
                resolvedColors = colorScheme.defaultIconButtonColorsCached;
                // The color set is built once per ColorScheme and cached there. Later calls
                // compare its content color against the current one below.
                if (resolvedColors == null) {
                    long transparent = Color.Transparent;
                    // The first cached set has transparent enabled and disabled containers, the
                    // current content color, and that color at disabledAlpha for disabled content.
                    resolvedColors = new IconButtonColors(transparent, contentColor, transparent, Color.copy(contentColor, disabledAlpha));
                    colorScheme.defaultIconButtonColorsCached = resolvedColors;
                }
                long currentContentColor = resolvedColors.contentColor;
                // New IconButtonColors are built only when the cached content color differs, according
                // to Color.equals. The cached set is left untouched.
                if (!Color.equals(currentContentColor, contentColor)) {
                    long disabledContentColor = Color.copy(contentColor, disabledAlpha);
                    long containerColor = resolvedColors.containerColor;
                    long disabledContainerColor = resolvedColors.disabledContainerColor;
                    // A color value equal to 16 keeps the cached one; the same rule applies to the
                    // disabled content color against resolvedColors.disabledContentColor.
                    long newContentColor = contentColor == 16L ? currentContentColor : contentColor;
                    long newDisabledContentColor = disabledContentColor == 16L ? resolvedColors.disabledContentColor : disabledContentColor;
                    resolvedColors = new IconButtonColors(containerColor, newContentColor, disabledContainerColor, newDisabledContentColor);
                }
                // The default shape comes from the theme's shapes through the y31.y key, and the
                // modifier defaults to EmptyModifier.
                resolvedShape = ShapesKt.getValue(y31.y, composer);
                filtered = dirty & ~0x71c00;
                resolvedModifier = EmptyModifier.INSTANCE;
                enabled = true;
            }
            composer.r();
            // filtered << 3 & 0x70 moves the onClick slot from bits 1..3 to bits 4..6, which is
            // onClick's slot in IconButtonImpl.
            IconButtonImpl(filtered << 3 & 0x70 | 0x1b0186, onClick, content, composer, resolvedColors, resolvedModifier, resolvedShape, enabled);
        } else {
            composer.R();
            resolvedColors = colors;
            resolvedModifier = modifier;
            resolvedShape = shape;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object stores the resolved values, so a restart reuses the defaults
            // picked on this pass along with enabled as possibly forced to true.
            scope.d = new qy0(onClick, resolvedModifier, enabled, resolvedColors, resolvedShape, content, changed);
        }
    }

    public static final void ShowEarbudsIcon(Modifier modifier, Composer composer, int changed) {
        composer.a0(-1028302968);
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            // A drawable resource is loaded as a painter and paired with a localized string
            // resource, which it receives as its description. The modifier passes through as
            // given. The other two icon functions differ only in their resources, keys and restart
            // selector.
            uy0.a(sz.z(com.dordalin.openscq30.R.drawable.earbuds_2_24px, composer),
                    sv2.n(com.dordalin.openscq30.R.string.earbuds, composer), modifier, 0L, composer, 392, 8);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ln(modifier, changed, (byte) 2);
        }
    }

    public static final void ShowHeadphonesIcon(Modifier modifier, Composer composer, int changed) {
        composer.a0(105885585);
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            uy0.a(sz.z(com.dordalin.openscq30.R.drawable.headphones_24px, composer),
                    sv2.n(com.dordalin.openscq30.R.string.headphones, composer), modifier, 0L, composer, 392, 8);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ln(modifier, changed, (byte) 3);
        }
    }

    public static final void ShowSpeakerIcon(Modifier modifier, Composer composer, int changed) {
        composer.a0(-167633713);
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            uy0.a(sz.z(com.dordalin.openscq30.R.drawable.speaker_24px, composer),
                    sv2.n(com.dordalin.openscq30.R.string.audio_speaker, composer), modifier, 0L, composer, 392, 8);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ln(modifier, changed, (byte) 1);
        }
    }

    public static final void ShowSectionHeader(Modifier modifier, String str, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        int dirty;
        str.getClass();
        composer.a0(-638374728);
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier = modifier;
        // A defaulted modifier fills its slot with 6. The empty modifier is substituted only when the body
        // runs, and it is that resolved modifier the scope stores.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(str) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(content) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            if (modifierDefault != 0) {
                resolvedModifier = EmptyModifier.INSTANCE;
            }
            // The row fills the available width before the caller's modifier is applied.
            Modifier rowModifier = SizeKt.FillWholeMaxWidth.then(resolvedModifier);
            Alignment verticalAlignment = Alignment.CenterVertically;
            qe2 rowPolicy = pe2.a(nj1.f, verticalAlignment, composer, 54);
            // The key is taken from composer.compoundKey and later written through SetCompositeKeyHash; the inner box takes
            // its own key the same way after the row is opened.
            int compositeKey = Long.hashCode(composer.compoundKey);
            PersistentCompositionLocalMap localMap = composer.currentLocals();
            Modifier materialized = ComposedModifierKt.materialize(composer, rowModifier);
            vy.c.getClass();
            composer.c0();
            boolean inserting = composer.inserting;
            se0 nodeFactory = s81.W;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(setLocalMap, composer, localMap);
            Integer keyValue = compositeKey;
            Function2 setCompositeKey = ComposeUiNode.SetCompositeKeyHash;
            // The row writes its composite key hash unconditionally through Updater.set and then
            // calls Updater.reconcile. The inner box uses yx1.r for the same step.
            Updater.set(setCompositeKey, composer, keyValue);
            Updater.reconcile(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            Updater.set(setModifier, composer, materialized);
            // dirty >> 3 & 14 moves str's slot (bits 4–6) into the first slot of the text call.
            b73.b(str, new ma1(1.0f, true), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, dirty >> 3 & 14, 262140);
            // The text and the inner box are both built with a 1.0f, true argument of the same
            // type, and the box aligns content to CenterEnd. Content therefore sits at the row's
            // trailing edge.
            ma1 boxModifier = new ma1(1.0f, true);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.CenterEnd, false);
            int compositeKey2 = Long.hashCode(composer.compoundKey);
            PersistentCompositionLocalMap localMap2 = composer.currentLocals();
            Modifier materialized2 = ComposedModifierKt.materialize(composer, boxModifier);
            composer.c0();
            if (composer.inserting) {
                composer.l(nodeFactory);
            } else {
                composer.m0();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocalMap, composer, localMap2);
            yx1.r(compositeKey2, composer, setCompositeKey, composer);
            Updater.set(setModifier, composer, materialized2);
            // dirty >> 6 & 14 moves content's slot (bits 7–9) into the first slot, which is what
            // content.invoke receives.
            content.invoke(composer, dirty >> 6 & 14);
            composer.q(true);
            composer.q(true);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new m71(resolvedModifier, str, content, changed, defaults);
        }
    }

    public static final void FilledIconButtonImpl(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors, ComposableLambdaImpl content, Composer composer, int changed) {
        int dirty;
        composer.a0(-171935091);
        // Eight slots are filled: onClick, modifier, enabled, shape, colors, two always-null
        // arguments, and content. Mask 0x492493 keeps bit 0 plus the low bit of each slot, and
        // 4793490 (0x492492) is the all-unchanged value.
        if ((changed & 6) == 0) {
            dirty = (composer.i(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(shape) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(colors) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.f(null) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.f(null) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.i(content) ? 8388608 : 4194304;
        }
        if (composer.O(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Object objL = composer.L();
            // The kb0 semantics block is created once and stored. Later passes hand the same
            // function object to semantics.
            if (objL == Composer.Empty) {
                objL = new kb0((byte) 18);
                composer.j0(objL);
            }
            Modifier semanticsModifier = SemanticsModifierKt.semantics(modifier, false, (Function1) objL);
            long containerColor = enabled ? colors.containerColor : colors.disabledContainerColor;
            long contentColor = enabled ? colors.contentColor : colors.disabledContentColor;
            // The content is wrapped in a remembered ContentLambda, and it is the wrapper that
            // v03.b receives.
            ComposableLambdaImpl wrappedContent = ComposableLambdaKt.rememberComposableLambda(669231714, new ContentLambda(content, (byte) 0), composer);
            // dirty & 0x1f8e keeps the onClick, enabled and shape slots, but not modifier's slot,
            // since a semantics-wrapped modifier is passed instead. dirty << 9 moves the two null
            // slots up by three slots, into bits 25–30.
            int shifted = dirty << 9;
            v03.b(onClick, semanticsModifier, enabled, shape, containerColor, contentColor, 0.0f, 0.0f, null, wrappedContent, composer,
                    shifted & 0x70000000 | (dirty & 0x1f8e | shifted & 0xe000000), 192);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new py0(onClick, modifier, enabled, shape, colors, content, changed, (byte) 1);
        }
    }

    public static final void FilledIconButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors, ComposableLambdaImpl content, Composer composer, int changed) {
        composer.a0(947208840);
        // Only onClick's slot consults composer; the constant 0x325b0 supplies the rest.
        int dirty = ((changed & 6) == 0 ? changed | (composer.i(onClick) ? 4 : 2) : changed) | 0x325b0;
        Shape resolvedShape;
        IconButtonColors resolvedColors;
        Modifier resolvedModifier;
        if (composer.O(dirty & 1, (599187 & dirty) != 599186)) {
            composer.T();
            int filtered;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                resolvedShape = shape;
                resolvedColors = colors;
                // ~0xfc00 clears bits 10–15, which are the shape and colors slots.
                filtered = dirty & ~0xfc00;
                resolvedModifier = modifier;
            } else {
                resolvedShape = ShapesKt.getValue(y31.y, composer);
                ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme);
                // The default colors are built once per ColorScheme and cached there.
                resolvedColors = colorScheme.defaultFilledIconButtonColorsCached;
                if (resolvedColors == null) {
                    // The disabled container and content colors are the token colors with their
                    // token opacities applied through Color.copy. The whole set is cached on the
                    // ColorScheme.
                    resolvedColors = new IconButtonColors(ColorSchemeKt.fromToken(colorScheme, FilledIconButtonTokens.ContainerColor),
                            ColorSchemeKt.fromToken(colorScheme, FilledIconButtonTokens.ContentColor),
                            Color.copy(ColorSchemeKt.fromToken(colorScheme, FilledIconButtonTokens.DisabledContainerColor), FilledIconButtonTokens.DisabledContainerOpacity),
                            Color.copy(ColorSchemeKt.fromToken(colorScheme, FilledIconButtonTokens.DisabledContentColor), FilledIconButtonTokens.DisabledContentOpacity));
                    colorScheme.defaultFilledIconButtonColorsCached = resolvedColors;
                }
                filtered = dirty & ~0xfc00;
                resolvedModifier = EmptyModifier.INSTANCE;
                // In the default branch the caller's enabled is replaced by true, along with
                // shape, colors and modifier.
                enabled = true;
            }
            composer.r();
            // filtered & 0xe keeps the onClick slot, which sits at the same position in
            // FilledIconButtonImpl.
            FilledIconButtonImpl(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, content, composer, 0xdb01b0 | filtered & 0xe);
        } else {
            composer.R();
            resolvedModifier = modifier;
            resolvedShape = shape;
            resolvedColors = colors;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new py0(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, content, changed, (byte) 0);
        }
    }

    public static final void ShowSwitchRow(Modifier modifier, String text, String title, String detail, boolean checked, Composer composer, int changed, int defaults) {
        int dirty;
        text.getClass();
        title.getClass();
        detail.getClass();
        composer.a0(155351789);
        int modifierDefault = defaults & 1;
        // When bit 0 of defaults is set, the modifier slot is marked 6 without consulting
        // composer, and the empty modifier replaces the modifier below.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            // Unlike ShowSectionHeader, a non-defaulted modifier always goes to composer.f, even
            // when changed already fills its slot.
            dirty = changed | (composer.f(modifier) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(title) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(detail) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.h(checked) ? 16384 : 8192;
        }
        // Mask 9363 keeps bit 0 plus the low bit of five slots: modifier, text, title, detail and
        // checked. 9362 is the all-unchanged value.
        if (composer.O(dirty & 1, (dirty & 9363) != 9362)) {
            if (modifierDefault != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            // The title goes through a remembered CardTitleLambda, and text, detail and checked go
            // through a remembered SwitchRowBodyLambda. Both then reach ShowCardContent with 432,
            // so their slots there are filled without further composer checks.
            ShowCardContent(modifier, ComposableLambdaKt.rememberComposableLambda(1615697703, new CardTitleLambda(title, (byte) 1), composer), ComposableLambdaKt.rememberComposableLambda(-1257976961, new SwitchRowBodyLambda(text, detail, checked), composer), composer, (dirty & 14) | 432);
        } else {
            composer.R();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // If the body ran with a defaulted modifier, the stored modifier is the EmptyModifier
            // substituted above. On the other branch it is the argument as passed.
            scope.d = new g90(modifier, text, title, detail, checked, changed, defaults);
        }
    }

    /**
     * A non-null indication is passed into SelectableElement; otherwise it receives null for it.
     */
    public static final Modifier selectable(Modifier modifier, boolean z, MutableInteractionSource interactionSource, Indication indication, boolean enabled, Role role, Function0 onClick) {
        Modifier element;
        if (indication != null) {
            element = new SelectableElement(z, interactionSource, indication, enabled, role, onClick);
        } else if (indication == null) {
            element = new SelectableElement(z, interactionSource, null, enabled, role, onClick);
        } else {
            Modifier empty = EmptyModifier.INSTANCE;
            element = interactionSource != null ? IndicationKt.indication(empty, interactionSource, indication).then(new SelectableElement(z, interactionSource, null, enabled, role, onClick))
                    : ComposedModifierKt.composed(empty, new xk2(indication, z, enabled, role, onClick));
        }
        return modifier.then(element);
    }

    public static float srgbChannelToLinear(int component) {
        // The inverse of linearToSrgbByte for one 0..255 component. Values at or below 0.04045 use
        // the linear segment, and the rest use the 2.4 power curve. The result is scaled to
        // 0..100. For example, 255 gives 100 and 10 gives 10/255/12.92 × 100 ≈ 0.30.
        float normalized = component / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }
}
