/*
 * Converts between an ARGB int and a CAM16-style appearance triple (lightness J, chroma, hue),
 * plus J*, a* and b* values for measuring distance between colors. fromInt runs the forward path:
 * it linearizes sRGB, maps it to XYZ and then cone space, scales each channel by n_2.k's g
 * factors, compresses the channels, and derives hue, J and chroma from the result. toInt runs the
 * same steps backward and hands the resulting XYZ to a_2.a. fromJch builds an instance straight
 * from J, C and h without converting any color, using the same star formulas, so its instances
 * compare on one scale with those from fromInt.
 */
package color;

import android.graphics.Color;

import color.n_2;

import f0.a_2;

public final class Cam16 {

  /**
   * J as computed by fromInt; toInt treats a value of 0 as a signal to zero out chroma.
   */
  public final float jLightness;
  public final float astar;
  public final float bstar;
  public final float chroma;
  public final float hue;
  public final float jstar;

  /**
   * Stores the values as given, with no range checks; the argument order is hue, chroma, J, J*,
   * a*, b*, which differs from the order the fields are declared in.
   */
  public Cam16(
      float hue, float chroma, float jLightness, float jstar, float astar, float bstar) {
    this.hue = hue;
    this.chroma = chroma;
    this.jLightness = jLightness;
    this.jstar = jstar;
    this.astar = astar;
    this.bstar = bstar;
  }

  public static Cam16 fromInt(int argb) {
    n_2 viewingConditions = n_2.k;
    float red = ColorUtils.linearizeChannel(Color.red(argb));
    float green = ColorUtils.linearizeChannel(Color.green(argb));
    float blue = ColorUtils.linearizeChannel(Color.blue(argb));

    float[][] conversionMatrix = ColorUtils.srgbToXyz;

    float x = (red * conversionMatrix[0][0]) + (green * conversionMatrix[0][1])
            + (blue * conversionMatrix[0][2]);
    float y = (red * conversionMatrix[1][0]) + (green * conversionMatrix[1][1])
            + (blue * conversionMatrix[1][2]);
    float z = (red * conversionMatrix[2][0]) + (green * conversionMatrix[2][1])
            + (blue * conversionMatrix[2][2]);

    float[][] matrix = ColorUtils.xyzToCone;

    float rT = (x * matrix[0][0]) + (y * matrix[0][1]) + (z * matrix[0][2]);
    float gT = (x * matrix[1][0]) + (y * matrix[1][1]) + (z * matrix[1][2]);
    float bT = (x * matrix[2][0]) + (y * matrix[2][1]) + (z * matrix[2][2]);

    // Each cone response is scaled by the matching entry of n_2.k's g array, and toInt divides by
    // the same entries, so a zero entry there would give infinity.
    float rD = viewingConditions.g[0] * rT;
    float gD = viewingConditions.g[1] * gT;
    float bD = viewingConditions.g[2] * bT;

    // The compression works on the magnitude so pow never sees a negative base, and the sign is
    // restored on the next lines; e.g. rAF = 0 gives rA = 0, while a large rAF pushes rA toward
    // ±400.
    float rAF = (float) Math.pow(viewingConditions.h * Math.abs(rD) / 100.0,
                    0.42);
    float gAF = (float) Math.pow(viewingConditions.h * Math.abs(gD) / 100.0,
                    0.42);
    float bAF = (float) Math.pow(viewingConditions.h * Math.abs(bD) / 100.0,
                    0.42);
    float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
    float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
    float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);

    // For any gray, rA = gA = bA, so a = (11 - 12 + 1)·rA / 11 = 0 and b = (1 + 1 - 2)·rA / 9 = 0.
    float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
    float b = (float) ((rA + gA) - 2.0 * bA) / 9.0f;
    float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
    float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

      // atan2 converted to degrees lies in -180..180, so the wrap adds 360 to negatives; e.g. -90
      // becomes 270, and a = b = 0 gives hue 0.
      float atan2 = (float)Math.atan2(b, a);
      float atanDegrees = (atan2 * 180.0f) / (float)Math.PI;
      float hue =
        atanDegrees < 0.0f
            ? atanDegrees + 360.0f
            : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
      float hueRadians = (hue * (float)Math.PI) / 180.0f;

      // p2 times n_2.k.b is the achromatic response; J raises its ratio to n_2.k.a to the power
      // d·j and scales the result by 100.
      float ac = p2 * viewingConditions.b;

      float j =
        100.0f
            * (float)
                Math.pow(ac / viewingConditions.a, viewingConditions.d * viewingConditions.j);

      // result unused
      Math.sqrt(j / 100.0f);

      // Adding 360 below 20.14 leaves the cosine unchanged, so eHue matches what toInt computes
      // from the plain hue.
      float huePrime = (hue < 20.14) ? hue + 360 : hue;

