// Stands in for the mobile-ads / Play-services SDK.
package w3;

public class c_2 { public static int a; }
