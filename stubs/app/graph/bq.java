// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public class bq {
  public static sx1 k(Object a, Class<Exception> b, Object c, Object d) { return null; }
  public static Object q(hx1 a, Object b, Object c) { return null; }
  public static Object s(hx1 a, Long b, java.util.concurrent.TimeUnit c, Object d) { return null; }
}
