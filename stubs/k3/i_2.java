// Stands in for the mobile-ads / Play-services SDK.
package k3;

public interface i_2 {}
