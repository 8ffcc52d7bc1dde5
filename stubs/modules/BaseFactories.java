// Stands in for the mobile-ads / Play-services SDK.
package modules;

public class BaseFactories {
  public static Object baseValue;
  public static Object nativeFallback;
}
