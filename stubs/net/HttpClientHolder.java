// Stands in for the mobile-ads / Play-services SDK.
package net;

public class HttpClientHolder {
  public static app.graph.ResolverConfig resolverConfig;
  public HttpClientHolder(Object... a) {}
}
