// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class ak1 {
  public Object a;
  public Object b;
  public Object c;
  public ak1(Object... a) {}
  public Object a() { return null; }
}
