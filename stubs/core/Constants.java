// Stands in for the mobile-ads / Play-services SDK.
package core;

public class Constants { public static Object searchFactory; }
