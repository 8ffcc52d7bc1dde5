// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class df0 {
  public Object i;
  public Object j;
  public BuiltRequest a() { return null; }
}
