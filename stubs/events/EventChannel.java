// Stands in for the mobile-ads / Play-services SDK.
package events;

public class EventChannel { public EventChannel(Object... a) {} }
