// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface gs1 { void zza_4(); }
