// Stands in for the mobile-ads / Play-services SDK.
package timing;

public class TimeSources { public static app.graph.TimeSource DEFAULT; }
