/*
 * Stand-in for the Flutter embedding (io.flutter, not served by Maven Central): an engine is just
 * its DartExecutor here; no Dart VM or renderer runs on this host.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
