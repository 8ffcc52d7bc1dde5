// Stands in for the mobile-ads / Play-services SDK.
package binding;

public class SharedStateFactory { public static Object INSTANCE; }
