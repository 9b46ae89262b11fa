/*
 * Carries one dropped piece's pixel position, bitmap, shape code and material values; lifetime is
 * Long.MAX_VALUE unless a value is given.
 */
package app.overlay;

import android.graphics.Bitmap;

public final class PieceSpec {
   public String name;
   public int x;
   public int y;
   public Bitmap bitmap;
   public int shape;
   public float density;
   public float restitution;
   public float friction;
   public long lifetime;

   public PieceSpec() {
      this.lifetime = Long.MAX_VALUE;
   }

   public PieceSpec(int lifetime) {
      this();
      this.lifetime = lifetime;
   }
}
