/*
 * Checks how DrmInitData orders and validates its SchemeData, and its Parcel round trip. Entries
 * come out with the universal uuid last whatever the input order. A repeated uuid, universal or
 * not, is refused with an IllegalArgumentException naming it. Also checks ContentInfo equality.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.MediaConstants.UNIVERSAL_UUID;

import android.os.Parcel;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.DrmInitData.SchemeData;

@RunWith(RobolectricTestRunner.class)
public class DrmInitDataTest {
    static final UUID A = new UUID(1, 1);
    static final UUID B = new UUID(2, 2);

    static SchemeData data(UUID uuid) {
        return new SchemeData(uuid, "v", new byte[] {1, 2});
    }

    @Test
    public void sortsUniversalLastAndRefusesDuplicates() {
        // Input order universal, B, A must come out as A, B, universal, so the constructor
        // reorders rather than keeping argument order.
        DrmInitData d = new DrmInitData(data(UNIVERSAL_UUID), data(B), data(A));
        assertEquals(A, d.getSchemeData(0).uuid);
        assertEquals(B, d.getSchemeData(1).uuid);
        assertEquals(UNIVERSAL_UUID, d.getSchemeData(2).uuid);
        try {
            new DrmInitData(data(A), data(B), data(A));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Duplicate data for uuid: " + A, e.getMessage());
        }
    }

    @Test
    public void sortsUniversalLastWhateverTheInputOrder() {
        UUID above = UUID.fromString("5f000000-0000-0000-0000-000000000000");
        // All six orders of A, above and the universal uuid must give an object equal to the one
        // built in order A, above, universal, with the universal entry at index 2.
        UUID[][] orders = {{A, above, UNIVERSAL_UUID}, {A, UNIVERSAL_UUID, above}, {above, A, UNIVERSAL_UUID},
                {above, UNIVERSAL_UUID, A}, {UNIVERSAL_UUID, A, above}, {UNIVERSAL_UUID, above, A}};
        for (UUID[] order : orders) {
            DrmInitData d = new DrmInitData(data(order[0]), data(order[1]), data(order[2]));
            assertEquals(new DrmInitData(data(A), data(above), data(UNIVERSAL_UUID)), d);
            assertEquals(UNIVERSAL_UUID, d.getSchemeData(2).uuid);
        }
        try {
            // Two universal entries are refused like any other duplicate, with the same message
            // form.
            new DrmInitData(data(UNIVERSAL_UUID), data(above), data(UNIVERSAL_UUID));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Duplicate data for uuid: " + UNIVERSAL_UUID, e.getMessage());
        }
    }

    @Test
    public void parcelRoundTrip() {
        // Only the second scheme uses the four-argument constructor with true, so the round trip
        // must also carry requiresSecureDecryption, which the assertion on index 1 checks.
        DrmInitData d = new DrmInitData(data(A), new SchemeData(B, "x", new byte[] {3}, true));
        Parcel p = Parcel.obtain();
        d.writeToParcel(p, 0);
        // Writing leaves the parcel's position at its end, so it must be rewound to 0 before
        // CREATOR reads it back.
        p.setDataPosition(0);
        DrmInitData back = DrmInitData.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals(d, back);
        assertTrue(back.getSchemeData(1).requiresSecureDecryption);
    }

    @Test
    public void contentInfoEquality() {
        // Equality must accept a null middle field and still tell it apart from a non-null one.
        assertEquals(new ContentInfo("t", null, "d"), new ContentInfo("t", null, "d"));
        assertNotEquals(new ContentInfo("t", null, "d"), new ContentInfo("t", "s", "d"));
    }
}
