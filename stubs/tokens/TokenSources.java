// Stands in for the mobile-ads / Play-services SDK.
package tokens;

public class TokenSources { public static Object INSTANCE; }
