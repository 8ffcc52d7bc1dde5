// Stands in for the mobile-ads / Play-services SDK.
package e4;

public interface g_2<T> {}
