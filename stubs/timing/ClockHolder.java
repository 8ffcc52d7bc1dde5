// Stands in for the mobile-ads / Play-services SDK.
package timing;

public class ClockHolder { public static app.graph.ClockSource CLOCK; }
