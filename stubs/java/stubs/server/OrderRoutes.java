/*
 * Answers the order paths: each one is registered as secured on the NurseServer, so it runs inside
 * the server's synchronized answer method and always gets the logged-in nurse's session. Handlers
 * look orders up with find, by eventFlowId or orderId, and many of them pass the result through
 * mine, which refuses unless the session's doctorId equals acceptedBy. orderAction allows only the
 * codes that actionCodes lists for the order's current status, and so moves an accepted order from
 * 2 through 3 and 4 to 5, or to 7 on cancel. The two list paths and the accept path first run
 * autoAccept, which hands each hospital order past its deadline to its dispatchedTo nurse.
 * Add-ons, goods and forms are kept in lists and maps that the test methods fill, and the cost
 * sheet and the list items price add-ons from the goods map.
 */
package stubs.server;

import static stubs.server.NurseServer.str;
import static stubs.server.NurseServer.number;
import static stubs.server.NurseServer.required;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Paths of the backend replacement for orders: to-accept and accepted lists, order actions, add-ons, goods, tasks, sign-in, checks, forms, records. Each handler computes its answer from the request
 * and this class's in-memory state.
 *
 * A test makes the state through the public methods (addOrder, addGoods, addAdditionType,
 * addForm) and may change an Order's public fields before the app asks for it.
 */
public final class OrderRoutes {

    /** One service order. Status: 1 to accept; accepted: 2 to set off, 3 on the way, 4 in service, 5 finished, 7 cancelled. */
    public static final class Order {
        public final String orderId;
        public final String eventFlowId;
        public String flowCode = "home_nursing";
        public String flowName = "居家护理";
        public int status = 1;
        /** doctorId of the nurse who accepted it; null while it is to accept. */
        public String acceptedBy;
        /** doctorId of the nurse a hospital order is handed to when its accept time runs out. */
        public String dispatchedTo;
        public final Set<String> refusedBy = new HashSet<>();
        /** Server time (ms) until which the order may be accepted. */
        public long acceptDeadline;
        public String patientId = "P1";
        public String patientName = "王芳";
        public String patientAccount = "13900000002";
        /** The patient's IM account (the chat peer of the order's consult, see ConsultRoutes). */
        public String patientImAccount = "patient-im-P1";
        public String idCard = "510100195001010021";
        public int gender = 2;
        public String age = "65岁";
        public String telPhone = "13900000002";
        public String address = "成都市武侯区人民南路1号";
        public String lat = "30.64";
        public String lon = "104.06";
        /** Service start, "yyyy-MM-dd HH:mm:ss". */
        public String serviceDate;
        public String timeSlice = "09:00-10:00";
        public double price = 180;
        public String checkCode = "886622";
        public long startTime;
        public String signLocation;
        public String signTime;
        public boolean checked;
        public boolean estimateDone;
        public boolean recordDone;
        public boolean completed;
        public String commentJson;
        public final Map<String, JsonElement> pictures = new LinkedHashMap<>();
        public final List<Addition> additions = new ArrayList<>();
        public final List<String> remarks = new ArrayList<>();
        /** Every orderAction the app sent for this order: {actionCode, actionData}. */
        public final List<JsonObject> actions = new ArrayList<>();

        Order(String orderId, String eventFlowId) {
            this.orderId = orderId;
            this.eventFlowId = eventFlowId;
        }

        public boolean isHospital() {
            return flowCode.equals("hospital_nursing") || flowCode.equals("make_day_nurseing");
        }

        /** The last action received with this code, or null. */
        public JsonObject lastAction(String actionCode) {
            for (int i = actions.size() - 1; i >= 0; i--) {
                if (actions.get(i).get("actionCode").getAsString().equals(actionCode)) {
                    return actions.get(i);
                }
            }
            return null;
        }
    }

    /** An add-on (goods) order of a service order. Status: 0 unpaid, 5 paid, 14 paid another way, 7 cancelled, 8 refund asked. */
    public static final class Addition {
        public final String orderId;
        public int status;
        public final String createTime;
        /** goodsId -> count. */
        public final Map<String, Integer> goods = new LinkedHashMap<>();

