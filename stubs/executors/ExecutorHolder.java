// Stands in for the mobile-ads / Play-services SDK.
package executors;

public class ExecutorHolder {
  public static Object BACKGROUND;
  public static app.graph.ExecutorSource EXECUTOR;
}
