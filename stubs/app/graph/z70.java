// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface z70 { void j(qn a); }