        Addition(String orderId, String createTime) {
            this.orderId = orderId;
            this.createTime = createTime;
        }
    }

    private final NurseServer server;
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final JsonArray additionTypes = new JsonArray();
    private final JsonArray forms = new JsonArray();
    private int nextId = 1;

    OrderRoutes(NurseServer server) {
        this.server = server;
        server.secured("nurse/event/toaccept/page", this::queryNurseOrder);
        server.secured("nurse/event/accept/page", this::queryAcceptNurseOrder);
        server.secured("nurse/event/accept", this::acceptNurseOrder);
        server.secured("nurse/event/action", this::orderAction);
        server.secured("nurseorder/item/query", this::queryCostSheet);
        server.secured("nurseorder/pay/offline", this::offlinePay);
        server.secured("nurseorder/cancel", this::cancelAdditionOrder);
        server.secured("nurseorder/refund/apply", this::additionRefund);
        server.secured("goods/list", this::queryGoods);
        server.secured("nurseorder/addorder", this::goodsOrder);
        server.secured("nurseorder/nurse/service", this::queryNurseTask);
        server.secured("nurseorder/task/finish", this::finishTask);
        server.secured("nurseorder/signin", this::nurseSign);
        server.secured("nurseorder/signin/query", this::queryNurseLocation);
        server.secured("nurseorder/qr/check", this::nurseCheck);
        server.secured("nurseorder/review/query", this::queryNurseComment);
        server.secured("serviceform/queryorderformlist", this::queryFormList);
        server.secured("serviceform/getorderformurl", this::queryFormUrl);
        server.secured("nurseorder/remark/list", this::queryRemark);
        server.secured("patientservice/patientform/title", this::queryRecordTitle);
        server.secured("patientservice/querypatientformlist", this::queryRecord);
        server.secured("patientservice/listpatientcondition", this::queryCaseRecord);
        server.secured("nurseorder/user", this::queryPatUserInfo);
        server.secured("nurseorder/servicedetail", this::queryNurseOrderInfo);
    }

    // ---- test controls ----

    /** A new order to accept, open for overTimeSeconds, service tomorrow at 09:00. */
    public synchronized Order addOrder(String flowCode, String flowName, long overTimeSeconds) {
        int id = nextId++;
        Order o = new Order("O" + id, "F" + id);
        o.flowCode = flowCode;
        o.flowName = flowName;
        o.acceptDeadline = server.now() + overTimeSeconds * 1000;
        o.serviceDate = format("yyyy-MM-dd", server.now() + 24 * 3600 * 1000L) + " 09:00:00";
        orders.add(o);
        return o;
    }

    /** The same, already accepted by the nurse with doctorId and in the given status. */
    public synchronized Order addAcceptedOrder(String doctorId, String flowCode, String flowName, int status) {
        Order o = addOrder(flowCode, flowName, 0);
        o.acceptedBy = doctorId;
        o.status = status;
        o.startTime = status >= 4 ? server.now() : 0;
        return o;
    }

