/*
 * Singleton QualityRecord that derives a contrast pair and a color from b0.u_2.b. Each call is
 * bracketed by composer.V with a fixed key and composer.s(false).
 */
package app.overlay;

import b0.K_2;

public final class DefaultColors implements QualityRecord {
   public static final DefaultColors INSTANCE = new DefaultColors();

   @Override
   public final ContrastPair pickContrast(I.q_2 composer) {
      composer.V(-1629816343);
      ContrastPair pair;
      // A value of exactly 0.5 gives forDarkColor, since the test is strictly greater than.
      if (K_2.x(b0.u_2.b) > (double)0.5F) {
         pair = ContrastPairs.forLightColor;
      } else {
         pair = ContrastPairs.forDarkColor;
      }

      composer.s(false);
      return pair;
   }

   @Override
   public final long currentColor(I.q_2 composer) {
      composer.V(2042140174);
      long color = b0.u_2.b;
      K_2.x(color);
      composer.s(false);
      return color;
   }
}
