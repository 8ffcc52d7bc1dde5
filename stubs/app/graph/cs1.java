// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class cs1 implements java.util.Iterator {
  public cs1(Object... a) {}
  public boolean hasNext() { return false; }
  public Object next() { return null; }
}
