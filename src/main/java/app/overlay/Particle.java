package app.overlay;

import android.graphics.Color;

import app.util.RandomUtil;

public final class Particle {
   public int originX;
   public int originY;
   public float velocityX;
   public float velocityY;
   public int color;
   public final float radius = (float)RandomUtil.randomInt(4, 8);
   public int frame = 0;
   public double posX;
   public double posY;
   public final float scale = this.radius;
   public final int maxLife = 100;

   /** The y position (velocityX is the x position), under the name FireworksView uses. */
   public float getSpin() {
      return this.velocityY;
   }

   public void setSpin(float y) {
      this.velocityY = y;
   }

   /** The current alpha byte, kept in originX. */
   public int getSize() {
      return this.originX;
   }

   public void setSize(int alpha) {
      this.originX = alpha;
   }

   /** The steps lived, kept in originY and compared with maxLife. */
   public int getAlpha() {
      return this.originY;
   }

   public void setAlpha(int steps) {
      this.originY = steps;
   }

   public Particle() {
      // Offsets fall in [-15, 15) on each axis.
      double offset = Math.random() * (double)30 + (double)0 - (double)15;
      this.posX = offset;
      offset = Math.random() * (double)30 + (double)0 - (double)15;
      this.posY = offset;
      // Corner points beyond radius 15 are scaled by 0.7; the farthest, about 21.2, becomes about
      // 14.8, so every start lies within radius 15.
      if (this.posX * this.posX + this.posY * this.posY > 225.0D) {
         this.posX *= 0.7;
         this.posY *= 0.7;
      }

      this.color = Color.argb(255, RandomUtil.randomInt(0, 255), RandomUtil.randomInt(0, 255), RandomUtil.randomInt(0, 255));
   }
}
