// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface zo2 { sx1 zza_2(); }
