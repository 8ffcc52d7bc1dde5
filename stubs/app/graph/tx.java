// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class tx implements Runnable {
  public tx(Object... a) {}
  public void run() { }
}
