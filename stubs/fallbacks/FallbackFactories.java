// Stands in for the mobile-ads / Play-services SDK.
package fallbacks;

public class FallbackFactories { public static Object fallback; }
