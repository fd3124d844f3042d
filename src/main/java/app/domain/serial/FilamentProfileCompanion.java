/*
 * Returns FilamentProfile's serializer by delegating to the FilamentProfile.Companion instance.
 */
package app.domain.serial;

import kotlinx.serialization.KSerializer;

public final class FilamentProfileCompanion {
   public final KSerializer<FilamentProfile> serializer() {
      return FilamentProfile.Companion.serializer();
   }
}
