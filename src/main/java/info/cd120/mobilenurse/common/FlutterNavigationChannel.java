/*
 * Starts a Flutter engine at the default Dart entrypoint, caches it, and opens a method channel on
 * its messenger so native code can send navigation calls to Dart. init builds the engine and the
 * static channel, and invokeMethod forwards calls over that channel. init must run before any
 * invokeMethod; until then the channel is null and an uninitialized-property exception is thrown.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class FlutterNavigationChannel {
    private static MethodChannel methodChannel;

    public static final FlutterNavigationChannel INSTANCE;

    private FlutterNavigationChannel() {
    }

    // Default-argument bridge: bit 2 of the mask means the arguments were left out
    public static void invokeMethod$default(FlutterNavigationChannel channel, String method, Object arguments, int mask, Object marker) {
        // Example: mask 2 sends the call with null arguments whatever was passed, while mask 0
        // forwards the given arguments.
        channel.invokeMethod(method, (mask & 2) != 0 ? null : arguments);
    }

    public final void init(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Context applicationContext = context.getApplicationContext();
        // The engine is built on the application context, so its lifetime is not tied to the
        // activity or view context that was passed in.
        FlutterEngine engine = new FlutterEngine(applicationContext);
        engine.getDartExecutor().executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
        );
        // Registering the engine under "engine_id" lets code that looks up that key in
        // FlutterEngineCache reuse this running engine.
        FlutterEngineCache.getInstance().put("engine_id", engine);
        DartExecutor dartExecutor = engine.getDartExecutor();
        Intrinsics.checkExpressionValueIsNotNull(dartExecutor, "engine.dartExecutor");
        BinaryMessenger binaryMessenger = dartExecutor.getBinaryMessenger();
        // Each init call replaces the static channel, so the engine from the most recent init
        // receives all later calls.
        methodChannel = new MethodChannel(binaryMessenger, "hht/navigation");
    }

    public final void invokeMethod(String method, Object arguments) {
        Intrinsics.checkParameterIsNotNull(method, "method");
        MethodChannel methodChannel = FlutterNavigationChannel.methodChannel;
        if (methodChannel != null) {
            methodChannel.invokeMethod(method, arguments);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
        }
    }

    static {
        FlutterNavigationChannel flutterNavigationChannel = new FlutterNavigationChannel();
        INSTANCE = flutterNavigationChannel;
    }
}
