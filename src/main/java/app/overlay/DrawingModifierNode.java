/*
 * Abstract node that turns its layout size into a radius in M, then replays interactions held in
 * the size list through handleDrawResult. g calls scope.a(), draws the optional painter shadow
 * using that radius and clip.a(), and then hands off to handleDrawEvent. B0 launches AttachJob in
 * the node's coroutine scope.
 */
package app.overlay;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import F.v0;
import F.w0_2;

public abstract class DrawingModifierNode extends U.p_2 implements t0.l_2, t0.o_2, t0.v_2 {
   /**
    * Radius set by M and passed to onInteractionStart and drawShadow; it stays 0 until M runs.
    */
   public float pendingOps;
   public boolean hasSize;
   public FormFieldsKt painter;
   public final q.j_2 nodeOwner;
   public final boolean resolvedRadius;
   public final float shape;
   public final b0.v_2 clip;
   public final Function0 contrastSource;
   /**
    * Derived from the layout size in M, and passed to onInteractionStart and to computeRadius.
    */
   public long cornerRadius;
   public final j.x_2 size;

   public DrawingModifierNode(q.j_2 nodeOwner, boolean resolvedRadius, float shape, v0 clip, w0_2 contrastSource) {
      this.nodeOwner = nodeOwner;
      this.resolvedRadius = resolvedRadius;
      this.shape = shape;
      this.clip = clip;
      this.contrastSource = contrastSource;
      this.cornerRadius = 0L;
      this.size = new j.x_2();
   }

   @Override
   public final void B0() {
      BuildersKt.launch(this.x0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttachJob(this, null));
   }

   public abstract void onInteractionStart(q.l_2 interaction, long size, float radius);

   public abstract void handleDrawEvent(d0.d_2 scope);

   /**
    * q.m_2 and q.k_2 both go to onDraw with their a field, and any other interaction type is
    * ignored.
    */
   public final void handleDrawResult(q.n_2 interaction) {
      if (interaction instanceof q.l_2) {
         this.onInteractionStart((q.l_2)interaction, this.cornerRadius, this.pendingOps);
      } else if (interaction instanceof q.m_2) {
         this.onDraw(((q.m_2)interaction).a);
      } else if (interaction instanceof q.k_2) {
         this.onDraw(((q.k_2)interaction).a);
      }
   }

   @Override
   public final void M(long layoutSize) {
      this.hasSize = true;
      O0.b_2 density = t0.f_2.v(this).y;
      this.cornerRadius = Q1.E_2.r0(layoutSize);
      float shapeValue = this.shape;
      float radius;
      // A NaN shape means the radius comes from the size, plus the density-scaled 10 when
      // resolvedRadius is true. Otherwise shape is converted through density.W.
      if (Float.isNaN(shapeValue)) {
         radius = ShapeUtils.computeRadius(density, this.resolvedRadius, this.cornerRadius);
      } else {
         radius = density.W(shapeValue);
      }

      // Set before the replay so that queued q.l_2 interactions receive this radius.
      this.pendingOps = radius;
      j.x_2 pending = this.size;
      Object[] items = pending.a;
      int count = pending.b;

      // Replay interactions that arrived before the size was known.
      for(int index = 0; index < count; ++index) {
         this.handleDrawResult((q.n_2)items[index]);
      }

      // Nulls the used slots so replayed items are no longer held, then resets the count.
      kotlin.collections.ArraysKt.fill(this.size.a, null, 0, this.size.b);
      this.size.b = 0;
   }

   public abstract void onDraw(q.l_2 interaction);

   @Override
   public final void g(t0.G_2 scope) {
      scope.a();
      FormFieldsKt painter = this.painter;
      if (painter != null) {
         painter.drawShadow(scope, this.pendingOps, this.clip.a());
      }

      this.handleDrawEvent(scope);
   }

   @Override
   public final boolean y0() {
      return false;
   }
}
