// Stands in for the mobile-ads / Play-services SDK.
package modules;

public class PlaybackDefaults { public static Object SETTINGS; }
