/*
 * Holds one shared E0_2, built once when the class initializes.
 */
package app.overlay;

import m.E0_2;

public abstract class DefaultSpecs {
   public static final E0_2 defaultSpec;

   static {
      defaultSpec = new E0_2(15, m.B_2.d, 2);
   }
}
