// Stands in for the mobile-ads / Play-services SDK.
package checks;

public class Checks {
  public static void check(app.graph.NodeManager a) { }
  public static void checkNotNull(Object a) { }
  public static void notNull(Object a) { }
  public static void requireNonNull(Object a) { }
  public static void verify(app.graph.InitRuntime a) { }
}
