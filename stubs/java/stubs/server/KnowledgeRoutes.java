package stubs.server;

import static stubs.server.NurseServer.str;
import static stubs.server.NurseServer.number;
import static stubs.server.NurseServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Paths of the backend replacement for knowledge modules and articles, videos, courses, certificates, live rooms. Each handler computes its answer from the request
 * and this class's in-memory state.
 */
public final class KnowledgeRoutes {
    /** Row types of an article list (QueryModuleRes.Bean.type). */
    public static final int ARTICLE = 1;
    public static final int VIDEO = 2;
    public static final int LIVE_CARD = 3;

    private static final class Article {
        String id;
        String moduleCode;
        int type;
        String title;
        String subhead;
        String author;
        /** Publish time, epoch ms. */
        long publishTime;
        /** HTML body of an article, the video id of a video. */
        String content;
        int readCount;
        /** Phones of the nurses who like it. */
        final Set<String> likes = new LinkedHashSet<>();
    }

    private static final class Course {
        String id;
        String name;
        int type;
        float price;
        String introduce;
        String certificateName;
        int videoNum;
        int videoInterval;
        final List<String> services = new ArrayList<>();
    }

    private static final class Study {
        int status;
        int rate;
        String orderId;
    }

    private final NurseServer server;
    private final Map<String, String> modules = new LinkedHashMap<>();
    private final Map<String, Article> articles = new LinkedHashMap<>();
    /** Video id -> playable address (getVideoUrl). */
    private final Map<String, String> videos = new HashMap<>();
    private final Map<String, Course> courses = new LinkedHashMap<>();
    /** Phone -> course id -> that nurse's study of the course. */
    private final Map<String, Map<String, Study>> studies = new HashMap<>();
    /** Anchor account number -> recommended. */
    private final Map<String, Boolean> rooms = new LinkedHashMap<>();
    /** Phones allowed to watch lives. */
    private final Set<String> watchers = new LinkedHashSet<>();
    /** Paths asked so far, oldest first (what the app requested). */
    private final List<String> asked = new ArrayList<>();
    private int nextId = 1;

    KnowledgeRoutes(NurseServer server) {
        this.server = server;
        server.secured("hhtarticle/module/query", this::queryKnowledgeModule);
        server.secured("hhtarticle/queryarticle", this::queryKModule);
        server.secured("hhtarticle/detail", this::queryArticle);
        server.secured("hhtarticle/user/updatelike", this::likeArticle);
        server.secured("education/video/geturlorauth", this::getVideoUrl);
        server.secured("education/curriculum/page/user", this::queryCourse);
        server.secured("education/curriculum/records", this::queryCerts);
        server.secured("education/live/sig/user/watch", this::liveWatchSig);
        server.secured("education/live/room/page", this::roomInfo);
    }

    // ---- test controls ----

    /** Removes every module, article, video, course, study, room and watcher. */
    public synchronized void clear() {
        modules.clear();
        articles.clear();
        videos.clear();
        courses.clear();
        studies.clear();
        rooms.clear();
        watchers.clear();
        asked.clear();
    }

    public synchronized void addModule(String moduleCode, String moduleName) {
        modules.put(moduleCode, moduleName);
    }

    /** Adds a row by the editors, published now, to a module's list (newest first); returns the article id. */
    public synchronized String addArticle(String moduleCode, int type, String title, String content) {
        return addArticle(moduleCode, type, title, content, "编辑部", System.currentTimeMillis());
    }

    /** Adds a row by an author, published at a time (epoch ms), to a module's list; returns the article id. */
    public synchronized String addArticle(String moduleCode, int type, String title, String content,
            String author, long publishTime) {
        if (!modules.containsKey(moduleCode)) {
            throw new IllegalArgumentException("no module " + moduleCode);
        }
        Article a = new Article();
        a.id = "ART" + nextId++;
        a.moduleCode = moduleCode;
        a.type = type;
        a.title = title;
        a.subhead = title + "简介";
        a.author = author;
        a.publishTime = publishTime;
        a.content = content;
        articles.put(a.id, a);
        return a.id;
    }

    /** Adds a video row whose address is known only to getVideoUrl; returns the article id. */
    public synchronized String addVideo(String moduleCode, String title, String videoId, String playUrl) {
        videos.put(videoId, playUrl);
        return addArticle(moduleCode, VIDEO, title, videoId);
    }

