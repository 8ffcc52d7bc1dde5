/*
 * Defines a type whose equals accepts any ConstantEquality and then returns true, so all instances
 * are equal; hashCode returns one fixed value to match.
 */
package app.graph;

public final class ConstantEquality {

   @Override
   public final boolean equals (Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj != null) {
        Class<?>  class1 = ConstantEquality.class,
        class2 = obj.getClass();
        if (class1 == class2) {
           ConstantEquality otherObj = (ConstantEquality)obj;
	       if (Float.compare(0.0F, 0.0F) == 0) {
            return true;
     }
    }
    }
      return false;
 }

   @Override
   public final int hashCode () {
        return Float.floatToIntBits(0.0F) + 16337;
    }
}
