// Stands in for the mobile-ads / Play-services SDK.
package tracking;

public class Tracker { public Tracker(Object... a) {} }
