// Stands in for the mobile-ads / Play-services SDK.
package modules;

public class SignalEntries { public static Object DEFAULT; }
