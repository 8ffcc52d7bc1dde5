// Stands in for the mobile-ads / Play-services SDK.
package modules;

public class SessionFactories { public static Object session; }
