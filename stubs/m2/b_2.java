// Stands in for the mobile-ads / Play-services SDK.
package m2;

public interface b_2 { void c(); }
