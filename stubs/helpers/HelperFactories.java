// Stands in for the mobile-ads / Play-services SDK.
package helpers;

public class HelperFactories { public static Object helper; }
