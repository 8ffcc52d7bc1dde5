// Stands in for the mobile-ads / Play-services SDK.
package w3;

public class a_2 {
  public android.os.IBinder h;
  public String i;
}
