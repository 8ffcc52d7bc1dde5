// Stands in for the mobile-ads / Play-services SDK.
package common;

public class MediaFactories { public static Object media; }
