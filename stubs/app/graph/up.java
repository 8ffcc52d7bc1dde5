// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class up {
  public static jp w5;
  public static lp x5;
}
