// Stands in for the mobile-ads / Play-services SDK.
package timing;

public class Clocks { public static app.graph.Clock defaultClock; }
