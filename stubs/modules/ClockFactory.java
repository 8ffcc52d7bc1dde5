// Stands in for the mobile-ads / Play-services SDK.
package modules;

public class ClockFactory { public static Object INSTANCE; }