      float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8);


    float p1 = 50000.0f / 13.0f * eHue * viewingConditions.e * viewingConditions.c;

    // For a gray, sqrt(a² + b²) is 0, so t, chroma, m, M*, a* and b* all come out 0.
    float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
    float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73);
    t = (float) Math.pow(t, 0.9) * alpha;

    // Chroma scales t by sqrt(J/100); toInt divides by that same root to get t back.
    float chroma = t * (float) Math.sqrt(j / 100.0);

    float m = chroma * viewingConditions.i;

    // result unused
    Math.sqrt((t * viewingConditions.d) / (viewingConditions.a + 4.0f));

    // J* = 1.7J / (0.007J + 1); e.g. J = 100 gives 170 / 1.7 = 100.
    float jstar = 1.7f * j / (0.007f * j + 1.0f);

    // M* = 43.85965·ln(1 + 0.0228·M), so M = 0 gives 0, and growth is logarithmic, which
    // compresses large chroma.
    float mstar = 43.85965f * (float) Math.log(m * 0.0228f + 1.0f);

    // a* and b* place M* on the hue angle, so the length of the (a*, b*) vector equals M*.
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    return new Cam16(hue, chroma, j, jstar, astar, bstar);
  }

  /**
   * Uses the fixed n_2.k, like fromInt, and derives only M, M*, a*, b* and J*; the hue is stored
   * without being wrapped into 0..360.
   */
  public static Cam16 fromJch(float jLightness, float chroma, float hue) {
    n_2 viewingConditions = n_2.k;

    // results unused
    Math.sqrt(jLightness / 100.0);
    float m = chroma * viewingConditions.i;
    Math.sqrt(chroma / (float) Math.sqrt(jLightness / 100.0) * viewingConditions.d
            / (viewingConditions.a + 4.0f));

    float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;

    double hueRadians = (hue * (float) Math.PI) / 180.0f;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    return new Cam16(hue, chroma, jLightness, 1.7f * jLightness / (0.007f * jLightness + 1.0f),
            astar, bstar);
  }

    /**
     * Inverse of fromInt under the conditions passed in; passing n_2.k is what round-trips a color
     * that fromInt produced.
     */
    public final int toInt(n_2 viewingConditions) {
        float alpha;

        // Zero chroma or zero J sets alpha to 0, which avoids dividing by sqrt(0) and makes t,
        // gamma, a and b all 0, so rA = gA = bA = 460·p2 / 1403 and the result is achromatic.
        if (chroma == 0.0 || jLightness == 0.0) {
            alpha = 0.0F;
        } else {
            alpha = this.chroma / (float) Math.sqrt(jLightness / 100.0);
        }
        // Undoes fromInt's t^0.9 · alpha step: divides by the same alpha term and raises the
        // result to 1/0.9.
        float t = (float) Math.pow((alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73)), 1.0 / 0.9);
        float hueRadians = this.hue * (float) Math.PI / 180.0f;
        float eHue = 0.25f * (float) (Math.cos(2.0 + (double) hueRadians) + 3.8);
        // Inverts the J formula: ac = a·(J/100)^(1/(d·j)), and p2 then divides out b.
        float ac = viewingConditions.a * (float) Math.pow(this.jLightness / 100.0, 1.0 / viewingConditions.d / viewingConditions.j);
        float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.e * viewingConditions.c;
        float p2 = (ac / viewingConditions.b);
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // Solves the opponent equations for gamma, the magnitude of (a, b) at this hue; a and b
        // then split it by cos and sin.
        float gamma =
                23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;
        float absRA = Math.abs(rA);
        float absGA = Math.abs(gA);
        float absBA = Math.abs(bA);
        // Inverts the compression by raising 27.13|x| / (400 - |x|) to 1/0.42 and rescaling by
        // 100/h; when |rA| exceeds 400 the fraction turns negative and max clamps it to 0, so pow
        // never gets a negative base.
        float rD = 100.0f / viewingConditions.h * Math.signum(rA) *
                (float) Math.pow((float) Math.max(0.0, 27.13 * absRA / (400.0 - absRA)), 1.0 / 0.42);

        float gD = 100.0f / viewingConditions.h * Math.signum(gA) *
                (float) Math.pow((float) Math.max(0.0, 27.13 * absGA / (400.0 - absGA)), 1.0 / 0.42);

        float bD = 100.0f / viewingConditions.h * Math.signum(bA) *
                (float) Math.pow((float) Math.max(0.0, 27.13 * absBA / (400.0 - absBA)), 1.0 / 0.42);

        float rT = rD / viewingConditions.g[0];
        float gT = gD / viewingConditions.g[1];

        float bT = bD / viewingConditions.g[2];

        // coneToXyz undoes xyzToCone, taking the adapted cone values back to XYZ.
        float[][] conversionMatrix = ColorUtils.coneToXyz;

        float x = (rT * conversionMatrix[0][0]) + (gT * conversionMatrix[0][1]) + (bT * conversionMatrix[0][2]);
        float y = (rT * conversionMatrix[1][0]) + (gT * conversionMatrix[1][1]) + (bT * conversionMatrix[1][2]);
        float z = (rT * conversionMatrix[2][0]) + (gT * conversionMatrix[2][1]) + (bT * conversionMatrix[2][2]);
        // The XYZ goes to a_2.a, and its int is returned as is.
        return a_2.a(x, y, z);
    }


}
