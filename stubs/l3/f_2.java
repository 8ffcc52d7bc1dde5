// Stands in for the mobile-ads / Play-services SDK.
package l3;

public class f_2 implements b_2, j3.a_2.e_2 {
  public f_2(Object... a) {}
  public int e() { return 0; }
  public android.os.IInterface o(android.os.IBinder a) { return null; }
  public i3.d_2[] r() { return null; }
  public android.os.Bundle t() { return null; }
  public String w() { return null; }
  public String x() { return null; }
  public boolean y() { return false; }
}
