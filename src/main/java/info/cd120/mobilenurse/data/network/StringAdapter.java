/*
 * Gson adapter for String values, registered by ApiServiceFactory. Serializing writes a null
 * string as an empty JSON string, and deserializing accepts any JSON primitive and returns its
 * text.
 */
package info.cd120.mobilenurse.data.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class StringAdapter implements JsonSerializer<String>, JsonDeserializer<String> {

  @Override
  public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
    Intrinsics.checkParameterIsNotNull(context,"context");
    Intrinsics.checkParameterIsNotNull(typeOfSrc, "typeOfSrc");
    return (src == null ? new JsonPrimitive("") : new JsonPrimitive(src.toString()));
  }

  @Override
  public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
    Intrinsics.checkParameterIsNotNull(json, "json");
    // getAsJsonPrimitive throws IllegalStateException for a JSON object or array, so a String
    // field cannot take one.
    JsonPrimitive primitive = json.getAsJsonPrimitive();
    Intrinsics.checkExpressionValueIsNotNull(primitive, "json.asJsonPrimitive");
    // Numbers and booleans come back as text; for example, 12 becomes "12" and true becomes
    // "true".
    String value = primitive.getAsString();
    Intrinsics.checkExpressionValueIsNotNull(value, "json.asJsonPrimitive.asString");
    return value;
  }
}
