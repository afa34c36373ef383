package com.ap.sand;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import retrofit2.Retrofit;

/**
 * On a device Retrofit delivers callbacks on the main thread (it picks its Android platform by the
 * VM name "Dalvik"); under Robolectric's JVM it would call them on OkHttp's thread. Retrofits the
 * app builds itself (e.g. for Directions) therefore get the main looper as their callback
 * executor, as on a device, unless they set one.
 */
@Implements(Retrofit.Builder.class)
public class ShadowRetrofitBuilder {

    @RealObject
    private Retrofit.Builder builder;

    @Implementation
    protected Retrofit build() {
        if (ReflectionHelpers.getField(builder, "callbackExecutor") == null)
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return reflector(BuilderReflector.class, builder).build();
    }

    @ForType(Retrofit.Builder.class)
    interface BuilderReflector {
        @Direct
        Retrofit build();
    }
}
