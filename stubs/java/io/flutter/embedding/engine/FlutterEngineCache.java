/*
 * Stand-in for the Flutter embedding (io.flutter, not served by Maven Central): the process-wide
 * map of preloaded engines by id.
 */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public final class FlutterEngineCache {

    private static final FlutterEngineCache instance = new FlutterEngineCache();

    private final Map<String, FlutterEngine> engines = new HashMap<>();

    private FlutterEngineCache() {
    }

    public static FlutterEngineCache getInstance() {
        return instance;
    }

    public void put(String engineId, FlutterEngine engine) {
        if (engine == null) {
            engines.remove(engineId);
        } else {
            engines.put(engineId, engine);
        }
    }

    /** Null when no engine is cached under engineId. */
    public FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }
}
