// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class nm0 {
  public Object a;
  public Object b;
  public nm0(Object... a) {}
}
