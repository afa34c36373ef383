package stubs.backend;

import com.ap.sand.utils.Preferences;

import java.lang.reflect.Field;

/**
 * Test helper: what happens on the test's backend beside the app while the user is logged in
 * (sessions ended elsewhere, a new app version), and the password the backend holds.
 */
public final class BulkSession {

    private BulkSession() {
    }

    static BackendState state(SandBackend backend) {
        try {
            Field f = SandBackend.class.getDeclaredField("state");
            f.setAccessible(true);
            return (BackendState) f.get(backend);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user logs in again elsewhere, ending this session (logout 108 of the other device). */
    public static void endSessions(SandBackend backend) {
        state(backend).endSessionsOf(Preferences.getIns().getUserID());
    }

    public static String password(SandBackend backend) {
        return state(backend).users.get(Preferences.getIns().getUserID()).password;
    }

    /** The server is given a new app version while the user is logged in. */
    public static void setAppVersion(SandBackend backend, String version) {
        state(backend).appVersion = version;
    }
}
