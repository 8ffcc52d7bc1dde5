// Stands in for the mobile-ads / Play-services SDK.
package state;

public class StateHolder { public StateHolder(Object... a) {} }
