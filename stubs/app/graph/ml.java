// Stands in for the mobile-ads / Play-services SDK.
package app.graph;

public interface ml { void D0(kl a); }
