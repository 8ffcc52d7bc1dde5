// Stands in for the mobile-ads / Play-services SDK.
package androidx.recyclerview.widget;

public class o {
  /** Starts a message from its first five parts, as the SDK's string helper does. */
  public static StringBuilder a(String a, int b, String c, int d, String e) {
    return new StringBuilder(a).append(b).append(c).append(d).append(e);
  }
}
