/*
 * Maps a KClass to the Java class used for boxed values: a primitive such as Int::class, whose
 * java is int, becomes its wrapper java.lang.Integer, void becomes Void, and any other class
 * passes through unchanged.
 */
package support

import kotlin.reflect.KClass

fun <T: Any> KClass<T>.toJavaObjectType(): Class<T> {
    var clazz: Class<*> = java

    if (clazz.isPrimitive) {
        clazz = when (clazz.name) {
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> clazz
        }
    }

    @Suppress("UNCHECKED_CAST")
    return clazz as Class<T>
}
