// Stands in for the mobile-ads / Play-services SDK.
package l3;

public class q_2 {
  public String b;
  public static Object c;
}
