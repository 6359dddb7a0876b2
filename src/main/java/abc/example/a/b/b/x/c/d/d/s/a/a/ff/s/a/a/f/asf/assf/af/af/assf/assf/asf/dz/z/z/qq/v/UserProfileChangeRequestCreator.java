package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfn;
import com.google.firebase.auth.UserProfileChangeRequest;

/**
 * Rebuilds a UserProfileChangeRequest from a parcel read field by field. Ids 2 to 5 hold the name,
 * the photo URL and the two remove flags. A field missing from the parcel keeps its default above:
 * null for the strings, false for the flags.
 */
public final class UserProfileChangeRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String user_photo_URL = null;
        String user_name = null;
        boolean remove_photo = false;
        boolean remove_name = false;

        int parcelField;

        parcelField = zzbfn.zzd(parcel);
        // Reads headers until the end position from zzd. Unknown ids go to zzb rather than ending
        // the loop.
        while (parcel.dataPosition() < parcelField) {
            int openTryTagSafely = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (0xffff & openTryTagSafely) {

                case 2:
                    user_name = zzbfn.zzq(parcel, openTryTagSafely);
                    break;
                case 3:
                    user_photo_URL = zzbfn.zzq(parcel, openTryTagSafely);
                    break;
                case 4:
                    remove_name = zzbfn.zzc(parcel, openTryTagSafely);
                    break;
                case 5:
                    remove_photo = zzbfn.zzc(parcel, openTryTagSafely);
                    break;

                default:
                    zzbfn.zzb(parcel, openTryTagSafely);
                    break;
            }
        }
        zzbfn.zzaf(parcel, parcelField);
        return new UserProfileChangeRequest(user_name, user_photo_URL, remove_name, remove_photo);
    }

    @Override
    public final Object[] newArray(int i2) {
        return new UserProfileChangeRequest[i2];
    }
}
