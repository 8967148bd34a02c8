/*
 * Serves the Mine-tab request paths from in-memory state, registering one handler per path with
 * NurseServer in the constructor, and every path except getbackpassword is registered through
 * secured. Each phone gets a Nurse record, created on first use by nurse(phone), that holds its
 * services, schedules, profile fields, consult goods, password hash and reports; the public test
 * controls lock on the server and change that same state, which the handlers then read. Schedules
 * are TreeMaps keyed "yyyy-MM-dd/interval", so slots iterate in date order. Profile and
 * certificate updates accept an image address only if nurse/oss/upload recorded it first or it
 * equals the value already stored. Invalid input ends a handler by throwing NurseServer.Refusal.
 */
package stubs.server;

import static stubs.server.NurseServer.str;
import static stubs.server.NurseServer.required;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Paths of the backend replacement for the Mine tab: profile, certificates, tags, settings, consult settings, password, safety reports, schedules, live signature. Each handler computes its answer from the request
 * and this class's in-memory state.
 */
public final class MineRoutes {
    /** Parent code of the nurse services a nurse can be scheduled for (ScheduleActivity asks for it). */
    public static final String NURSE_SERVICE_TYPE = "nurse_service_type";
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern MD5_HEX = Pattern.compile("[0-9a-f]{32}");

    /** One service a nurse is opened for. */
    private static final class Service {
        final String id;
        final String code;
        final String name;
        final String parentCode;

