/*
 * Stand-in for the Flutter embedding (io.flutter, not served by Maven Central): the line between
 * the host and the Dart program. No Dart runs on this host and there is no codec, so messages
 * travel as MethodCall objects: send passes one to the Dart side, setMessageHandler names who
 * answers calls coming from the Dart side on a channel.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void send(String channel, MethodCall call);

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
