// Stands in for the mobile-ads / Play-services SDK.
package helpers;

public class InputHolderFactory { public InputHolderFactory(Object... a) {} }
