package info.cd120.mobilenurse.data.network;

import d.d.c.B;
import d.d.c.C;
import d.d.c.D;
import d.d.c.u;
import d.d.c.v;
import d.d.c.w;

import support.internal.i_2;

import java.lang.reflect.Type;

/**
 * Registered for String by ApiServiceFactory and used in both directions.
 */
public final class StringAdapter implements D<String>, v<String> {

  @Override
  public w a(String src, Type typeOfSrc, C context) {
    i_2.d(context,"context");
    i_2.d(typeOfSrc, "typeOfSrc");
    // Null never reaches the output as JSON null; it becomes an empty string.
    return (src == null ? new B("") : new B(src.toString()));
  }

  @Override
  public String a(w json, Type typeOfT, u context) {
    i_2.d(context, "context");
    i_2.d(typeOfT, "typeOfT");
    i_2.d(json, "json");
    B primitive = json.d();
    i_2.a(primitive, "json.asJsonPrimitive");
    String value = primitive.n();
    i_2.a(value, "json.asJsonPrimitive.asString");
    return value;
  }
}
