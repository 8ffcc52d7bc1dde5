// Stands in for the mobile-ads / Play-services SDK.
package l3;

public interface b_2 { default Object v() { return null; } }
