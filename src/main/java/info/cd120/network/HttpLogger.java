/*
 * Collects the lines OkHttp's logging interceptor emits and pretty-prints any line that looks like
 * a JSON object or array. When the end-of-response line arrives, it hands the collected text to a
 * background thread. log appends to this instance's buffer, and flush queues a LogFlusher that
 * reads and empties that same buffer. One executor serves every HttpLogger, so flushes run one
 * after another in the order they were queued.
 */
package info.cd120.network;

import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 格式化网络请求日志的Logger
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    /**
     * A single worker thread shared by all instances, so queued flushes never overlap.
     */
    private static ExecutorService executor;

    static {
        executor = Executors.newSingleThreadExecutor();
    }

    // 还原 Unicode 转义；其余反斜杠转义只保留被转义的字符
    private String unescape(String str) {
        int len = str.length();
        StringBuffer sb = new StringBuffer(len);
        int i = 0;
        while (i < len) {
            char ch = str.charAt(i++);
            if (ch == '\\') {
                // A backslash always consumes the next character. Anything other than u, t, r, n
                // or f is kept as itself, so a backslash before a quote yields just the quote, and
                // a double backslash yields one backslash.
                char b = str.charAt(i++);
                if (b == 'u') {
                    // Builds one char from exactly four hex digits, shifting in four bits per
                    // digit; for example, digits 0,0,4,1 give 0x41 = 65, the letter A. Any non-hex
                    // digit throws IllegalArgumentException.
                    int temp = 0;
                    for (int j = 0; j < 4; j++) {
                        char hex = str.charAt(i++);
                        switch (hex) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                temp = (temp << 4) + hex - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                temp = (temp << 4) + 10 + hex - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                temp = (temp << 4) + 10 + hex - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    sb.append((char) temp);
                } else {
                    // 针对 \t \r \n \f相转义
                    if (b == 't') {
                        b = '\t';
                    } else if (b == 'r') {
                        b = '\r';
                    } else if (b == 'n') {
                        b = '\n';
                    } else if (b == 'f') {
                        b = '\f';
                    }
                    sb.append(b);
                }
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Lines of the current exchange. log fills it on the caller's thread, and LogFlusher reads and
     * clears it on the executor thread.
     */
    StringBuilder buffer = new StringBuilder();

    private void flush() {
        executor.execute(new LogFlusher(this));
    }

    private void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Re-indents compact JSON by one tab per nesting level, scanning character by character. For
     * example, {"a":[1,2]} becomes the lines {, tab "a":[, two tabs 1, , two tabs 2, tab ], and }.
     * An opening bracket breaks the line after itself, and a closing bracket breaks before itself
     * at the reduced indent.
     */
    private String formatJson(String jsonStr) {
        // Null or empty input yields an empty string instead of an exception.
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    /**
     * Called once per logged message. Only a message that starts and ends with matching brackets
     * is unescaped and reformatted, so a body passed as a single message is expanded while header
     * lines pass through unchanged.
     */
    @Override
    public void log(String message) {
        if ((message.startsWith("{") && message.endsWith("}"))//判断请求是否是标准JSON
                || (message.startsWith("[") && message.endsWith("]"))) {
            // Unescaping runs first so that escaped Unicode in the body prints as readable text
            // before indentation is added.
            message = formatJson(unescape(message));
        }
        buffer.append(message).append("\n");
        // This marker closes a response in OkHttp's logging output, so one flush covers everything
        // buffered for that exchange.
        if (message.startsWith("<-- END HTTP"))
            flush();
    }
}
