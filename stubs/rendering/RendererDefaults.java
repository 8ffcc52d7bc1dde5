// Stands in for the mobile-ads / Play-services SDK.
package rendering;

public class RendererDefaults { public static Object RENDERER; }