        Service(String id, String code, String name, String parentCode) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.parentCode = parentCode;
        }
    }

    /** One half-day of a nurse's schedule; locked (checkedTag 1) slots are booked and can't change. */
    private static final class Slot {
        final String id;
        final LocalDate date;
        final int interval;
        final boolean locked;

        Slot(String id, LocalDate date, int interval, boolean locked) {
            this.id = id;
            this.date = date;
            this.interval = interval;
            this.locked = locked;
        }
    }

    /** What the Mine tab keeps for one nurse account. */
    private static final class Nurse {
        final List<Service> services = new ArrayList<>();
        /** serviceCode -> "yyyy-MM-dd/interval" -> slot. */
        final Map<String, TreeMap<String, Slot>> schedules = new HashMap<>();
        String tag = "";
        int status = 2;
        String credNo;
        String credFrontImg;
        String credBackImg;
        String certificateNum;
        String certificateImage;
        String seniorityNo;
        String seniorityImg;
        boolean liveAllowed;
        JsonObject consult;
        String passwordHash;
        final List<JsonObject> reports = new ArrayList<>();
    }

    private final NurseServer server;
    private final Map<String, Nurse> nurses = new HashMap<>();
    /** dictionaryTypeCode -> entries (DicBean). */
    private final Map<String, List<String>> dictionaries = new HashMap<>();
    /** formType -> ReportTypeBean. */
    private final Map<String, JsonObject> reportTypes = new LinkedHashMap<>();
    /** Uploaded files: address -> size. */
    private final Map<String, Integer> uploads = new HashMap<>();
    private int nextId = 1;

    MineRoutes(NurseServer server) {
        this.server = server;
        dictionaries.put("NURSE_TAG", new ArrayList<>(Arrays.asList("耐心细致", "技术娴熟", "沟通能力强", "经验丰富",
                "守时", "专业", "亲切", "认真负责", "伤口护理", "导管护理")));
        server.secured("nurse/service/query/list", this::queryScheduleBusi);
        server.secured("doctor/services", this::getDocService);
        server.secured("nurse/schedule/list", this::querySchedule);
        server.secured("nurse/schedule/save", this::saveSchedule);
        server.secured("nurse/schedule/sync", this::syncSchedule);
        server.secured("education/live/sig/user", this::liveSig);
        server.secured("doctor/query", this::queryProfile);
        server.secured("nurse/oss/upload", this::uploadImg);
        server.secured("doctor/base/update", this::updateProfile);
        server.secured("nurse/dictionary/query", this::queryDic);
        server.secured("doctor/certification/update", this::uploadCert);
        server.secured("consultation/goods/get", this::queryConsultSetting);
        server.secured("consultation/goods/update", this::updateConsultSetting);
        server.open("usercenter/account/getbackpassword", this::updatePwd);
        server.secured("safetyreport/querytype", this::queryReportType);
        server.secured("safetyreport/geturl", this::getFormUrl);
        server.secured("safetyreport/querylist", this::queryReportRecord);
        server.secured("safetyreport/getseeurl", this::getReportUrl);
    }

    // ---- test controls ----

    /**
     * Opens a nurse service (parent NURSE_SERVICE_TYPE) for the nurse of a phone, anew: a service of
     * that code is replaced and its schedule starts empty.
     */
    public void addService(String phone, String serviceCode, String serviceName) {
        synchronized (server) {
            Nurse n = nurse(phone);
            n.services.removeIf(service -> service.code.equals(serviceCode));
            n.services.add(new Service("S" + nextId++, serviceCode, serviceName, NURSE_SERVICE_TYPE));
            n.schedules.remove(serviceCode);
        }
    }

    /** Closes every service of the nurse of a phone (and drops the schedules). */
    public void clearServices(String phone) {
        synchronized (server) {
            nurse(phone).services.clear();
            nurse(phone).schedules.clear();
        }
    }

    /** Books a half-day (interval 0 morning, 1 afternoon) of a service: listed with checkedTag 1. */
    public void bookSlot(String phone, String serviceCode, String date, int interval) {
        synchronized (server) {
            LocalDate day = LocalDate.parse(date);
            schedule(nurse(phone), serviceCode).put(key(day, interval), new Slot("P" + nextId++, day, interval, true));
        }
    }

    /** The free (not booked) half-days of a service, as "yyyy-MM-dd/interval", in date order. */
    public List<String> scheduledSlots(String phone, String serviceCode) {
        synchronized (server) {
            List<String> keys = new ArrayList<>();
            for (Slot slot : schedule(nurse(phone), serviceCode).values()) {
                if (!slot.locked) {
                    keys.add(key(slot.date, slot.interval));
                }
            }
            return keys;
        }
    }

    /** Whether the nurse of a phone may broadcast live (liveSig answers a signature only then). */
    public void allowLive(String phone, boolean allowed) {
        synchronized (server) {
            nurse(phone).liveAllowed = allowed;
        }
    }

    /**
     * Sets the review status (1 complete, 2 incomplete, 3 in review, 4 rejected) and the tags
     * (comma-separated); the qualification fields start empty.
     */
    public void setProfile(String phone, int status, String tags) {
        synchronized (server) {
            Nurse n = nurse(phone);
            n.status = status;
            n.tag = tags;
            n.credNo = n.credFrontImg = n.credBackImg = n.certificateNum = n.certificateImage = null;
            n.seniorityNo = n.seniorityImg = null;
        }
    }

    /** The nurse's profile as doctor/query answers it. */
    public JsonObject profile(String phone) {
        synchronized (server) {
            return profileOf(server.account(phone));
        }
    }

    /** The nurse's consult goods as consultation/goods/get answers it. */
    public JsonObject consultSetting(String phone) {
        synchronized (server) {
            return consult(phone).deepCopy();
        }
    }

    /** MD5 hex of the password last set through getbackpassword, or null. */
    public String passwordHash(String phone) {
        synchronized (server) {
            return nurse(phone).passwordHash;
        }
    }

    /** Adds a safety report form type (ReportTypeBean) unless it exists; returns its formServiceId. */
    public String addReportType(String formType, String formName) {
        synchronized (server) {
            if (reportTypes.containsKey(formType)) {
                return reportTypes.get(formType).get("formServiceId").getAsString();
            }
            JsonObject type = new JsonObject();
            type.addProperty("formName", formName);
            type.addProperty("formServiceId", "F" + nextId++);
            type.addProperty("formType", formType);
            type.addProperty("formTypeVue", reportTypes.size() + 1);
            reportTypes.put(formType, type);
            return type.get("formServiceId").getAsString();
        }
    }

    /** Records a report filed by the nurse of a phone on a form type; returns its formAnswerId. */
    public String addReport(String phone, String formType, String createTime) {
        synchronized (server) {
            JsonObject type = reportTypes.get(formType);
            JsonObject report = new JsonObject();
            report.addProperty("formAnswerId", "R" + nextId++);
            report.addProperty("formName", type.get("formName").getAsString());
            report.addProperty("formServiceId", type.get("formServiceId").getAsString());
            report.addProperty("formType", formType);
            report.addProperty("createTime", createTime);
            nurse(phone).reports.add(report);
            return report.get("formAnswerId").getAsString();
        }
    }

    /** Base of the web addresses geturl/getseeurl answer (forms are served by the report system). */
    public String formBaseUrl() {
        return server.baseUrl() + "safetyreport/form";
    }

    // ---- schedules ----

    private Object queryScheduleBusi(JsonObject body, NurseServer.Session s) {
        String parent = required(body, "parentServiceCode");
        JsonArray list = new JsonArray();
        for (Service service : nurse(s).services) {
            if (service.parentCode.equals(parent)) {
                list.add(serviceBean(service));
            }
        }
        return list;
    }

    private Object getDocService(JsonObject body, NurseServer.Session s) {
        JsonArray list = new JsonArray();
        for (Service service : nurse(s).services) {
            list.add(serviceBean(service));
        }
        return list;
    }

    private Object querySchedule(JsonObject body, NurseServer.Session s) {
        Service service = service(s, required(body, "serviceCode"));
        LocalDate start = date(body, "startDate");
        LocalDate end = date(body, "endDate");
        JsonArray list = new JsonArray();
        for (Slot slot : schedule(nurse(s), service.code).values()) {
            if (!slot.date.isBefore(start) && !slot.date.isAfter(end)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("scheduleId", slot.id);
                bean.addProperty("scheduleDate", slot.date.toString());
                bean.addProperty("scheduleTimeInterval", slot.interval);
                bean.addProperty("scheduleWeekDay", slot.date.getDayOfWeek().getValue());
                bean.addProperty("scheduleStartTime", slot.interval == 0 ? "08:00" : "14:00");
                bean.addProperty("scheduleEndTime", slot.interval == 0 ? "12:00" : "18:00");
                bean.addProperty("scheduleStatus", 1);
                bean.addProperty("serviceCode", service.code);
                bean.addProperty("serviceName", service.name);
                bean.addProperty("checkedTag", slot.locked ? 1 : 0);
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Replaces the free half-days of one service between startDate and endDate with the sent ones.
     * Booked half-days stay; past half-days can be neither added nor dropped.
     */
    private Object saveSchedule(JsonObject body, NurseServer.Session s) {
        Service service = service(s, required(body, "serviceCode"));
        LocalDate start = date(body, "startDate");
        LocalDate end = date(body, "endDate");
        if (end.isBefore(start)) {
            throw new NurseServer.Refusal("结束日期早于开始日期");
        }
        TreeMap<String, Slot> schedule = schedule(nurse(s), service.code);
        Map<String, Slot> wanted = new HashMap<>();
        JsonElement contents = body.get("addScheduleContents");
        if (contents != null && contents.isJsonArray()) {
            for (JsonElement e : contents.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                LocalDate day = date(item, "scheduleDate");
                int interval = number(item, "timeInterval");
                if (day.isBefore(start) || day.isAfter(end)) {
                    throw new NurseServer.Refusal("排班日期不在所选周内：" + day);
                }
                if (interval != 0 && interval != 1) {
                    throw new NurseServer.Refusal("排班时段不正确");
                }
                if (number(item, "weekDay") != day.getDayOfWeek().getValue()) {
                    throw new NurseServer.Refusal("排班星期与日期不符：" + day);
                }
                Slot old = schedule.get(key(day, interval));
                if (old != null && old.locked) {
                    throw new NurseServer.Refusal(day + " 该时段已有预约，不能修改");
                }
                if (old == null && day.isBefore(LocalDate.now())) {
                    throw new NurseServer.Refusal("不能排今天之前的班");
                }
                wanted.put(key(day, interval), old != null ? old : new Slot("P" + nextId++, day, interval, false));
            }
        }
        for (Slot slot : new ArrayList<>(schedule.values())) {
            if (!slot.locked && !slot.date.isBefore(start) && !slot.date.isAfter(end)
                    && !slot.date.isBefore(LocalDate.now())) {
                schedule.remove(key(slot.date, slot.interval));
            }
        }
        schedule.putAll(wanted);
        return null;
    }

    /** Copies one service's free half-days of the range to the nurse's other services (同步全科排班). */
    private Object syncSchedule(JsonObject body, NurseServer.Session s) {
        Service from = service(s, required(body, "serviceCode"));
        LocalDate start = date(body, "startDate");
        LocalDate end = date(body, "endDate");
        Nurse nurse = nurse(s);
        int copied = 0;
        for (Service to : nurse.services) {
            if (to == from) {
                continue;
            }
            TreeMap<String, Slot> target = schedule(nurse, to.code);
            for (Slot slot : schedule(nurse, from.code).values()) {
                String key = key(slot.date, slot.interval);
                if (!slot.locked && !slot.date.isBefore(start) && !slot.date.isAfter(end) && !target.containsKey(key)) {
                    target.put(key, new Slot("P" + nextId++, slot.date, slot.interval, false));
                    copied++;
                }
            }
        }
        return copied;
    }

    private static JsonObject serviceBean(Service service) {
        JsonObject bean = new JsonObject();
        bean.addProperty("serviceId", service.id);
        bean.addProperty("serviceCode", service.code);
        bean.addProperty("serviceName", service.name);
        bean.addProperty("parentServiceId", service.parentCode);
        bean.addProperty("serviceType", 1);
        bean.addProperty("status", 1);
        return bean;
    }

    private Service service(NurseServer.Session s, String code) {
        for (Service service : nurse(s).services) {
            if (service.code.equals(code)) {
                return service;
            }
        }
        throw new NurseServer.Refusal("未开通该业务：" + code);
    }

    private static TreeMap<String, Slot> schedule(Nurse nurse, String serviceCode) {
        return nurse.schedules.computeIfAbsent(serviceCode, k -> new TreeMap<>());
    }

    private static String key(LocalDate day, int interval) {
        return day + "/" + interval;
    }

    // ---- live ----

    /** A live-room signature for the nurse's own phone, or null when the nurse may not go live. */
    private Object liveSig(JsonObject body, NurseServer.Session s) {
        if (!s.account.phone.equals(required(body, "userId"))) {
            throw new NurseServer.Refusal("只能获取本人的直播签名");
        }
        return nurse(s).liveAllowed ? "livesig-" + s.account.userId + "-" + Integer.toHexString(s.token.hashCode()) : null;
    }

    // ---- profile ----

    private Object queryProfile(JsonObject body, NurseServer.Session s) {
        return profileOf(s.account);
    }

    private JsonObject profileOf(NurseServer.Account a) {
        Nurse n = nurse(a.phone);
        JsonObject p = new JsonObject();
        p.addProperty("doctorId", a.doctorId);
        p.addProperty("doctorName", a.name);
        p.addProperty("telephone", Long.parseLong(a.phone));
        p.addProperty("portrait", a.headPortrait);
        p.addProperty("tag", n.tag);
        p.addProperty("status", n.status);
        p.addProperty("credNo", n.credNo);
        p.addProperty("credFrontImg", n.credFrontImg);
        p.addProperty("credBackImg", n.credBackImg);
        p.addProperty("certificateNum", n.certificateNum);
        p.addProperty("certificateImage", n.certificateImage);
        p.addProperty("seniorityNo", n.seniorityNo);
        p.addProperty("seniorityImg", n.seniorityImg);
        return p;
    }

    /** Multipart upload (parsed by NurseServer): action "uploadimage" and a non-empty file part "upfile". */
    private Object uploadImg(JsonObject body, NurseServer.Session s) {
        if (!"uploadimage".equals(str(body, "action"))) {
            throw new NurseServer.Refusal("不支持的上传类型");
        }
        JsonElement file = body.get("upfile");
        if (file == null || !file.isJsonObject() || file.getAsJsonObject().get("size").getAsInt() == 0) {
            throw new NurseServer.Refusal("请选择要上传的图片");
        }
        String name = file.getAsJsonObject().get("filename").getAsString();
        String url = server.baseUrl() + "oss/" + s.account.userId + "/" + nextId++ + "-" + name;
        uploads.put(url, file.getAsJsonObject().get("size").getAsInt());
        return url;
    }

    /** Portrait (an uploaded address, or the current one) and tags (NURSE_TAG entries, at most 8). */
    private Object updateProfile(JsonObject body, NurseServer.Session s) {
        String portrait = str(body, "portrait");
        String tag = str(body, "tag");
        if (portrait != null && !portrait.isEmpty() && !portrait.equals(s.account.headPortrait)
                && !uploads.containsKey(portrait)) {
            throw new NurseServer.Refusal("头像地址无效");
        }
        List<String> tags = tag == null || tag.isEmpty() ? new ArrayList<>() : Arrays.asList(tag.split(","));
        if (tags.size() > 8) {
            throw new NurseServer.Refusal("最多只能选择8个标签");
        }
        for (String t : tags) {
            if (!dictionaries.get("NURSE_TAG").contains(t)) {
                throw new NurseServer.Refusal("无效的标签：" + t);
            }
        }
        if (portrait != null && !portrait.isEmpty()) {
            s.account.headPortrait = portrait;
        }
        nurse(s).tag = String.join(",", tags);
        return null;
    }

    private Object queryDic(JsonObject body, NurseServer.Session s) {
        String type = required(body, "dictionaryTypeCode");
        if ("NURSE_ADDTIONAL".equals(type)) {
            return server.orders.queryAdditionType(body, s);
        }
        List<String> entries = dictionaries.get(type);
        if (entries == null) {
            throw new NurseServer.Refusal("未找到字典：" + type);
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < entries.size(); i++) {
            JsonObject bean = new JsonObject();
            bean.addProperty("dictionaryId", type + "-" + (i + 1));
            bean.addProperty("dictionaryContent", entries.get(i));
            list.add(bean);
        }
        return list;
    }

    /** Qualification form: ID number, both ID photos, both certificates; puts the profile in review. */
    private Object uploadCert(JsonObject body, NurseServer.Session s) {
        if (!s.account.doctorId.equals(str(body, "doctorId"))) {
            throw new NurseServer.Refusal("只能提交本人的资质");
        }
        Nurse n = nurse(s);
        if (n.status == 1 || n.status == 3) {
            throw new NurseServer.Refusal(n.status == 1 ? "资料已完善，无需重复提交" : "资料审核中，请勿重复提交");
        }
        String credNo = required(body, "credNo");
        if (!ID_CARD.matcher(credNo).matches()) {
            throw new NurseServer.Refusal("身份证号码格式不正确");
        }
        String[] images = {"credFrontImg", "credBackImg", "certificateImage", "seniorityImg"};
        for (String image : images) {
            String url = required(body, image);
            if (!uploads.containsKey(url) && !url.equals(imageOf(n, image))) {
                throw new NurseServer.Refusal("图片未上传：" + image);
            }
        }
        n.credNo = credNo;
        n.certificateNum = required(body, "certificateNum");
        n.seniorityNo = required(body, "seniorityNo");
        n.credFrontImg = str(body, "credFrontImg");
        n.credBackImg = str(body, "credBackImg");
        n.certificateImage = str(body, "certificateImage");
        n.seniorityImg = str(body, "seniorityImg");
        n.status = 3;
        return null;
    }

    private static String imageOf(Nurse n, String field) {
        switch (field) {
            case "credFrontImg":
                return n.credFrontImg;
            case "credBackImg":
                return n.credBackImg;
            case "certificateImage":
                return n.certificateImage;
            default:
                return n.seniorityImg;
        }
    }

    // ---- settings ----

    private JsonObject consult(String phone) {
        Nurse n = nurse(phone);
        if (n.consult == null) {
            NurseServer.Account a = server.account(phone);
            n.consult = new JsonObject();
            n.consult.addProperty("goodsId", "G" + nextId++);
            n.consult.addProperty("goodsName", "护理咨询");
            n.consult.addProperty("goodsStatus", 1);
            n.consult.addProperty("maxOrdersPerDay", 10);
            n.consult.addProperty("serviceNum", 20);
            n.consult.addProperty("serviceTime", 30);
            n.consult.addProperty("unit", "分钟");
            n.consult.addProperty("nurseId", a.doctorId);
            n.consult.addProperty("nurseName", a.name);
            n.consult.addProperty("nurseTelephone", a.phone);
        }
        return n.consult;
    }

    private Object queryConsultSetting(JsonObject body, NurseServer.Session s) {
        return consult(s.account.phone);
    }

    /** Daily cap, replies and auto-end minutes each 1-99; status 0 = open (needs a reviewed profile), 1 = closed. */
    private Object updateConsultSetting(JsonObject body, NurseServer.Session s) {
        JsonObject goods = consult(s.account.phone);
        if (!goods.get("goodsId").getAsString().equals(str(body, "goodsId"))) {
            throw new NurseServer.Refusal("咨询服务不存在");
        }
        String[] names = {"maxOrdersPerDay", "serviceNum", "serviceTime"};
        int[] values = new int[3];
        for (int i = 0; i < 3; i++) {
            values[i] = number(body, names[i]);
            if (values[i] < 1 || values[i] > 99) {
                throw new NurseServer.Refusal("请输入1-99之间的整数");
            }
        }
        int status = number(body, "goodsStatus");
        if (status != 0 && status != 1) {
            throw new NurseServer.Refusal("咨询状态不正确");
        }
        if (status == 0 && nurse(s).status != 1) {
            throw new NurseServer.Refusal("个人资料审核通过后才能开通在线咨询");
        }
        for (int i = 0; i < 3; i++) {
            goods.addProperty(names[i], values[i]);
        }
        goods.addProperty("goodsStatus", status);
        return null;
    }

    /** Sets a new password (MD5 hex) after the SMS code sent to accountNo is checked. */
    private Object updatePwd(JsonObject body, NurseServer.Session s) {
        String phone = required(body, "accountNo");
        String hash = required(body, "passwordNew");
        server.useSmsCode(phone, str(body, "authKey"), str(body, "authCode"));
        if (!MD5_HEX.matcher(hash).matches()) {
            throw new NurseServer.Refusal("密码格式不正确");
        }
        nurse(phone).passwordHash = hash;
        return null;
    }

    // ---- safety reports ----

    private Object queryReportType(JsonObject body, NurseServer.Session s) {
        return new ArrayList<>(reportTypes.values());
    }

    private JsonObject reportType(String formType) {
        JsonObject type = formType == null ? null : reportTypes.get(formType);
        if (type == null) {
            throw new NurseServer.Refusal("上报类型不存在");
        }
        return type;
    }

    private Object getFormUrl(JsonObject body, NurseServer.Session s) {
        JsonObject type = reportType(str(body, "formType"));
        if (!type.get("formServiceId").getAsString().equals(str(body, "formId"))) {
            throw new NurseServer.Refusal("表单不存在");
        }
        return formBaseUrl() + "?formId=" + str(body, "formId") + "&doctorId=" + s.account.doctorId;
    }

    private Object queryReportRecord(JsonObject body, NurseServer.Session s) {
        JsonElement query = body.get("query");
        String formType = query != null && query.isJsonObject() ? str(query.getAsJsonObject(), "formType") : null;
        reportType(formType);
        // newest first
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject report : nurse(s).reports) {
            if (formType.equals(report.get("formType").getAsString())) {
                matching.add(0, report);
            }
        }
        return NurseServer.page(body, matching);
    }

    private Object getReportUrl(JsonObject body, NurseServer.Session s) {
        String answerId = required(body, "answerId");
        for (JsonObject report : nurse(s).reports) {
            if (answerId.equals(report.get("formAnswerId").getAsString())) {
                return formBaseUrl() + "/answer?answerId=" + answerId;
            }
        }
        throw new NurseServer.Refusal("上报记录不存在");
    }

    // ---- helpers ----

    private Nurse nurse(NurseServer.Session s) {
        return nurse(s.account.phone);
    }

    private Nurse nurse(String phone) {
        return nurses.computeIfAbsent(phone, k -> new Nurse());
    }

    /** A number that must be given. */
    private static int number(JsonObject body, String name) {
        required(body, name);
        return NurseServer.number(body, name, 0);
    }

    private static LocalDate date(JsonObject body, String name) {
        try {
            return LocalDate.parse(required(body, name));
        } catch (DateTimeParseException e) {
            throw new NurseServer.Refusal("日期格式不正确：" + name);
        }
    }
}
