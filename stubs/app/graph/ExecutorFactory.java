// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class ExecutorFactory implements java.util.concurrent.Executor {
  public ExecutorFactory(Object... a) {}
  public void execute(Runnable a) { }
}
