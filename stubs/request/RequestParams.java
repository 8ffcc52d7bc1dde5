// Stands in for the mobile-ads / Play-services SDK.
package request;

public interface RequestParams {}
