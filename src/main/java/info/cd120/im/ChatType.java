/*
 * Conversation kinds: one-to-one (C2C) or group chat.
 */
package info.cd120.im;

public enum ChatType {
    C2C,
    Group
}
