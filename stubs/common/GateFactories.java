// Stands in for the mobile-ads / Play-services SDK.
package common;

public class GateFactories { public static Object gate; }
