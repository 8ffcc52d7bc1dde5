// Stands in for the mobile-ads / Play-services SDK.
package support;

public class SupportStateFactory { public static Object INSTANCE; }
