// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class qn {
  public Object i;
  public boolean j;
  public void k() { }
}