    /** Adds a course; returns its id. */
    public synchronized String addCourse(String name, int type, float price, String certificateName,
            String... services) {
        Course c = new Course();
        c.id = "CUR" + nextId++;
        c.name = name;
        c.type = type;
        c.price = price;
        c.introduce = name + "课程介绍";
        c.certificateName = certificateName;
        c.videoNum = 3;
        c.videoInterval = 3725;
        for (String s : services) {
            c.services.add(s);
        }
        courses.put(c.id, c);
        return c.id;
    }

    /** Sets a nurse's study of a course: status 1..4 (4 = passed, certificate given), rate 0..100. */
    public synchronized void setStudy(String phone, String courseId, int status, int rate) {
        Map<String, Study> own = studies.get(phone);
        if (own == null) {
            own = new HashMap<>();
            studies.put(phone, own);
        }
        Study s = new Study();
        s.status = status;
        s.rate = rate;
        s.orderId = "CO" + nextId++;
        own.put(courseId, s);
    }

    /** Adds a live room of an anchor (account number = the anchor's live user id). */
    public synchronized void addRoom(String accountNo, boolean recommend) {
        rooms.put(accountNo, recommend);
    }

    /** Lets a nurse (by phone) watch lives. */
    public synchronized void allowWatch(String phone) {
        watchers.add(phone);
    }

    /** A like given elsewhere (another device of the nurse of that phone). */
    public synchronized void like(String articleId, String phone) {
        article(articleId).likes.add(phone);
    }

    /** How many likes an article has. */
    public synchronized int likeCount(String articleId) {
        return article(articleId).likes.size();
    }

    /** The paths the app asked, oldest first. */
    public synchronized List<String> asked() {
        return new ArrayList<>(asked);
    }

    // ---- routes ----

