// Stands in for the mobile-ads / Play-services SDK.
package tokens;

public class TokenDefaults { public static Object TOKEN; }
