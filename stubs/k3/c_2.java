// Stands in for the mobile-ads / Play-services SDK.
package k3;

public interface c_2 {}
