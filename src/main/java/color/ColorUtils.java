/*
 * Holds the fixed matrices and white point that Cam16 uses, lightness and sRGB helpers, and a
 * small mapping between enum numbers. The same class also implements several interface callbacks:
 * a log line for an acknowledged purchase, a factory for a splitter iterator, a codec ranking and
 * a call forwarded to np1. Its static fields are built once when the class loads, and they include
 * three separate instances.
 */
package color;

import android.graphics.Color;
import android.util.Log;

import java.util.Iterator;
import java.util.regex.Pattern;

import f0.a_2;

import app.graph.ci0;
import app.graph.cj2;
import app.graph.cs1;
import app.graph.fp0;
import app.graph.gs1;
import app.graph.nj2;
import app.graph.np1;
import app.graph.o51;
import app.graph.oj2;
import app.graph.y70;
import app.graph.zo0;

import u2.i1_2;

public final class ColorUtils implements m2.b_2, y70, fp0, nj2, gs1 {
    /**
     * Row-major: each output component is one row dotted with the input vector, as Cam16 applies
     * it, and coneToXyz is its inverse.
     */
    public static final float[][] xyzToCone = new float[][]{{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f,
            0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] coneToXyz = new float[][]{{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f,
            0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};
    public static final float[] whitePointD65 = new float[]{95.047f, 100.0f, 108.883f};
    /**
     * Maps linear sRGB on the 0..100 scale produced by linearizeChannel to XYZ; the middle row
     * gives Y.
     */
    public static final float[][] srgbToXyz = new float[][]{{0.41233894f, 0.35762063f, 0.18051042f}, {0.2126f, 0.7152f,
            0.0722f}, {0.01932141f, 0.11916382f, 0.9503448f}};
    public static final int[] animatedStateListDrawableAttrs = {android.R.attr.dither, android.R.attr.visible,
            android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration};
    public static final int[] animatedStateListItemAttrs = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] animatedStateListTransitionAttrs = {android.R.attr.drawable, android.R.attr.toId,
            android.R.attr.fromId, android.R.attr.reversible};
    /**
     * instance, sharedInstance and defaultInstance are three distinct objects, so identity
     * comparisons between them fail.
     */
    public static final ColorUtils instance = new ColorUtils();
    public static final ci0 defaultHandler = new ci0(0);
    public static final ColorUtils sharedInstance = new ColorUtils();
    public static final zo0 defaultListener = new zo0(1);
    public static final byte[] emptyBytes = new byte[0];
    public static final ColorUtils defaultInstance = new ColorUtils();

    public ColorUtils() {}

    public ColorUtils(int i) {}

    @Override
    public void c() {
        Log.d("purchase", "Purchase Acknowledged");
    }

    /**
     * Inputs below 1 return black and inputs above 99 return white. Otherwise Y and the equal X
     * and Z ratios come from fy, and each is scaled by the white point so the color stays neutral;
     * e.g. L* = 50 gives fy = 66 / 116 ≈ 0.569 and y ≈ 18.42, the same value yFromDefaultLstar
     * returns.
     */
    public static int grayscaleFromLstar(float lstar) {
        if (lstar < 1.0f) {
            return Color.BLACK;
        }
        if (lstar > 99.0f) {
            return Color.WHITE;
        }

        float fy = (lstar + 16.0f) / 116.0f;
        float z, x, y;
        y = (lstar > 8.0f) ? fy * fy * fy : lstar / 903.2963f;
        x = z = (fy * fy * fy > 0.008856452f) ? fy * fy * fy : (116.0f * fy - 16.0f) / 903.2963f;


        float[] whitePoint = whitePointD65;
        x *= whitePoint[0];
        y *= whitePoint[1];
        z *= whitePoint[2];
        return a_2.a(x, y, z);
    }

    /**
     * Takes a 0..255 channel and returns linear light on 0..100; e.g. 255 gives 1.0 and then 100,
     * while 10 gives about 0.0392, which is under the 0.04045 cutoff, so it becomes 0.0392 / 12.92
     * ≈ 0.0030, or 0.30.
     */
    public static float linearizeChannel(int colorChannel) {
        float channel = colorChannel / 255.0f;

        return  ((channel <= 0.04045f) ? channel / 12.92f :
                (float) Math.pow((channel + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }

    public static float yFromDefaultLstar() {
        return (float) Math.pow((50.0f + 16.0) / 116.0f, 3.0) * 100.0f;
    }

    /**
     * Reverses fromEnumNumber for 2..6, e.g. 5 gives 3; the value 1 throws, and any other input is
     * simply shifted down by 2.
     */
    public static int toEnumNumber(int value) {
        if (value == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value - 2;
    }

    /**
     * Maps 0..4 to 2..6 and any other number, negatives included, to 0.
     */
    public static int fromEnumNumber(int number) {
        if (number != 0) {
            if (number != 1) {
                if (number != 2) {
                    if (number != 3) {
                        if (number != 4) {
                            return 0;
                        }
                        return 6;
                    }
                    return 5;
                }
                return 4;
            }
            return 3;
        }
        return 2;
    }

    @Override
    public Iterator a(i1_2 splitter, CharSequence sequence) {
        // Each call builds a new cs1 over the given splitter and text.
        return new cs1(splitter, sequence);
    }

    // Ranks a decoder: software decoders first, the raw MTK audio decoder last before API 26
    @Override
    public int d_5(Object o) {
        cj2 codecInfo = (cj2) o;
        Pattern pattern = oj2.a;
        String name = codecInfo.a;
        // Names starting with OMX.google or c2.android score 1 whatever o51.a is; when o51.a is 26
        // or more, every other name scores 0, and below 26 only the exact MTK raw name scores -1.
        boolean startsWith = name.startsWith("OMX.google");
        int score = 0;
        if (!startsWith && !name.startsWith("c2.android")) {
            if (o51.a < 26) {
                if (!name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return 0;
                }
                score = -1;
            }
        } else {
            score = 1;
        }
        return score;
    }

    @Override
    public void d_4(Object o) {
        ((np1) o).f();
    }

    @Override
    public void zza_4() {}
}
