// Stands in for the mobile-ads / Play-services SDK.
package settings;

public class SettingsModule { public static Object renderer; }
