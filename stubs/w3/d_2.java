// Stands in for the mobile-ads / Play-services SDK.
package w3;

public class d_2 {
  public static i3.d_2 a;
  public static i3.d_2[] b;
}
