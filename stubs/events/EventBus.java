// Stands in for the mobile-ads / Play-services SDK.
package events;

public class EventBus {
  public static app.graph.Hook hook;
  public EventBus(Object... a) {}
}
