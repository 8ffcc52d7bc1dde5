// Stands in for the mobile-ads / Play-services SDK.
package defaults;

public class DefaultValues { public static Object SHARED; }
