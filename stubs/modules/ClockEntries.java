// Stands in for the mobile-ads / Play-services SDK.
package modules;

public class ClockEntries {
  public static Object CLOCK;
  public static Object SIGNAL;
}
