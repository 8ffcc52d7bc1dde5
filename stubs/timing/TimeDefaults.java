// Stands in for the mobile-ads / Play-services SDK.
package timing;

public class TimeDefaults { public static Object TIME; }
