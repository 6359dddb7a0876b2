// Stand-in for Firebase Auth's sign-in result: the user signed in.
package abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util;

public class SignInResult {
    private final AuthUser user;

    public SignInResult(AuthUser user) {
        this.user = user;
    }

    public AuthUser getUser() {
        return user;
    }
}
