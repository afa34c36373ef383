/*
 * Stand-in for Retrofit's Android platform (device behaviour), which Retrofit only picks on a device
 * (java.vm.name "Dalvik"): a Retrofit built without a callback executor delivers its callbacks on
 * the main thread, as on a device, instead of on OkHttp's threads. Applied to every run by
 * src/test/resources/robolectric.properties (with retrofit2 instrumented).
 */
package stubs.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;

@Implements(Retrofit.Builder.class)
public class ShadowRetrofitBuilder {

    @RealObject
    private Retrofit.Builder builder;

    @Implementation
    protected Retrofit build() {
        BuilderReflector real = reflector(BuilderReflector.class, builder);
        if (real.getCallbackExecutor() == null)
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return real.build();
    }

    @ForType(Retrofit.Builder.class)
    interface BuilderReflector {
        @Accessor("callbackExecutor")
        Executor getCallbackExecutor();

        @Direct
        Retrofit build();
    }
}
