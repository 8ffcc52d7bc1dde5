// Stands in for the mobile-ads / Play-services SDK.
package events;

public class EventHub { public EventHub(Object... a) {} }
