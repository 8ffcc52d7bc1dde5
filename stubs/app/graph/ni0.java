// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class ni0 {
  public Object i;
  public ni0(Object... a) {}
}
