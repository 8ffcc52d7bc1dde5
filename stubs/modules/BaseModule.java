// Stands in for the mobile-ads / Play-services SDK.
package modules;

public class BaseModule { public BaseModule(Object... a) {} }
