// Stands in for the mobile-ads / Play-services SDK.
package extras;

public class BatchFactory { public BatchFactory(Object... a) {} }