    public synchronized Order order(String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** An unpaid add-on of an order with goods id -> count. */
    public synchronized Addition addAddition(Order order, Map<String, Integer> content) {
        Addition a = new Addition("A" + nextId++, format("yyyy-MM-dd HH:mm:ss", server.now()));
        a.goods.putAll(content);
        order.additions.add(a);
        return a;
    }

    /** A category of add-ons (dictionary NURSE_ADDTIONAL). */
    public synchronized void addAdditionType(String dictionaryId, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("dictionaryId", dictionaryId);
        d.addProperty("dictionaryContent", name);
        additionTypes.add(d);
    }

    /** Goods of a category; goodsType 2 = consumables. Returns its goodsId. */
    public synchronized String addGoods(String dictionaryId, int goodsType, String name, String spec, double price, String unit) {
        JsonObject g = new JsonObject();
        String goodsId = "G" + nextId++;
        g.addProperty("goodsId", goodsId);
        g.addProperty("categoryCode", dictionaryId);
        g.addProperty("goodsType", goodsType);
        g.addProperty("goodsName", name);
        g.addProperty("specification", spec);
        g.addProperty("price", price);
        g.addProperty("unit", unit);
        g.addProperty("goodsStatus", 1);
        goods.put(goodsId, g);
        return goodsId;
    }

    /** A service form; formType ESTIMATE_FORM or NURSING_RECORDS_FORM. */
    public synchronized void addForm(String formType, String formName) {
        JsonObject f = new JsonObject();
        f.addProperty("formId", "FM" + nextId++);
        f.addProperty("formName", formName);
        f.addProperty("formType", formType);
        forms.add(f);
    }

    /** Forgets all orders, goods and forms. */
    public synchronized void clear() {
        orders.clear();
        goods.clear();
        while (additionTypes.size() > 0) {
            additionTypes.remove(0);
        }
        while (forms.size() > 0) {
            forms.remove(0);
        }
    }

    // ---- routes ----

    private Object queryNurseOrder(JsonObject body, NurseServer.Session s) {
        autoAccept();
        List<Order> found = new ArrayList<>();
        for (Order o : orders) {
            if (o.status == 1 && o.acceptedBy == null && !o.refusedBy.contains(s.account.doctorId)
                    && o.acceptDeadline > server.now()
                    && (o.dispatchedTo == null || o.dispatchedTo.equals(s.account.doctorId))) {
                found.add(o);
            }
        }
        return page(found, body);
    }

    private Object queryAcceptNurseOrder(JsonObject body, NurseServer.Session s) {
        autoAccept();
        List<Order> found = new ArrayList<>();
        for (Order o : orders) {
            if (s.account.doctorId.equals(o.acceptedBy)) {
                found.add(o);
            }
        }
        return page(found, body);
    }

    /** Accepts an order by eventFlowId or orderId; with a refuseReason it refuses it instead. */
    private Object acceptNurseOrder(JsonObject body, NurseServer.Session s) {
        autoAccept();
        Order o = find(str(body, "eventFlowId"), str(body, "orderId"));
        if (o.acceptedBy != null || o.status != 1) {
            throw new NurseServer.Refusal(s.account.doctorId.equals(o.acceptedBy) ? "您已接过该订单" : "该订单已被接单");
        }
        if (o.acceptDeadline <= server.now()) {
            throw new NurseServer.Refusal("该订单已超时");
        }
        String reason = str(body, "refuseReason");
        if (reason != null && !reason.isEmpty()) {
            o.refusedBy.add(s.account.doctorId);
            return null;
        }
        o.acceptedBy = s.account.doctorId;
        o.status = 2;
        return null;
    }

    private Object orderAction(JsonObject body, NurseServer.Session s) {
        String code = required(body, "actionCode");
        JsonObject data = body.has("actionData") && body.get("actionData").isJsonObject()
                ? body.getAsJsonObject("actionData") : new JsonObject();
        Order o = find(str(body, "eventFlowId"), str(data, "relationId"));
        if (code.equals("nurse_refuse_event")) {
            if (o.acceptedBy != null) {
                throw new NurseServer.Refusal("该订单已被接单");
            }
            o.refusedBy.add(s.account.doctorId);
        } else {
            mine(o, s);
            if (!actionCodes(o).contains(code)) {
                throw new NurseServer.Refusal("订单当前状态不能进行该操作");
            }
            switch (code) {
                case "nurse_cancel":
                case "nurse_refuse_service":
                    o.status = 7;
                    break;
                case "nurse_start_off":
                    o.status = 3;
                    break;
                case "nurse_start_service":
                    if (!o.checkCode.equals(str(data, "checkCode"))) {
                        throw new NurseServer.Refusal("校验码错误");
                    }
                    o.status = 4;
                    o.startTime = server.now();
                    break;
                case "nurse_finish_service":
                    o.status = 5;
                    break;
                case "nurse_picture":
                case "nurse_picture_after":
                    o.pictures.put(code, data.has(code) ? data.get(code) : new JsonArray());
                    break;
                case "nurse_review":
                    o.commentJson = required(data, "commentJson");
                    break;
                default:
                    throw new NurseServer.Refusal("不支持的操作：" + code);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("actionCode", code);
        entry.add("actionData", data);
        o.actions.add(entry);
        return null;
    }

    private Object queryCostSheet(JsonObject body, NurseServer.Session s) {
        Order o = mine(find(null, required(body, "id")), s);
        JsonArray base = new JsonArray();
        base.add(costItem(o.orderId, o.flowName, o.price, 1, false));
        double total = o.price;
        JsonArray added = new JsonArray();
        for (Addition a : o.additions) {
            if (a.status == 5 || a.status == 14 || a.status == 8) {
                for (Map.Entry<String, Integer> g : a.goods.entrySet()) {
                    JsonObject goodsItem = goods.get(g.getKey());
                    added.add(costItem(a.orderId + "-" + g.getKey(), goodsItem.get("goodsName").getAsString(),
                            goodsItem.get("price").getAsDouble(), g.getValue(), a.status == 8));
                    total += a.status == 8 ? 0 : goodsItem.get("price").getAsDouble() * g.getValue();
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("baseOrderItemList", base);
        res.add("addOrderItemList", added);
        res.addProperty("totalFee", total);
        return res;
    }

    private Object offlinePay(JsonObject body, NurseServer.Session s) {
        Addition a = addition(required(body, "id"), s);
        if (a.status != 0) {
            throw new NurseServer.Refusal("该增项订单不是待支付状态");
        }
        a.status = 14;
        return null;
    }

    private Object cancelAdditionOrder(JsonObject body, NurseServer.Session s) {
        Addition a = addition(required(body, "id"), s);
        if (a.status != 0) {
            throw new NurseServer.Refusal("该增项订单不能取消");
        }
        a.status = 7;
        return "取消成功";
    }

    private Object additionRefund(JsonObject body, NurseServer.Session s) {
        Addition a = addition(required(body, "id"), s);
        if (a.status != 5 && a.status != 14) {
            throw new NurseServer.Refusal("该增项订单未支付");
        }
        a.status = 8;
        return null;
    }

    /** The add-on categories (NURSE_ADDTIONAL; MineRoutes hands that dictionary type here). */
    Object queryAdditionType(JsonObject body, NurseServer.Session s) {
        if (!"NURSE_ADDTIONAL".equals(str(body, "dictionaryTypeCode"))) {
            throw new NurseServer.Refusal("未知的字典类型");
        }
        return additionTypes;
    }

    /** Goods of a type, limited to the given categories and/or a name search, paged (page, size). */
    private Object queryGoods(JsonObject body, NurseServer.Session s) {
        Set<String> categories = new HashSet<>();
        if (body.has("dictionaryIds") && body.get("dictionaryIds").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("dictionaryIds")) {
                categories.add(e.getAsString());
            }
        }
        String find = str(body, "findStr");
        int type = number(body, "goodsType", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if ((type == 0 || g.get("goodsType").getAsInt() == type)
                    && (categories.isEmpty() || categories.contains(g.get("categoryCode").getAsString()))
                    && (find == null || g.get("goodsName").getAsString().contains(find))) {
                found.add(g);
            }
        }
        int page = number(body, "page", 1);
        int size = number(body, "size", 20);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && data.size() < size; i++) {
            data.add(found.get(i));
        }
        return data;
    }

    /** Creates an unpaid add-on of the parent order; the amount must match the goods' prices. */
    private Object goodsOrder(JsonObject body, NurseServer.Session s) {
        Order o = mine(find(null, required(body, "parentOrderId")), s);
        if (o.status != 4) {
            throw new NurseServer.Refusal("服务中的订单才能添加增项");
        }
        Map<String, Integer> content = new LinkedHashMap<>();
        double amount = 0;
        for (JsonElement e : body.has("contentVOS") ? body.getAsJsonArray("contentVOS") : new JsonArray()) {
            String goodsId = str(e.getAsJsonObject(), "goodsId");
            int num = number(e.getAsJsonObject(), "num", 0);
            if (!goods.containsKey(goodsId) || num <= 0) {
                throw new NurseServer.Refusal("商品不存在：" + goodsId);
            }
            content.put(goodsId, num);
            amount += goods.get(goodsId).get("price").getAsDouble() * num;
        }
        if (content.isEmpty()) {
            throw new NurseServer.Refusal("请选择增项");
        }
        if (Math.abs(amount - body.get("amountPayable").getAsDouble()) > 0.001) {
            throw new NurseServer.Refusal("订单金额有误");
        }
        addAddition(o, content);
        return null;
    }

    private Object queryNurseTask(JsonObject body, NurseServer.Session s) {
        Order o = mine(find(null, required(body, "orderId")), s);
        JsonObject map = new JsonObject();
        map.addProperty("SIGN_IN", o.signTime != null);
        map.addProperty("CHECK", o.checked);
        map.addProperty("EVALUATION_FORM", o.estimateDone);
        map.addProperty("RECORD_SHEET", o.recordDone);
        map.addProperty("COMPLETED", o.completed);
        JsonArray list = new JsonArray();
        for (Addition a : o.additions) {
            JsonObject b = new JsonObject();
            b.addProperty("orderId", a.orderId);
            b.addProperty("orderStatus", a.status);
            b.addProperty("xCreateTime", a.createTime);
            list.add(b);
        }
        JsonObject res = new JsonObject();
        res.addProperty("orderStatus", o.status);
        res.addProperty("reviewStatus", o.commentJson != null ? 1 : 0);
        res.addProperty("taskStatus", o.completed ? 5 : 4);
        res.addProperty("appointmentTime", o.serviceDate);
        res.add("additionalInfoList", list);
        res.add("map", map);
        return res;
    }

    private Object finishTask(JsonObject body, NurseServer.Session s) {
        Order o = mine(find(null, required(body, "id")), s);
        if (o.signTime == null || !o.checked || !o.estimateDone || !o.recordDone) {
            throw new NurseServer.Refusal("请完成所有任务后结束任务");
        }
        o.completed = true;
        o.status = 5;
        return "结束成功";
    }

    private Object nurseSign(JsonObject body, NurseServer.Session s) {
        Order o = mine(find(null, required(body, "orderId")), s);
        if (o.signTime != null) {
            throw new NurseServer.Refusal("您已签到");
        }
        o.signLocation = required(body, "location");
        o.signTime = required(body, "signInDate");
        return location(o);
    }

    private Object queryNurseLocation(JsonObject body, NurseServer.Session s) {
        Order o = mine(find(null, required(body, "id")), s);
        if (o.signTime == null) {
            throw new NurseServer.Refusal("尚未签到");
        }
        return location(o);
    }

    private Object nurseCheck(JsonObject body, NurseServer.Session s) {
        Order o = mine(find(null, required(body, "orderId")), s);
        if (!o.checkCode.equals(str(body, "checkCode"))) {
            throw new NurseServer.Refusal("校验码错误");
        }
        o.checked = true;
        return null;
    }

    private Object queryNurseComment(JsonObject body, NurseServer.Session s) {
        Order o = mine(find(null, required(body, "orderId")), s);
        if (o.commentJson == null) {
            throw new NurseServer.Refusal("暂无评价");
        }
        JsonObject res = new JsonObject();
        res.addProperty("commentJson", o.commentJson);
        return res;
    }

    private Object queryFormList(JsonObject body, NurseServer.Session s) {
        mine(find(null, required(body, "orderId")), s);
        String type = required(body, "formType");
        JsonArray data = new JsonArray();
        for (JsonElement f : forms) {
            if (type.equals(str(f.getAsJsonObject(), "formType"))) {
                data.add(f);
            }
        }
        return data;
    }

    private Object queryFormUrl(JsonObject body, NurseServer.Session s) {
        Order o = mine(find(null, required(body, "orderId")), s);
        return server.baseUrl() + "form/" + required(body, "formId") + "?type=" + str(body, "formType")
                + "&orderId=" + o.orderId;
    }

    private Object queryRemark(JsonObject body, NurseServer.Session s) {
        Order o = find(null, required(body, "id"));
        JsonArray data = new JsonArray();
        for (String text : o.remarks) {
            JsonObject r = new JsonObject();
            r.addProperty("orderId", o.orderId);
            r.addProperty("nurseId", o.acceptedBy);
            r.addProperty("orderStatus", o.status);
            r.addProperty("xremark", text);
            r.addProperty("xcreateTime", o.serviceDate);
            data.add(r);
        }
        return data;
    }

    /** The record pages: the case records, then one per service of the nurse's orders. */
    private Object queryRecordTitle(JsonObject body, NurseServer.Session s) {
        JsonArray data = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("serviceName", "病情记录");
        data.add(all);
        Set<String> seen = new LinkedHashSet<>();
        for (Order o : orders) {
            if (s.account.doctorId.equals(o.acceptedBy) && seen.add(o.flowCode)) {
                JsonObject t = new JsonObject();
                t.addProperty("serviceName", o.flowName);
                t.addProperty("serviceId", o.flowCode);
                data.add(t);
            }
        }
        return data;
    }

    /** Filled forms of a patient in one service. */
    private Object queryRecord(JsonObject body, NurseServer.Session s) {
        JsonObject query = body.has("query") ? body.getAsJsonObject("query") : new JsonObject();
        JsonArray content = new JsonArray();
        for (Order o : orders) {
            if (o.patientId.equals(str(query, "patientId")) && o.flowCode.equals(str(query, "serviceId"))) {
                for (JsonElement f : forms) {
                    String type = str(f.getAsJsonObject(), "formType");
                    if (type.equals("ESTIMATE_FORM") ? o.estimateDone : o.recordDone) {
                        JsonObject r = new JsonObject();
                        r.addProperty("formName", str(f.getAsJsonObject(), "formName"));
                        r.addProperty("formType", type);
                        r.addProperty("orderId", o.orderId);
                        r.addProperty("createTime", o.serviceDate);
                        content.add(r);
                    }
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("content", content);
        return res;
    }

    /** Case records of a patient: one per service order. */
    private Object queryCaseRecord(JsonObject body, NurseServer.Session s) {
        JsonObject query = body.has("query") ? body.getAsJsonObject("query") : new JsonObject();
        JsonArray content = new JsonArray();
        for (Order o : orders) {
            if (o.patientId.equals(str(query, "patientId"))) {
                JsonObject c = new JsonObject();
                c.addProperty("patientId", o.patientId);
                c.addProperty("conditionTypeDesc", o.flowName);
                c.addProperty("createTime", o.serviceDate);
                content.add(c);
            }
        }
        JsonObject res = new JsonObject();
        res.add("content", content);
        return res;
    }

    private Object queryPatUserInfo(JsonObject body, NurseServer.Session s) {
        Order o = find(null, required(body, "id"));
        JsonObject res = new JsonObject();
        res.addProperty("accountNo", o.patientAccount);
        res.addProperty("userName", o.patientName);
        res.addProperty("idCard", o.idCard);
        return res;
    }

    /** The order as the older detail screen reads it: 2 to accept, 3 refused, 4 in service, 5 done, 7 cancelled. */
    private Object queryNurseOrderInfo(JsonObject body, NurseServer.Session s) {
        Order o = find(null, required(body, "id"));
        int status = o.acceptedBy == null ? (o.refusedBy.contains(s.account.doctorId) ? 3 : 2)
                : o.status == 5 || o.status == 7 ? o.status : 4;
        JsonObject res = new JsonObject();
        res.addProperty("orderId", o.orderId);
        res.addProperty("orderStatus", status);
        res.addProperty("taskStatus", o.completed ? 5 : 4);
        res.addProperty("serviceType", 1);
        res.addProperty("serviceName", o.flowName);
        res.addProperty("parentServiceName", o.isHospital() ? "医院护理" : "居家护理");
        res.addProperty("patientId", o.patientId);
        res.addProperty("patientName", o.patientName);
        res.addProperty("gender", o.gender);
        res.addProperty("age", o.age);
        res.addProperty("address", o.address);
        res.addProperty("lat", o.lat);
        res.addProperty("lon", o.lon);
        res.addProperty("contactMobile", o.telPhone);
        res.addProperty("appointmentDate", o.serviceDate);
        res.addProperty("amountPayable", o.price);
        return res;
    }

    // ---- helpers ----

    /** Hospital orders whose accept time ran out go to the nurse they were dispatched to. */
    private void autoAccept() {
        for (Order o : orders) {
            if (o.status == 1 && o.acceptedBy == null && o.isHospital() && o.dispatchedTo != null
                    && o.acceptDeadline <= server.now()) {
                o.acceptedBy = o.dispatchedTo;
                o.status = 2;
            }
        }
    }

    /** Actions the nurse may take on an accepted order now, in button order. */
    private static List<String> actionCodes(Order o) {
        List<String> codes = new ArrayList<>();
        switch (o.status) {
            case 2:
                codes.add("nurse_cancel");
                codes.add("nurse_call_phone");
                codes.add("nurse_navigation");
                codes.add("nurse_start_off");
                break;
            case 3:
                codes.add("nurse_cancel");
                codes.add("nurse_call_phone");
                codes.add("nurse_start_service");
                break;
            case 4:
                codes.add("nurse_call_phone");
                codes.add("nurse_finish_service");
                codes.add("nurse_form");
                codes.add("nurse_picture");
                codes.add("nurse_picture_after");
                codes.add("nurse_added");
                break;
            case 5:
                codes.add("nurse_review");
                break;
            default:
                break;
        }
        return codes;
    }

    private static final Map<String, String> ACTION_NAMES = new LinkedHashMap<>();

    static {
        ACTION_NAMES.put("nurse_cancel", "取消订单");
        ACTION_NAMES.put("nurse_call_phone", "联系患者");
        ACTION_NAMES.put("nurse_navigation", "导航");
        ACTION_NAMES.put("nurse_start_off", "出发");
        ACTION_NAMES.put("nurse_start_service", "开始服务");
        ACTION_NAMES.put("nurse_finish_service", "结束服务");
        ACTION_NAMES.put("nurse_form", "护理记录单");
        ACTION_NAMES.put("nurse_picture", "服务照片");
        ACTION_NAMES.put("nurse_picture_after", "服务后照片");
        ACTION_NAMES.put("nurse_added", "增项服务");
        ACTION_NAMES.put("nurse_review", "评价");
    }

    private static final String[] STATUS_DESC = {"", "待接单", "待出发", "已出发", "服务中", "已完成", "已退款", "已取消"};

    /** A NurseOrderListRes page of orders (pageNum from 1, pageSize). */
    private JsonObject page(List<Order> found, JsonObject body) {
        List<JsonObject> items = new ArrayList<>();
        for (Order o : found) {
            items.add(item(o));
        }
        return NurseServer.page(body, items);
    }

    /** A NurseOrderListRes.Item. */
    private JsonObject item(Order o) {
        JsonObject task = new JsonObject();
        task.addProperty("address", o.address);
        task.addProperty("lat", o.lat);
        task.addProperty("lon", o.lon);
        task.addProperty("patientId", o.patientId);
        task.addProperty("patientName", o.patientName);
        task.addProperty("gender", o.gender);
        task.addProperty("age", o.age);
        task.addProperty("telPhone", o.telPhone);
        task.addProperty("serviceDate", o.serviceDate);
        task.addProperty("timeSlice", o.timeSlice);
        task.addProperty("serviceCode", o.flowCode);
        task.addProperty("distanceDisplay", 1);
        task.addProperty("totalAmount", o.price);
        JsonArray actions = new JsonArray();
        for (String code : o.acceptedBy == null ? new ArrayList<String>() : actionCodes(o)) {
            JsonObject a = new JsonObject();
            a.addProperty("actionCode", code);
            a.addProperty("actionId", o.eventFlowId + "-" + code);
            a.addProperty("actionName", ACTION_NAMES.get(code));
            JsonObject exec = new JsonObject();
            if (code.equals("nurse_form")) {
                JsonObject formData = new JsonObject();
                formData.addProperty("status", o.recordDone ? 1 : 0);
                exec.add("nurse_form", formData);
                for (JsonElement f : forms) {
                    if ("NURSING_RECORDS_FORM".equals(str(f.getAsJsonObject(), "formType"))) {
                        JsonObject actionData = new JsonObject();
                        actionData.add("formInfo", f);
                        a.add("actionData", actionData);
                        break;
                    }
                }
            } else if (o.pictures.containsKey(code)) {
                exec.add(code, o.pictures.get(code));
            } else if (code.equals("nurse_added")) {
                exec.add("nurse_added", additions(o));
            } else if (code.equals("nurse_review") && o.commentJson != null) {
                JsonObject review = new JsonObject();
                review.addProperty("commentJson", o.commentJson);
                exec.add("nurse_review", review);
            }
            a.add("executeData", exec);
            actions.add(a);
        }
        JsonObject item = new JsonObject();
        item.addProperty("orderId", o.orderId);
        item.addProperty("eventFlowId", o.eventFlowId);
        item.addProperty("flowCode", o.flowCode);
        item.addProperty("flowName", o.flowName);
        item.addProperty("status", o.status);
        item.addProperty("statusDesc", o.status < STATUS_DESC.length ? STATUS_DESC[o.status] : "");
        item.addProperty("overTime", Math.max(0, o.acceptDeadline - server.now()) / 1000);
        item.addProperty("serverTime", String.valueOf(server.now()));
        if (o.startTime > 0) {
            item.addProperty("startTime", String.valueOf(o.startTime));
        }
        item.addProperty("userId", "PU-" + o.patientId);
        item.add("actionInfos", o.acceptedBy == null ? null : actions);
        item.add("createTaskData", task);
        return item;
    }

    /** The add-ons of an order as AdditionOrderBean, cancelled ones left out. */
    private JsonArray additions(Order o) {
        JsonArray list = new JsonArray();
        for (Addition a : o.additions) {
            if (a.status == 7) {
                continue;
            }
            JsonArray infos = new JsonArray();
            double amount = 0;
            for (Map.Entry<String, Integer> g : a.goods.entrySet()) {
                JsonObject goodsItem = goods.get(g.getKey());
                double total = goodsItem.get("price").getAsDouble() * g.getValue();
                JsonObject info = new JsonObject();
                info.addProperty("goodsName", goodsItem.get("goodsName").getAsString());
                info.addProperty("num", g.getValue());
                info.addProperty("total", String.valueOf(total));
                infos.add(info);
                amount += total;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("orderId", a.orderId);
            bean.addProperty("status", a.status);
            bean.addProperty("amountPayable", String.valueOf(amount));
            bean.add("goodsInfos", infos);
            list.add(bean);
        }
        return list;
    }

    private static JsonObject costItem(String id, String name, double price, int num, boolean refunded) {
        JsonObject c = new JsonObject();
        c.addProperty("orderItemId", id);
        c.addProperty("orderItemName", name);
        c.addProperty("price", price);
        c.addProperty("num", num);
        c.addProperty("totalFee", price * num);
        c.addProperty("actuallyPaid", price * num);
        c.addProperty("favourablePrice", 0);
        c.addProperty("refunded", refunded);
        return c;
    }

    private static JsonObject location(Order o) {
        JsonObject res = new JsonObject();
        res.addProperty("location", o.signLocation);
        res.addProperty("signInDate", o.signTime.substring(0, Math.min(10, o.signTime.length())));
        res.addProperty("signInTime", o.signTime.length() > 11 ? o.signTime.substring(11) : "");
        return res;
    }

    private Order find(String eventFlowId, String orderId) {
        for (Order o : orders) {
            if (o.eventFlowId.equals(eventFlowId) || o.orderId.equals(orderId)) {
                return o;
            }
        }
        throw new NurseServer.Refusal("订单不存在");
    }

    private static Order mine(Order o, NurseServer.Session s) {
        if (!s.account.doctorId.equals(o.acceptedBy)) {
            throw new NurseServer.Refusal("这不是您的订单");
        }
        return o;
    }

    private Addition addition(String id, NurseServer.Session s) {
        for (Order o : orders) {
            for (Addition a : o.additions) {
                if (a.orderId.equals(id)) {
                    mine(o, s);
                    return a;
                }
            }
        }
        throw new NurseServer.Refusal("增项订单不存在");
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }




}
