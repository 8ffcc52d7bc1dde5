// Stands in for the mobile-ads / Play-services SDK.
package util;

public class JsonObjects {
  public static org.json.JSONObject childObject(org.json.JSONObject a, String b) { return null; }
}
