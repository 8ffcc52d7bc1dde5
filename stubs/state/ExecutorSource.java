// Stands in for the mobile-ads / Play-services SDK.
package state;

public class ExecutorSource { public static Object INSTANCE; }
