package com.ap.sand;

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

/**
 * Stands in for Retrofit's Android platform, which it only picks on a device (java.vm.name
 * "Dalvik"): a Retrofit built without a callback executor delivers its callbacks on the main
 * thread, as on a device, instead of on OkHttp's threads. Use with
 * {@code @Config(shadows = ShadowRetrofitBuilder.class, instrumentedPackages = "retrofit2")}.
 */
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
