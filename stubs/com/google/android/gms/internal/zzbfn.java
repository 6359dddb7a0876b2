// Stand-in for Play services' safe-parcel reader (zzbfn): reads field headers, strings and booleans, skips fields, checks the end.
package com.google.android.gms.internal;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class zzbfn {

    private zzbfn() {
    }

    /** The size of the field whose header was just read: the high 16 bits, or the next int when they are 0xFFFF. */
    private static int size(Parcel parcel, int header) {
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : (header >>> 16);
    }

    /** Reads the object header (id 0x4F45) and returns the position where the object ends, within the parcel. */
    public static int zzd(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int end = parcel.dataPosition() + size;
        if ((header & 0xffff) != 0x4F45) {
            // BadParcelableException in this stub; the library throws its own runtime parse
            // exception.
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        if (end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + parcel.dataPosition() + " end=" + end);
        }
        return end;
    }

    /** Skips the field whose header was just read. */
    public static void zzb(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Reads a string field; an empty field is null. */
    public static String zzq(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Reads a boolean field (an int, non-zero meaning true). */
    public static boolean zzc(Parcel parcel, int header) {
        // The size is read but not checked; the library requires exactly four bytes.
        size(parcel, header);
        return parcel.readInt() != 0;
    }

    /** Checks that the object ended exactly at its end position. */
    public static void zzaf(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
