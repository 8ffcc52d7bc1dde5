// Stands in for the mobile-ads / Play-services SDK.
package registry;

public class GroupRegistry { public static Object DEFAULTS; }
