// Stands in for the mobile-ads / Play-services SDK.
package k3;

public interface k_2 {
  public static class a_2 {
    public Object a;
    public Object b;
    public Object c;
    public a_2(Object... a) {}
    public Object a() { return null; }
  }
}
