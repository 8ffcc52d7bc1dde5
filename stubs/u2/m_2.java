// Stands in for the mobile-ads / Play-services SDK.
package u2;

public class m_2 {
  public FlagReader c;
  public static m_2 d;
}
