/*
 * Holds a single UUID constant built from two 64-bit halves; the private constructor blocks
 * instantiation.
 */
package unnamed;

import java.util.UUID;

public final class MediaConstants {
    /** The common PSSH system ID whose data applies to all DRM schemes. */
    public static final UUID UNIVERSAL_UUID = new UUID(0x1077EFECC0B24D02L, 0xACE33C1E52E2FB4BL);

    private MediaConstants() {
    }
}
