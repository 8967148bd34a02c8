/*
 * Stand-in for the Flutter embedding (io.flutter, not served by Maven Central): a named channel of
 * method calls over a BinaryMessenger. invokeMethod sends a call to the Dart side (the stand-in
 * DartExecutor records it); the handler set here answers calls the Dart side makes (a test makes
 * them through DartExecutor.callFromDart).
 */
package io.flutter.plugin.common;

public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, new MethodCall(method, arguments));
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public interface MethodCallHandler {

        void onMethodCall(MethodCall call, Result result);
    }

    /** Where a handler would send its answer; the app's handlers answer nothing. */
    public interface Result {
    }
}
