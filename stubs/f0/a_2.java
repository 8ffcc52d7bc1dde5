// Stands in for the mobile-ads / Play-services SDK.
package f0;

public class a_2 { public static int a(float a, float b, float c) { return 0; } }
