// Stands in for the mobile-ads / Play-services SDK.
package banner;

public class BannerFactory { public static Object RENDERER; }
