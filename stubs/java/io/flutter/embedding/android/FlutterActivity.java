/*
 * Stand-in for the Flutter embedding (io.flutter, not served by Maven Central): a plain Activity
 * that attaches to the cached engine named in its intent (configureFlutterEngine), shows a plain
 * view in place of the Flutter UI (then onFlutterUiDisplayed), and lets go of the engine when it
 * is destroyed (cleanUpFlutterEngine, then detachFromFlutterEngine). A missing cached engine fails
 * the start, as in Flutter.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {

    private static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String engineId = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
        FlutterEngine engine = engineId == null ? null : FlutterEngineCache.getInstance().get(engineId);
        if (engine == null) {
            throw new IllegalStateException("No FlutterEngine is cached under '" + engineId + "'");
        }
        flutterEngine = engine;
        configureFlutterEngine(engine);
        setContentView(new FrameLayout(this));
        onFlutterUiDisplayed();
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            detachFromFlutterEngine();
        }
        super.onDestroy();
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void onFlutterUiDisplayed() {
    }

    public void detachFromFlutterEngine() {
        flutterEngine = null;
    }

    /** Builds the intent that opens activityClass on the engine cached under engineId. */
    public static class CachedEngineIntentBuilder {

        private final Class<? extends FlutterActivity> activityClass;
        private final String engineId;

        public CachedEngineIntentBuilder(Class<? extends FlutterActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.engineId = engineId;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_CACHED_ENGINE_ID, engineId);
        }
    }
}
