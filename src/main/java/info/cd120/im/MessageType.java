/*
 * Content categories a message can carry, with OTHER for anything else.
 */
package info.cd120.im;

public enum MessageType {
    TEXT,
    PICTURE,
    SOUND,
    SYSTEM,
    CALL,
    OTHER
}
