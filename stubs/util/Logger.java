// Stands in for the mobile-ads / Play-services SDK.
package util;

public class Logger { public static void log(String a) { } }
