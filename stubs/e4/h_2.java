// Stands in for the mobile-ads / Play-services SDK.
package e4;

public interface h_2 { void b(Object a); }
