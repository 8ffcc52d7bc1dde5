// Stands in for the mobile-ads / Play-services SDK.
package j3;

public class a_2<T> {
  public a_2(Object... a) {}
  public static class a_3 {
    public a_2.e_2 b(android.content.Context a, android.os.Looper b, l3.c_2 c, Object d, k3.c_2 e, k3.i_2 f) { return null; }
  }
  public static interface e_2 {}
  public static class f_2<T> { public f_2(Object... a) {} }
}
