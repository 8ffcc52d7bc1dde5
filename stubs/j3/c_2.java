// Stands in for the mobile-ads / Play-services SDK.
package j3;

public class c_2<T> {
  public c_2(Object... a) {}
  public e4.g_2<Void> c(int a, Object b) { return null; }
  public static class a_2 { public static Object b; }
}
