/*
 * Flutter activity that runs on a pre-warmed engine cached as "engine_id". launch first sends the
 * server URL, the token and the initial route over FlutterNavigationChannel, then starts the
 * activity. While the activity is attached, a "hht/navigation" handler finishes it on
 * "closeFlutterPage". Cleanup removes that handler, and detaching nulls a static activity field on
 * the Bugly plugin.
 */
package info.cd120.mobilenurse.base;

import android.content.Context;
import android.content.Intent;

import com.crazecoder.flutterbugly.FlutterBuglyPlugin;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.common.AppConfig;
import info.cd120.mobilenurse.common.FlutterNavigationChannel;
import info.cd120.mobilenurse.common.Reflector;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class FlutterPage extends FlutterActivity {
    public static void launch(Context context, String initialRoute) {
        // The three values are sent in this order before the activity starts, so they go out
        // through the channel before the page is shown.
        FlutterNavigationChannel.INSTANCE.invokeMethod("ServerUrl", AppConfig.serverUrl);
        FlutterNavigationChannel.INSTANCE.invokeMethod("TokenData", UserSession.INSTANCE.getToken());
        FlutterNavigationChannel.INSTANCE.invokeMethod("initialRoute", initialRoute);
        // The engine must already be registered in FlutterEngineCache under "engine_id", or the
        // activity cannot attach to it.
        FlutterActivity.CachedEngineIntentBuilder builder = new FlutterActivity.CachedEngineIntentBuilder(FlutterPage.class, "engine_id");
        Intent intent = builder.build(context);
        context.startActivity(intent);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // 通过Flutter等级channel关闭Flutter页面
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "hht/navigation").setMethodCallHandler(
                (methodCall, result) -> {
                    // Any other method name is ignored.
                    if (methodCall.method.equals("closeFlutterPage")) {
                        finish();
                    }
                }
        );
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        super.cleanUpFlutterEngine(flutterEngine);
        // The cached engine outlives this activity, so the handler that finishes this instance is
        // removed here.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "hht/navigation").setMethodCallHandler(null);
    }

    @Override
    public void onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void detachFromFlutterEngine() {
        super.detachFromFlutterEngine();
        // After detaching, the static field "activity" on FlutterBuglyPlugin is set to null by reflection. Any
        // failure is swallowed, so detaching never throws from here.
        try {
            Reflector.of(FlutterBuglyPlugin.class).set2("activity", null);
        } catch (Exception e) {

        }
    }
}
