/*
 * Abstract base that keeps the clip flag and builds one FormFieldsKt painter from the contrast
 * state and that same flag.
 */
package app.overlay;

import I.e0_2;

import n.X_2;

public abstract class BaseOverlayNode implements X_2 {
   public final boolean clipEnabled;
   public final FormFieldsKt painter;

   public BaseOverlayNode(e0_2 contrastState, boolean clipEnabled) {
      this.clipEnabled = clipEnabled;
      this.painter = new FormFieldsKt(new B.H_2(contrastState, 2), clipEnabled);
   }
}
