// Stands in for the mobile-ads / Play-services SDK.
package color;

class n_2 {
  float a;
  float b;
  float c;
  float d;
  float e;
  float f;
  float[] g;
  float h;
  float i;
  float j;
  static n_2 k;
}
