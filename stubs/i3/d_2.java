// Stands in for the mobile-ads / Play-services SDK.
package i3;

public interface d_2 {}
