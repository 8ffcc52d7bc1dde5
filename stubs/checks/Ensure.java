// Stands in for the mobile-ads / Play-services SDK.
package checks;

public class Ensure { public static void notNull(Object a) { } }
