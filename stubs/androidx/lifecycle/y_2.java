// Stands in for the mobile-ads / Play-services SDK.
package androidx.lifecycle;

public class y_2 { public static int o(int a) { return 0; } }
