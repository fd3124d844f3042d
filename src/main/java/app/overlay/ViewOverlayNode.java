/*
 * Overlay node that draws a shadow and an optional attached view, and hands that view back to its
 * container's idle pool on release. e computes a pixel radius and a draw radius, paints through
 * the inherited painter with startColor, then sizes and draws activeView with the same color and
 * endColor's intensity. a and c both clear activeView. When a registry is set and holds a view for
 * this node, they release the view, drop both map entries and add it to idleViews.
 */
package app.overlay;

import I.D0_2;
import I.Y_2;
import I.a1_2;
import I.e0_2;
import I.m0_2;

import android.view.ViewGroup;

import java.util.LinkedHashMap;

public final class ViewOverlayNode extends BaseOverlayNode implements D0_2, OverlayHandle {
   public final boolean clipToBounds;
   public final float radius;
   public final a1_2 startColor;
   public final a1_2 endColor;
   public final ViewGroup container;
   public final m0_2 activeView;
   public final m0_2 visibleState;
   public final A.h_2 clickHandler;
   public OverlayContainer registry;
   public long lastUpdateTime;
   /**
    * Pixel radius computed in each e call; it is -1 until the first draw.
    */
   public int pendingDraws;

   public ViewOverlayNode(boolean clipToBounds, float radius, e0_2 startColor, e0_2 endColor, ViewGroup container) {
      // endColor also feeds the base painter, and the same flag sets clipEnabled, so clipEnabled
      // always equals clipToBounds.
      super(endColor, clipToBounds);
      this.clipToBounds = clipToBounds;
      this.radius = radius;
      this.startColor = startColor;
      this.endColor = endColor;
      this.container = container;
      Y_2 policy = Y_2.m;
      this.activeView = I.d_2.O((Object)null, policy);
      this.visibleState = I.d_2.O(Boolean.TRUE, policy);
      this.lastUpdateTime = 0L;
      this.pendingDraws = -1;
      this.clickHandler = new A.h_2(2, this);
   }

   @Override
   public final void e(t0.G_2 scope) {
      this.lastUpdateTime = scope.h.e();
      float radiusValue = this.radius;
      int radiusPx;
      // A NaN radius means it is derived from the draw size and rounded to whole pixels, so 12.4
      // becomes 12. Otherwise scope.h.o converts the given radius.
      if (Float.isNaN(radiusValue)) {
         long size = scope.h.e();
         radiusPx = kotlin.math.MathKt.roundToInt(ShapeUtils.computeRadius(scope, this.clipToBounds, size));
      } else {
         radiusPx = scope.h.o(radiusValue);
      }

      this.pendingDraws = radiusPx;
      long color = ((b0.u_2)this.startColor.getValue()).a_2;
      float intensity = ((ContrastPair)this.endColor.getValue()).intensity;
      scope.a();
      float drawRadius;
      if (Float.isNaN(radiusValue)) {
         long size = scope.h.e();
         drawRadius = ShapeUtils.computeRadius(scope, this.clipEnabled, size);
      } else {
         drawRadius = scope.W(radiusValue);
      }

      this.painter.drawShadow(scope, drawRadius, color);
      b0.r_2 canvas = scope.h.i.d();
      ((Boolean)this.visibleState.getValue()).booleanValue();
      ProjectRecord view = (ProjectRecord)this.activeView.getValue();
      if (view != null) {
         view.setBounds(scope.h.e(), color, intensity);
         view.draw(b0.d_2.a(canvas));
      }

   }

   @Override
   public final void a() {
      // With no registry nothing happens, and activeView is not cleared either.
      OverlayContainer owner = this.registry;
      if (owner != null) {
         // Clearing first means a later e call finds no view to draw once it has been released.
         this.clearValue();
         z.u_2 hosts = owner.hostMap;
         ProjectRecord view = (ProjectRecord)((LinkedHashMap)hosts.i).get(this);
         if (view != null) {
            view.release();
            LinkedHashMap byNode = (LinkedHashMap)hosts.i;
            ProjectRecord mapped = (ProjectRecord)byNode.get(this);
            // hosts.j is keyed by the view, so its entry is removed through the mapped value
            // before the hosts.i entry keyed by this node is removed.
            if (mapped != null) {
               OverlayHandle removed = (OverlayHandle)((LinkedHashMap)hosts.j).remove(mapped);
            }

            byNode.remove(this);
            owner.idleViews.add(view);
         }
      }

   }

   @Override
   public final void b() {
   }

   @Override
   public final void c() {
      OverlayContainer owner = this.registry;
      if (owner != null) {
         this.clearValue();
         z.u_2 hosts = owner.hostMap;
         ProjectRecord view = (ProjectRecord)((LinkedHashMap)hosts.i).get(this);
         if (view != null) {
            view.release();
            LinkedHashMap byNode = (LinkedHashMap)hosts.i;
            ProjectRecord mapped = (ProjectRecord)byNode.get(this);
            if (mapped != null) {
               OverlayHandle removed = (OverlayHandle)((LinkedHashMap)hosts.j).remove(mapped);
            }

            byNode.remove(this);
            owner.idleViews.add(view);
         }
      }

   }

   @Override
   public final void clearValue() {
      this.activeView.setValue((Object)null);
   }
}
