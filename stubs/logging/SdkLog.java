// Stands in for the mobile-ads / Play-services SDK.
package logging;

public class SdkLog { public static void warn(String a) { } }
