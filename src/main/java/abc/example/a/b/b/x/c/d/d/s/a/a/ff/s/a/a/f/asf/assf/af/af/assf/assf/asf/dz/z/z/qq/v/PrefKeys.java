/*
 * Key strings for stored preferences. udid, PROFILE_IMAGE and REFERRAL_LINK copy earlier keys when
 * the class loads, so each names the same entry as its source.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public final class PrefKeys {

	public static String shareUrl = "shareURL";
	public static String referrer = "referrer";

	public static String NAME = "userName";
	public static String userImage = "userImage";

	public static String udid = referrer;
	public static String PROFILE_IMAGE = userImage;
	public static String REFERRAL_LINK = shareUrl;
	public static String APP_PACKAGE = "AppPackage";
	public static String userIdKey = "userID";

}
