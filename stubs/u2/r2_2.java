// Stands in for the mobile-ads / Play-services SDK.
package u2;

public class r2_2 {
  public Object a;
  public Object b;
  public Object c;
}
