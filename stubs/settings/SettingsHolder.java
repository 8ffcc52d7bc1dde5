// Stands in for the mobile-ads / Play-services SDK.
package settings;

public class SettingsHolder { public static app.graph.SettingsSource SOURCE; }
