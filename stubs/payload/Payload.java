// Stands in for the mobile-ads / Play-services SDK.
package payload;

public class Payload { public Object value; }
