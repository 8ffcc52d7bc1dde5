// Stands in for the mobile-ads / Play-services SDK.
package cache;

public class ClockFactory { public static Object INSTANCE; }
