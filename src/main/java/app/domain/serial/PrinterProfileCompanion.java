/*
 * Supplies the PrinterProfile serializer as the shared PrinterProfileSerializer.INSTANCE
 * singleton.
 */
package app.domain.serial;

import kotlinx.serialization.KSerializer;

public final class PrinterProfileCompanion {
   public final KSerializer<PrinterProfile> serializer() {
      return PrinterProfileSerializer.INSTANCE;
   }
}