    private Object queryKnowledgeModule(JsonObject body, NurseServer.Session s) {
        asked.add("queryKnowledgeModule");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> m : modules.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("moduleCode", m.getKey());
            o.addProperty("moduleName", m.getValue());
            list.add(o);
        }
        return list;
    }

    /** One page (1-based) of a module's rows, newest first. */
    private Object queryKModule(JsonObject body, NurseServer.Session s) {
        JsonObject query = body.has("query") && body.get("query").isJsonObject()
                ? body.getAsJsonObject("query") : new JsonObject();
        String moduleCode = str(query, "moduleCode");
        if (moduleCode == null || !modules.containsKey(moduleCode)) {
            throw new NurseServer.Refusal("模块不存在");
        }
        asked.add("queryKModule " + moduleCode + " " + number(body, "pageNum", 1));
        List<JsonObject> rows = new ArrayList<>();
        List<Article> all = new ArrayList<>(articles.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (moduleCode.equals(all.get(i).moduleCode)) {
                rows.add(bean(all.get(i), s));
            }
        }
        return page(body, rows);
    }

    /** One article; reading it counts a view. */
    private Object queryArticle(JsonObject body, NurseServer.Session s) {
        Article a = article(str(body, "articleId"));
        a.readCount++;
        asked.add("queryArticle " + a.id);
        JsonObject bean = bean(a, s);
        bean.addProperty("content", a.content);
        return bean;
    }

    /** Sets the nurse's like of an article to the request's "like"; answers the new state. */
    private Object likeArticle(JsonObject body, NurseServer.Session s) {
        Article a = article(str(body, "articleId"));
        boolean like = "true".equals(str(body, "like"));
        if (like == a.likes.contains(s.account.phone)) {
            throw new NurseServer.Refusal(like ? "已经点过赞了" : "还没有点赞");
        }
        if (like) {
            a.likes.add(s.account.phone);
        } else {
            a.likes.remove(s.account.phone);
        }
        asked.add("likeArticle " + a.id + " " + like);
        JsonObject o = new JsonObject();
        o.addProperty("like", like);
        o.addProperty("likeCount", a.likes.size());
        return o;
    }

    /** The playable address of a video row's video; playing counts a view. */
    private Object getVideoUrl(JsonObject body, NurseServer.Session s) {
        Article a = article(str(body, "articleId"));
        String videoId = str(body, "videoId");
        if (a.type != VIDEO || videoId == null || !videoId.equals(a.content) || !videos.containsKey(videoId)) {
            throw new NurseServer.Refusal("视频不存在");
        }
        if (!"true".equals(str(body, "getUrl"))) {
            throw new NurseServer.Refusal("只支持获取播放地址");
        }
        a.readCount++;
        asked.add("getVideoUrl " + videoId);
        return videos.get(videoId);
    }

    /** One page of courses (query.type narrows to one kind), each with the nurse's study. */
    private Object queryCourse(JsonObject body, NurseServer.Session s) {
        int type = 0;
        if (body.has("query") && body.get("query").isJsonObject()) {
            type = number(body.getAsJsonObject("query"), "type", 0);
        }
        asked.add("queryCourse " + number(body, "pageNum", 1));
        Map<String, Study> own = studies.get(s.account.phone);
        List<JsonObject> rows = new ArrayList<>();
        for (Course c : courses.values()) {
            if (type != 0 && c.type != type) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("curriculumId", c.id);
            o.addProperty("curriculumName", c.name);
            o.addProperty("headImg", "");
            o.addProperty("introduce", c.introduce);
            o.addProperty("price", c.price);
            o.addProperty("certificateName", c.certificateName);
            o.addProperty("type", c.type);
            o.addProperty("flowId", "FLOW-" + c.id);
            o.addProperty("videoNum", c.videoNum);
            o.addProperty("videoInterval", c.videoInterval);
            JsonArray services = new JsonArray();
            for (String name : c.services) {
                JsonObject si = new JsonObject();
                si.addProperty("serviceName", name);
                services.add(si);
            }
            o.add("serviceInfos", services);
            Study st = own == null ? null : own.get(c.id);
            if (st != null) {
                JsonObject si = new JsonObject();
                si.addProperty("studyStatus", st.status);
                si.addProperty("studyRate", st.rate);
                si.addProperty("orderId", st.orderId);
                si.addProperty("eventFlowId", "EVT-" + st.orderId);
                o.add("studyInfo", si);
            }
            rows.add(o);
        }
        return page(body, rows);
    }

    /** The nurse's certificates: one per passed course (study status 4). */
    private Object queryCerts(JsonObject body, NurseServer.Session s) {
        asked.add("queryCerts");
        Map<String, Study> own = studies.get(s.account.phone);
        JsonArray results = new JsonArray();
        for (Course c : courses.values()) {
            Study st = own == null ? null : own.get(c.id);
            if (st != null && st.status == 4) {
                JsonObject o = new JsonObject();
                o.addProperty("certificateName", c.certificateName);
                results.add(o);
            }
        }
        JsonObject res = new JsonObject();
        res.add("results", results);
        return res;
    }

    /** A watch signature for the nurse's own phone, or no data when the nurse may not watch. */
    private Object liveWatchSig(JsonObject body, NurseServer.Session s) {
        String userId = str(body, "userId");
        if (!s.account.phone.equals(userId)) {
            throw new NurseServer.Refusal("只能获取本人的观看签名");
        }
        asked.add("liveWatchSig " + userId);
        return watchers.contains(userId) ? "watch-" + userId + "-" + s.token.substring(0, 8) : null;
    }

    /** One page of live rooms; query.recommend narrows to the recommended ones. */
    private Object roomInfo(JsonObject body, NurseServer.Session s) {
        boolean recommendOnly = body.has("query") && body.get("query").isJsonObject()
                && "true".equals(str(body.getAsJsonObject("query"), "recommend"));
        asked.add("roomInfo");
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Boolean> r : rooms.entrySet()) {
            if (!recommendOnly || r.getValue()) {
                JsonObject o = new JsonObject();
                o.addProperty("accountNo", r.getKey());
                rows.add(o);
            }
        }
        return page(body, rows);
    }

    // ---- helpers ----

    private Article article(String articleId) {
        Article a = articleId == null ? null : articles.get(articleId);
        if (a == null) {
            throw new NurseServer.Refusal("文章不存在");
        }
        return a;
    }

    /** A list row (QueryModuleRes.Bean) as the nurse sees it. */
    private JsonObject bean(Article a, NurseServer.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("articleId", a.id);
        o.addProperty("type", a.type);
        o.addProperty("status", 1);
        o.addProperty("moduleCode", a.moduleCode);
        o.addProperty("moduleName", modules.get(a.moduleCode));
        o.addProperty("title", a.title);
        o.addProperty("subhead", a.subhead);
        o.addProperty("authorName", a.author);
        o.addProperty("cover", "");
        o.addProperty("timeInterval", timeInterval(a.publishTime));
        o.addProperty("readCount", a.readCount);
        o.addProperty("likeCount", a.likes.size());
        o.addProperty("like", a.likes.contains(s.account.phone));
        if (a.type == VIDEO) {
            o.addProperty("content", a.content);
        }
        return o;
    }

    /** How long ago a publish time was, as the app shows it: minutes, then hours, then days. */
    private static String timeInterval(long publishTime) {
        long minutes = Math.max(0, System.currentTimeMillis() - publishTime) / 60000;
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        return minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前";
    }
}
