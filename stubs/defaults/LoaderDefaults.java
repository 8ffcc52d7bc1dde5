// Stands in for the mobile-ads / Play-services SDK.
package defaults;

public class LoaderDefaults { public static app.graph.LoaderConfig config; }
