// Stands in for the mobile-ads / Play-services SDK.
package counting;

public class Counter { public Counter(Object... a) {} }
