// Stands in for the mobile-ads / Play-services SDK.
package w2;

public class o1_2 { public static android.os.Handler i; }
