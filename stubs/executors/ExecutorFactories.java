// Stands in for the mobile-ads / Play-services SDK.
package executors;

public class ExecutorFactories { public static Object background; }
