/*
 * Immutable record of two int counts and six float extents, with field-by-field toString, equals
 * and hashCode, so two instances whose fields all match compare equal.
 */
package app.domain.serial;

import A.k_2;

public final class MeshInfo {
   public final int triangles;
   public final float minX;
   public final float minY;
   public final float minZ;
   public final float maxX;
   public final float maxY;
   public final float maxZ;
   public final int nonManifoldEdges;

   public MeshInfo(int triangles, float minX, float minY, float minZ, float maxX, float maxY, float maxZ, int nonManifoldEdges) {
      this.triangles = triangles;
      this.minX = minX;
      this.minY = minY;
      this.minZ = minZ;
      this.maxX = maxX;
      this.maxY = maxY;
      this.maxZ = maxZ;
      this.nonManifoldEdges = nonManifoldEdges;
   }

   /**
    * Produces MeshInfo(triangles=..., minX=..., ..., nonManifoldEdges=...) with the fields in
    * declaration order.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MeshInfo(triangles=");
      builder.append(this.triangles);
      builder.append(", minX=");
      builder.append(this.minX);
      builder.append(", minY=");
      builder.append(this.minY);
      builder.append(", minZ=");
      builder.append(this.minZ);
      builder.append(", maxX=");
      builder.append(this.maxX);
      builder.append(", maxY=");
      builder.append(this.maxY);
      builder.append(", maxZ=");
      builder.append(this.maxZ);
      builder.append(", nonManifoldEdges=");
      builder.append(this.nonManifoldEdges);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Folds the fields in declaration order with multiplier 31. triangles is scaled by 31, each
    * float is combined with the running hash through k_2.a with 31, and nonManifoldEdges is added
    * last without scaling. Keep this in step with equals when adding fields.
    */
   @Override
   public int hashCode() {
      int hash = Integer.hashCode(this.triangles) * 31;
      int withMinX = k_2.a(this.minX, hash, 31);
      int withMinY = k_2.a(this.minY, withMinX, 31);
      int withMinZ = k_2.a(this.minZ, withMinY, 31);
      int withMaxX = k_2.a(this.maxX, withMinZ, 31);
      int withMaxY = k_2.a(this.maxY, withMaxX, 31);
      int withMaxZ = k_2.a(this.maxZ, withMaxY, 31);
      return Integer.hashCode(this.nonManifoldEdges) + withMaxZ;
   }

   /**
    * Floats are compared with Float.compare rather than ==, so two NaN values count as equal and
    * 0.0f differs from -0.0f. A same-reference check returns true at once.
    */
   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof MeshInfo)) {
            return false;
         }

         MeshInfo that = (MeshInfo)other;
         if (this.triangles != that.triangles) {
            return false;
         }

         if (Float.compare(this.minX, that.minX) != 0) {
            return false;
         }

         if (Float.compare(this.minY, that.minY) != 0) {
            return false;
         }

         if (Float.compare(this.minZ, that.minZ) != 0) {
            return false;
         }

         if (Float.compare(this.maxX, that.maxX) != 0) {
            return false;
         }

         if (Float.compare(this.maxY, that.maxY) != 0) {
            return false;
         }

         if (Float.compare(this.maxZ, that.maxZ) != 0) {
            return false;
         }

         if (this.nonManifoldEdges != that.nonManifoldEdges) {
            return false;
         }
      }

      return true;
   }
}
