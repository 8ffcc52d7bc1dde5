// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class ge1 {
  public String a;
  public Object b;
  public Object c;
  public Object d;
  public AdUnitInfo e;
  public RequestBuilderSource f;
}
