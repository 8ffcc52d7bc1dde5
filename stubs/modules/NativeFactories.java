// Stands in for the mobile-ads / Play-services SDK.
package modules;

public class NativeFactories { public static Object nativeSource; }
