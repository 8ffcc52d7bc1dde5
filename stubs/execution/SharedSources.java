// Stands in for the mobile-ads / Play-services SDK.
package execution;

public class SharedSources { public static app.graph.SharedSource SHARED; }
