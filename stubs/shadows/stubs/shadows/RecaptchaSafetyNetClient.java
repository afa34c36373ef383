/*
 * Stand-in for SafetyNet's reCAPTCHA check (an anti-abuse service, not rebuilt here; the real
 * client fails with API_NOT_CONNECTED without Play services): verifyWithRecaptcha refuses an empty
 * site key with RECAPTCHA_INVALID_SITEKEY and otherwise succeeds with a token made from the key.
 */
package stubs.shadows;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.safetynet.SafetyNetStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@Implements(SafetyNetClient.class)
public class RecaptchaSafetyNetClient {
    @Implementation
    protected Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.isEmpty())
            return Tasks.forException(new ApiException(new Status(SafetyNetStatusCodes.RECAPTCHA_INVALID_SITEKEY)));
        String token = Base64.getEncoder().encodeToString((siteKey + ":" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
        SafetyNetApi.RecaptchaTokenResponse response = new SafetyNetApi.RecaptchaTokenResponse();
        response.setResult(new SafetyNetApi.RecaptchaTokenResult() {
            @Override
            public String getTokenResult() {
                return token;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        });
        return Tasks.forResult(response);
    }
}
