/*
 * Pairs an integer index with a byte array in final fields.
 */
package app.graph;

public final class ByteChunk {
   public final int index;
   public final byte[] data;

   public ByteChunk(int index, byte[] data) {
      this.index = index;
      this.data = data;
   }
}
