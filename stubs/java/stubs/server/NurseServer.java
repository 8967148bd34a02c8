/*
 * Stand-in for the app's backend (the hospital's server is not part of this project): plain HTTP +
 * JSON on 127.0.0.1 with in-memory state, answering the paths of
 * info.cd120.mobilenurse.data.ApiService. Every answer is computed from the request and the state.
 *
 * Requests are POSTs with a JSON body (the app's *Req models, which all carry BaseRequest's
 * appCode/channelCode). The app sends them to AppConfig.apiPrefix + "nurse/" + path, so a route is
 * matched on the tail of the request path: any prefix before the ApiService path is accepted.
 * Answers are the app's BaseResponse envelope {code, errCode, msg, data}: code "1" = success,
 * code "0" + msg = refused, errCode "401" = login expired (missing, unknown or expired accessToken
 * header on any path that is not open).
 *
 * To add a path: write a method `Object name(JsonObject body, Session session)` returning the data
 * (or throwing Refusal) and register it in the constructor with open(...) (no token needed) or
 * secured(...) (session is the logged-in nurse's).
 *
 * Run alone: java stubs.server.NurseServer [port] (prints the base URL and the OSS proxy port). In tests:
 * NurseServer server = NurseServer.start(0); ... server.baseUrl() ... server.stop().
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.UUID;
import java.util.regex.Pattern;

public final class NurseServer {

    /** Answers one path: gets the request body and the caller's session (null on open paths). */
    public interface Handler {
        /** Returns the envelope's data (Gson-serialised, may be null) or throws Refusal. */
        Object handle(JsonObject body, Session session);
    }

    /** Thrown by a handler to answer {code:"0", msg}. */
    public static final class Refusal extends RuntimeException {
        public Refusal(String msg) {
            super(msg);
        }
    }

    /** A nurse account, made on first use of a phone; tests may change the fields before login. */
    public static final class Account {
        public final String phone;
        public final String accountId;
        public final String userId;
        public final String doctorId;
        public String name;
        public String headPortrait = "";
        public String organId = "1001";
        public String organCode = "ORG1001";
        public String organName = "测试护理中心";
        public String deptId = "2001";
        public String deptCode = "DEPT2001";
        public String deptName = "居家护理部";
        /** The app's UserSession.isDoctor() is role == 1 (the staff with the schedule header). */
        public int role = 1;
        /** NurseTypeChecker: nurseType != 1 marks an "old" nurse. */
        public int nurseType = 1;

        Account(String phone, int id) {
            this.phone = phone;
            this.accountId = "A" + id;
            this.userId = "U" + id;
            this.doctorId = "D" + id;
            this.name = "护士" + phone.substring(phone.length() - 4);
        }
    }

    /** A logged-in token. */
    public static final class Session {
        public final String token;
        public final Account account;
        final long expiresAt;

        Session(String token, Account account, long expiresAt) {
            this.token = token;
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private static final class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class SmsCode {
        final String code;
        final String authKey;
        final long expiresAt;
        boolean used;

        SmsCode(String code, String authKey, long expiresAt) {
            this.code = code;
            this.authKey = authKey;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Text {
        final String id;
        String content;

        Text(String id, String content) {
            this.id = id;
            this.content = content;
        }
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /** Seconds the app waits before it may ask for another code (GetSMSRes.exprieTime). */
    static final int SMS_RESEND_SECONDS = 60;
    static final long SMS_VALID_MS = 5 * 60 * 1000L;
    static final long TOKEN_VALID_MS = 7 * 24 * 3600 * 1000L;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Text> texts = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** IM chat history (im/getmsg), oldest first. */
    private final List<JsonObject> imMessages = new ArrayList<>();
    /** One-key alarms received (safetyreport/report/warning), oldest first. */
    private final List<JsonObject> warnings = new ArrayList<>();
    private String newestVersion = "2.1.6";
    private String minimumVersion = "2.1.6";
    private String appUrl = "https://static.example/app/hht.apk";
    private String updateContent = "";
    private long clockOffset;
    /** Set when run alone: each SMS is printed, since no test reads the outbox then. */
    private boolean printSms;
    private int nextId = 1;
    /** Paths and state of each area: orders, Mine tab/schedules, knowledge/courses, consult. */
    public final OrderRoutes orders;
    public final MineRoutes mine;
    public final KnowledgeRoutes knowledge;
    public final ConsultRoutes consult;
    /** The object storage that IM pictures and voice are uploaded to. */
    public final OssStore oss;

    private NurseServer(HttpServer http) throws IOException {
        this.http = http;
        setText("nurse_privacy_agreement_version", "1");
        open("resource/text/query", this::queryText);
        open("resource/version/check", this::checkVersion);
        open("pushcenter/getauthcode", this::getAuthCode);
        open("usercenter/account/login/sms", this::smsLogin);
        secured("im/getmsg", this::imGetMsg);
        secured("safetyreport/report/warning", this::warning);
        // Each area of the app registers its paths in a class of its own.
        orders = new OrderRoutes(this);
        mine = new MineRoutes(this);
        knowledge = new KnowledgeRoutes(this);
        consult = new ConsultRoutes(this);
        oss = new OssStore();
        http.createContext("/", this::exchange);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static NurseServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Exchanges run on a pool, so one slow upload or reader doesn't hold up the other requests.
        http.setExecutor(Executors.newCachedThreadPool());
        NurseServer server = new NurseServer(http);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        NurseServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.printSms = true;
        System.out.println(server.baseUrl());
        System.out.println("OSS bucket " + OssStore.BUCKET + " on proxy port " + server.oss.proxyPort());
    }

    /** "http://127.0.0.1:port/"; AppConfig's API prefix may be this or any path below it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        oss.stop();
    }

    // ---- test controls ----

    /** The "SMS outbox": last code sent to a phone, or null if none was sent. */
    public synchronized String smsCode(String phone) {
        SmsCode sms = smsCodes.get(phone);
        return sms == null ? null : sms.code;
    }

    /** Sets the text answered for textCode; null removes it. */
    public synchronized void setText(String textCode, String content) {
        if (content == null) {
            texts.remove(textCode);
        } else if (texts.containsKey(textCode)) {
            texts.get(textCode).content = content;
        } else {
            texts.put(textCode, new Text(String.valueOf(nextId++), content));
        }
    }

    /** Newest version offered and the lowest version still allowed to run (e.g. "2.1.6"). */
    public synchronized void setVersions(String newest, String minimum, String appUrl, String updateContent) {
        if (compareVersions(minimum, newest) > 0) {
            throw new IllegalArgumentException("minimum " + minimum + " is above newest " + newest);
        }
        this.newestVersion = newest;
        this.minimumVersion = minimum;
        this.appUrl = appUrl;
        this.updateContent = updateContent;
    }

    /** The account of a phone, made now if new; change its fields to shape the next LoginRes. */
    public synchronized Account account(String phone) {
        Account account = accounts.get(phone);
        if (account == null) {
            account = new Account(phone, nextId++);
            accounts.put(phone, account);
        }
        return account;
    }

    /**
     * Records a chat message in the IM history of a business (appointment id), sent now; msgType is
     * TEXT, PICTURE or SOUND (content = text, fileUrl = media address) or "system" (content = the
     * notice JSON). Returns the message id.
     */
    public synchronized String addImMessage(String appointmentId, String businessCode, String sender,
            String receiver, String msgType, String content, String fileUrl, int duration) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", "IM" + nextId++);
        m.addProperty("SendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now())));
        m.addProperty("Sender", sender);
        m.addProperty("Receiver", receiver);
        m.addProperty("appointmentId", appointmentId);
        m.addProperty("businessCode", businessCode);
        m.addProperty("duration", duration);
        m.addProperty("MsgType", msgType);
        m.addProperty("msgVersion", 2);
        m.addProperty("MsgContent", content);
        m.addProperty("FileUrl", fileUrl);
        imMessages.add(m);
        return m.get("msgId").getAsString();
    }

    /** The one-key alarms received so far, oldest first: the request fields plus the sender's phone. */
    public synchronized List<JsonObject> warnings() {
        return new ArrayList<>(warnings);
    }

    /** Moves the server's clock on, e.g. past an SMS code's or a token's expiry. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    // ---- routes ----

    private Object queryText(JsonObject body, Session session) {
        String textCode = required(body, "textCode");
        Text text = texts.get(textCode);
        if (text == null) {
            throw new Refusal("未找到文本：" + textCode);
        }
        JsonObject data = new JsonObject();
        data.addProperty("textId", text.id);
        data.addProperty("textCode", textCode);
        data.addProperty("textContent", text.content);
        return data;
    }

    private Object checkVersion(JsonObject body, Session session) {
        String version = required(body, "appVersionCode");
        JsonObject data = new JsonObject();
        data.addProperty("needUpdate", compareVersions(version, newestVersion) < 0);
        data.addProperty("mustUpdate", compareVersions(version, minimumVersion) < 0);
        data.addProperty("newestVersionCode", newestVersion);
        data.addProperty("appUrl", appUrl);
        data.addProperty("updateContent", updateContent);
        return data;
    }

    /** A one-key alarm: recorded with the reporting nurse; the answer has no data. */
    private Object warning(JsonObject body, Session session) {
        JsonObject w = body.deepCopy();
        w.addProperty("phone", session.account.phone);
        w.addProperty("time", now());
        warnings.add(w);
        return null;
    }

    private Object getAuthCode(JsonObject body, Session session) {
        String phone = checkedPhone(str(body, "phoneNum"));
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, UUID.randomUUID().toString(), now() + SMS_VALID_MS));
        if (printSms) {
            System.out.println("SMS to " + phone + ": " + code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("authKey", smsCodes.get(phone).authKey);
        data.addProperty("exprieTime", SMS_RESEND_SECONDS);
        data.addProperty("needSlider", false);
        data.addProperty("canNext", true);
        return data;
    }

    private Object smsLogin(JsonObject body, Session session) {
        String phone = checkedPhone(str(body, "accountNo"));
        useSmsCode(phone, str(body, "authKey"), str(body, "authCode"));
        Account account = account(phone);
        Session created = new Session(UUID.randomUUID().toString().replace("-", ""), account,
                now() + TOKEN_VALID_MS);
        sessions.put(created.token, created);
        return loginRes(created);
    }

    /**
     * One page (0-based page, pageSize) of the history of the given appointment ids, newest first,
     * limited to businessCode when one is given.
     */
    private Object imGetMsg(JsonObject body, Session session) {
        JsonElement ids = body.get("appointmentId");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Refusal("缺少参数 appointmentId");
        }
        List<String> wanted = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            wanted.add(id.getAsString());
        }
        String businessCode = str(body, "businessCode");
        int page = number(body, "page", 0);
        int pageSize = number(body, "pageSize", 20);
        if (page < 0 || pageSize <= 0) {
            throw new Refusal("分页参数不正确");
        }
        JsonArray data = new JsonArray();
        int skip = page * pageSize;
        for (int i = imMessages.size() - 1; i >= 0 && data.size() < pageSize; i--) {
            JsonObject m = imMessages.get(i);
            if (wanted.contains(m.get("appointmentId").getAsString())
                    && (businessCode == null || businessCode.equals(str(m, "businessCode")))
                    && skip-- <= 0) {
                data.add(m);
            }
        }
        return data;
    }

    // ---- helpers ----

    void open(String path, Handler handler) {
        routes.put(path, new Route(handler, true));
    }

    void secured(String path, Handler handler) {
        routes.put(path, new Route(handler, false));
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Checks a code sent by getauthcode and marks it used. */
    void useSmsCode(String phone, String authKey, String code) {
        SmsCode sms = smsCodes.get(phone);
        if (sms == null || sms.used) {
            throw new Refusal("请先获取验证码");
        }
        if (!sms.authKey.equals(authKey)) {
            throw new Refusal("验证码已失效，请重新获取");
        }
        if (now() > sms.expiresAt) {
            throw new Refusal("验证码已过期，请重新获取");
        }
        if (!sms.code.equals(code)) {
            throw new Refusal("验证码错误");
        }
        sms.used = true;
    }

    /** The app's LoginRes for a session. */
    private JsonObject loginRes(Session session) {
        Account a = session.account;
        JsonObject doctor = new JsonObject();
        doctor.addProperty("doctorId", a.doctorId);
        doctor.addProperty("doctorName", a.name);
        doctor.addProperty("telephone", a.phone);
        doctor.addProperty("portrait", a.headPortrait);
        doctor.addProperty("baseOrganId", a.organId);
        doctor.addProperty("baseOrganCode", a.organCode);
        doctor.addProperty("baseOrganName", a.organName);
        doctor.addProperty("baseDeptId", a.deptId);
        doctor.addProperty("baseDeptCode", a.deptCode);
        doctor.addProperty("baseDeptName", a.deptName);
        JsonObject user = new JsonObject();
        user.addProperty("userId", a.userId);
        user.addProperty("accountId", a.accountId);
        user.addProperty("accountNo", a.phone);
        user.addProperty("name", a.name);
        user.addProperty("nickName", a.name);
        user.addProperty("contactMobile", a.phone);
        user.addProperty("registerMobile", a.phone);
        user.addProperty("headPortrait", a.headPortrait);
        user.addProperty("userStatus", 1);
        JsonObject res = new JsonObject();
        res.addProperty("token", session.token);
        res.addProperty("userId", a.userId);
        res.addProperty("accountId", a.accountId);
        res.addProperty("accountNo", a.phone);
        res.addProperty("name", a.name);
        res.addProperty("nickName", a.name);
        res.addProperty("contactMobile", a.phone);
        res.addProperty("headPortrait", a.headPortrait);
        res.addProperty("role", a.role);
        res.addProperty("nurseType", a.nurseType);
        res.addProperty("approve", true);
        res.addProperty("accountStatus", 1);
        res.add("doctorLoginInfo", doctor);
        res.add("userInfoRespVO", user);
        // IM login (ImManager.login): the nurse's IM account and a signature bound to this session.
        JsonObject sdkLogin = new JsonObject();
        sdkLogin.addProperty("thirdSdkAccount", a.userId);
        sdkLogin.addProperty("sig", "sig-" + session.token);
        res.add("sdkLogin", sdkLogin);
        return res;
    }

    private static String checkedPhone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Refusal("请输入正确的手机号");
        }
        return phone;
    }

    static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static int number(JsonObject body, String name, int absent) {
        String value = str(body, name);
        try {
            return value == null || value.isEmpty() ? absent : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("参数格式不正确：" + name);
        }
    }

    /** The page of rows the request's pageNum (1-based) and pageSize ask for, with paging fields. */
    static JsonObject page(JsonObject body, List<JsonObject> rows) {
        int pageNum = number(body, "pageNum", 1);
        int pageSize = number(body, "pageSize", 20);
        if (pageNum < 1 || pageSize < 1) {
            throw new Refusal("分页参数不正确");
        }
        JsonArray content = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < rows.size() && content.size() < pageSize; i++) {
            content.add(rows.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("total", rows.size());
        res.addProperty("pageNum", pageNum);
        res.addProperty("pageSize", pageSize);
        res.addProperty("totalPages", (rows.size() + pageSize - 1) / pageSize);
        res.add("content", content);
        return res;
    }

    static String required(JsonObject body, String name) {
        String value = str(body, name);
        if (value == null || value.isEmpty()) {
            throw new Refusal("缺少参数 " + name);
        }
        return value;
    }

    /** Compares dotted versions part by part as numbers ("2.1.10" > "2.1.9"; missing parts are 0). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
            throw new Refusal("版本号格式不正确");
        }
    }

    /** The route whose path is the longest tail of the request path, or null. */
    private String routeFor(String requestPath) {
        String found = null;
        for (String path : routes.keySet()) {
            if ((requestPath.equals("/" + path) || requestPath.endsWith("/" + path))
                    && (found == null || path.length() > found.length())) {
                found = path;
            }
        }
        return found;
    }

    private static JsonObject envelope(String code, String errCode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("errCode", errCode);
        o.addProperty("msg", msg);
        return o;
    }

    /** Answers one request: status and envelope. */
    private synchronized Reply answer(String method, String requestPath, String token, String text) {
        if (!"POST".equals(method)) {
            return new Reply(405, envelope("0", null, "只支持 POST"));
        }
        String path = routeFor(requestPath);
        Route route = path == null ? null : routes.get(path);
        Session session = null;
        if (route == null || !route.open) {
            session = token == null ? null : sessions.get(token);
            if (session != null && now() > session.expiresAt) {
                sessions.remove(token);
                session = null;
            }
            if (session == null) {
                return new Reply(200, envelope("0", "401", "登录已过期，请重新登录"));
            }
        }
        if (route == null) {
            return new Reply(404, envelope("0", null, "接口不存在：" + requestPath));
        }
        JsonObject body;
        try {
            JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            if (!parsed.isJsonObject()) {
                return new Reply(400, envelope("0", null, "请求体应为 JSON 对象"));
            }
            body = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            return new Reply(400, envelope("0", null, "请求体不是合法的 JSON"));
        }
        try {
            JsonObject reply = envelope("1", null, "成功");
            reply.add("data", gson.toJsonTree(route.handler.handle(body, session)));
            return new Reply(200, reply);
        } catch (Refusal e) {
            return new Reply(200, envelope("0", null, e.getMessage()));
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Reply answer;
            try {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String text = read(ex.getRequestBody());
                answer = answer(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                        ex.getRequestHeaders().getFirst("accessToken"), Multipart.is(type) ? Multipart.toJson(type, text) : text);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = new Reply(500, envelope("0", null, "服务器错误：" + e));
            }
            byte[] bytes = gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(answer.status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
