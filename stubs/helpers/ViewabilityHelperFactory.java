// Stands in for the mobile-ads / Play-services SDK.
package helpers;

public class ViewabilityHelperFactory { public ViewabilityHelperFactory(Object... a) {} }
