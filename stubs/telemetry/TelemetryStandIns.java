// Stands in for the mobile-ads / Play-services SDK.
package telemetry;

class TelemetryStub extends w3.a_2 implements android.os.IInterface {
  TelemetryStub(Object... a) {}
  public android.os.IBinder asBinder() { return null; }
}
