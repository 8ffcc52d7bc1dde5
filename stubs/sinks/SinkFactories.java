// Stands in for the mobile-ads / Play-services SDK.
package sinks;

public class SinkFactories { public static Object sink; }
