// Stands in for the mobile-ads / Play-services SDK.
package cache;

public class BaseFactories { public static Object base; }
