/*
 * Part of the stand-in for the app's backend (see NurseServer): reads a multipart/form-data body
 * (Retrofit @Multipart requests such as nurse/oss/upload) into the JSON object the route handlers
 * take: a text part becomes a string member, a file part an object {filename, contentType, size}.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^Content-Type:\\s*(\\S+)");

    private Multipart() {
    }

    static boolean is(String contentType) {
        return contentType != null && contentType.toLowerCase().startsWith("multipart/");
    }

    /** The body's parts as a JSON text; a body without a boundary gives "{}" */
    static String toJson(String contentType, String body) {
        JsonObject parts = new JsonObject();
        Matcher boundary = BOUNDARY.matcher(contentType);
        if (!boundary.find()) {
            return parts.toString();
        }
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher filename = FILENAME.matcher(headers);
            if (filename.find()) {
                JsonObject file = new JsonObject();
                Matcher type = TYPE.matcher(headers);
                file.addProperty("filename", filename.group(1));
                file.addProperty("contentType", type.find() ? type.group(1) : null);
                file.addProperty("size", value.length());
                parts.add(name.group(1), file);
            } else {
                parts.addProperty(name.group(1), value);
            }
        }
        return parts.toString();
    }
}
