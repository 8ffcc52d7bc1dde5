// Stands in for the mobile-ads / Play-services SDK.
package executors;

public class ExecutorSources { public static app.graph.ExecutorFactory BACKGROUND; }
