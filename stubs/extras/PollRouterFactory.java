// Stands in for the mobile-ads / Play-services SDK.
package extras;

public class PollRouterFactory { public PollRouterFactory(Object... a) {} }
