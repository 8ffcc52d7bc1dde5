// Stands in for the mobile-ads / Play-services SDK.
package androidx.recyclerview.widget;

public class o {
  public static StringBuilder a(String a, int b, String c, int d, String e) { return null; }
}
