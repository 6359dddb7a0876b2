/*
 * Builds parcels by hand in the header-plus-size layout that UserProfileChangeRequestCreator
 * reads, then checks the fields it fills and the input it rejects. begin and end bracket a
 * variable-length part and back-patch its size. string wraps one string field that way, while flag
 * writes a fixed four-byte field. read rewinds and decodes, and each test writes into the same
 * parcel from position 0.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.firebase.auth.UserProfileChangeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProfileChangeRequestCreatorTest {
    private final Parcel parcel = Parcel.obtain();

    /** Writes a header whose size follows as the next int; returns where the content starts. */
    private int begin(int id) {
        // The top 16 bits set to all ones mean the size is not packed into this int but follows in
        // the next one, which end fills in later.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private void end(int start) {
        int end = parcel.dataPosition();
        // begin returned the position just after the size slot, so the slot sits four bytes back.
        // For begin at 0 the slot is at 4 and content starts at 8; an end at 24 then writes 16.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private void string(int id, String value) {
        int start = begin(id);
        parcel.writeString(value);
        end(start);
    }

    private void flag(int id, boolean value) {
        // Here the size 4 sits in the top 16 bits, so the value follows at once with no separate
        // size int.
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value ? 1 : 0);
    }

    private UserProfileChangeRequest read() {
        parcel.setDataPosition(0);
        return (UserProfileChangeRequest) new UserProfileChangeRequestCreator().createFromParcel(parcel);
    }

    @Test
    public void readsNamePhotoAndFlags() {
        int object = begin(20293);
        string(2, "Satoshi");
        string(3, "https://example.com/me.png");
        flag(4, true);
        flag(5, true);
        end(object);

        UserProfileChangeRequest request = read();
        assertEquals("Satoshi", request.getDisplayName());
        assertEquals("https://example.com/me.png", request.getPhotoUrl());
        assertTrue(request.removesDisplayName());
        assertTrue(request.removesPhotoUri());
    }

    @Test
    public void skipsUnknownFieldAndKeepsDefaultsOfMissingOnes() {
        int object = begin(20293);
        string(2, "Satoshi");
        // Field 9 is skipped by its size, while the missing fields 3 and 4 keep their defaults,
        // null and false.
        string(9, "not a profile field");
        flag(5, true);
        end(object);

        UserProfileChangeRequest request = read();
        assertEquals("Satoshi", request.getDisplayName());
        assertNull(request.getPhotoUrl());
        assertFalse(request.removesDisplayName());
        assertTrue(request.removesPhotoUri());
    }

    @Test
    public void wrongObjectHeaderOrTruncatedParcelIsRejected() {
        // Same layout with header id 7 instead of 20293, which the creator rejects.
        int object = begin(7);
        string(2, "Satoshi");
        end(object);
        assertThrows(BadParcelableException.class, this::read);

        // Rewinds so a valid object overwrites the rejected one.
        parcel.setDataPosition(0);
        object = begin(20293);
        string(2, "Satoshi");
        end(object);
        // Cuts the last eight bytes, so the written sizes claim more data than the parcel holds.
        parcel.setDataSize(parcel.dataPosition() - 8);
        assertThrows(BadParcelableException.class, this::read);
    }

    @Test(expected = BadParcelableException.class)
    public void fieldReachingPastTheObjectsEndIsRejected() {
        int object = begin(20293);
        string(2, "Satoshi");
        // Rewrites the object's size to 4, smaller than the string field inside it, so that field
        // ends past the object's end.
        parcel.setDataPosition(object - 4);
        parcel.writeInt(4);
        read();
    }
}
