// Stands in for the mobile-ads / Play-services SDK.
package binding;

public class Registry { public Registry(Object... a) {} }
