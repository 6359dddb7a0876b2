/*
 * Rebuilds a UserProfileChangeRequest from a parcel. zzbfn.zzd gives the end position, then each
 * field header is read until the data position reaches it, dispatching on the field id, and
 * zzbfn.zzaf checks the end afterwards. Fields not present keep null or false.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfn;
import com.google.firebase.auth.UserProfileChangeRequest;

public final class UserProfileChangeRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String photoUrl = null;
        String displayName = null;
        boolean removePhoto = false;
        boolean removeDisplayName = false;

        int end;

        end = zzbfn.zzd(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (0xffff & header) {

                case 2:
                    displayName = zzbfn.zzq(parcel, header);
                    break;
                case 3:
                    photoUrl = zzbfn.zzq(parcel, header);
                    break;
                case 4:
                    removeDisplayName = zzbfn.zzc(parcel, header);
                    break;
                case 5:
                    removePhoto = zzbfn.zzc(parcel, header);
                    break;

                // Unknown ids are skipped through zzbfn.zzb so reading stays aligned with the next
                // header.
                default:
                    zzbfn.zzb(parcel, header);
                    break;
            }
        }
        zzbfn.zzaf(parcel, end);
        // The display name comes before the photo URL here, while the locals are declared the
        // other way round.
        return new UserProfileChangeRequest(displayName, photoUrl, removeDisplayName, removePhoto);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserProfileChangeRequest[size];
    }
}
