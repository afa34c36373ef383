package stubs.backend;

import com.ap.sand.utils.Preferences;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.UnaryOperator;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helper: a bulk consumer's session on the test's backend, and the Preferences LoginActivity
 * sets on a bulk login success (validateOtpBulk).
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

    /**
     * Opens a session for the seeded bulk consumer, as the app's version check and login (105) do.
     * Also re-arms ButterKnife's click debouncing (a static flag re-armed by a posted task), which
     * an earlier test may have left off.
     */
    public static void logIn(SandBackend backend) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BackendState state = state(backend);
        BackendState.User u = null;
        for (BackendState.User user : state.users.values())
            if (user.designation.equals("Bulk"))
                u = user;
        BackendState.Session s = state.newSession(u.userId);
        s.appVersion = state.appVersion;
        Preferences p = Preferences.getIns();
        p.setAccessToken(s.token);
        p.setHskValue(s.hsk);
        p.setEncUser(u.encuser);
        p.setUserID(u.userId);
        p.setUserDistrict(u.districtId);
        p.setUserMobile(u.mobile);
        p.setConsumerName(u.name);
        p.setEmail(u.mail);
        p.setLogTime(state.logtime);
        p.setRole(u.role);
        p.setConsumerDesignation(u.designation);
    }

    /** The user logs in again elsewhere, ending this session (logout 108 of the other device). */
    public static void endSessions(SandBackend backend) {
        state(backend).endSessionsOf(Preferences.getIns().getUserID());
    }

    /** The last OTP the server sent to the mobile (there is no SMS gateway: it goes to the server log). */
    public static String otp(SandBackend backend, String mobile) {
        String code = null;
        for (BackendState.Otp o : state(backend).otps.values())
            if (o.mobile.equals(mobile))
                code = o.code;
        return code;
    }

    public static String password(SandBackend backend) {
        return state(backend).users.get(Preferences.getIns().getUserID()).password;
    }

    /** The server is given a new app version while the user is logged in. */
    public static void setAppVersion(SandBackend backend, String version) {
        state(backend).appVersion = version;
    }

    /** A backend on a copy of the seed data with one file edited (the old one is stopped). */
    public static SandBackend restart(SandBackend old, String file, UnaryOperator<String> edit) throws Exception {
        old.stop();
        Path data = Files.createTempDirectory("backend-data");
        for (Path f : Files.newDirectoryStream(Paths.get("stubs/backend-data")))
            Files.copy(f, data.resolve(f.getFileName()));
        Files.writeString(data.resolve(file), edit.apply(Files.readString(data.resolve(file))));
        SandBackend backend = SandBackend.start(0, data);
        System.setProperty("sand.backend.url", backend.url());
        System.setProperty("sand.outside.url", backend.url());
        return backend;
    }
}
