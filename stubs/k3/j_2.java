// Stands in for the mobile-ads / Play-services SDK.
package k3;

public interface j_2 { void c(Object a, Object b); }
