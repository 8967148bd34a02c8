package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Paths of the backend replacement for consult orders: info, accept/reject, end, delay, billing per message. Each handler computes its answer from the request
 * and this class's in-memory state.
 *
 * A service order (OrderRoutes) that a nurse accepted is a consult order too, under its own id: the
 * chat its detail page opens (联系患者). Its patient is the service order's (taken at the chat's
 * first look), its nurse and status follow the service order; this class keeps only the chat's
 * record and billing.
 */
public final class ConsultRoutes {
    /** Order statuses the app tells apart (ConsultInfoConsumer). */
    public static final int WAITING = 2;
    public static final int CONSULTING = 4;
    public static final int REFUNDING = 8;
    public static final int COMPLETED = 11;
    /** What the chat of a service order may use from its first look: messages, and seconds (a day). */
    public static final int SERVICE_MESSAGES = 20;
    public static final int SERVICE_SECONDS = 24 * 3600;

    /** A paid consult order of a patient; tests read its fields to see what the app did. */
    public static final class Order {
        public final String orderId;
        public final String patientId;
        public final String patientName;
        public final String symptom;
        /** The patient's IM account (the chat peer). */
        public final String patientImAccount;
        public int status = WAITING;
        public String rejectReason;
        /** The nurse (doctorId) who accepted the order. */
        public String servantId;
        /** Set when the order is accepted: the consult record, the chat's business id. */
        public String recordId;
        /** Messages paid for and messages used. */
        public int totalNum;
        public int currentNum;
        /** Service time paid for (seconds) and, once accepted, when it runs out (server time). */
        public int servSeconds;
        public long endsAt;
        public int leftExpandTimes = 3;
        public int extendTimes;
        /** The service order this is the chat of, or null for a consult order of its own. */
        public OrderRoutes.Order service;

        Order(String orderId, String patientId, String patientName, String symptom, String patientImAccount,
                int totalNum, int servSeconds) {
            this.orderId = orderId;
            this.patientId = patientId;
            this.patientName = patientName;
            this.symptom = symptom;
            this.patientImAccount = patientImAccount;
            this.totalNum = totalNum;
            this.servSeconds = servSeconds;
        }
    }

    private final NurseServer server;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextId = 1;

    ConsultRoutes(NurseServer server) {
        this.server = server;
        server.secured("consultation/queryNsConultationOrderInfo", this::queryInfo);
        server.secured("consultation/acceptOrder", this::accept);
        server.secured("consultation/order/complete", this::complete);
        server.secured("consultation/query_order_expand_ability", this::queryDelayTimes);
        server.secured("consultation/expand", this::delay);
        server.secured("consultation/consume/create", this::consume);
    }

    // ---- test controls ----

    /** A new order waiting for a nurse: the patient paid for totalNum messages over servSeconds. */
    public synchronized Order addOrder(String patientName, String symptom, String patientImAccount, int totalNum,
            int servSeconds) {
        int id = nextId++;
        Order order = new Order("CO" + id, "P" + id, patientName, symptom, patientImAccount, totalNum, servSeconds);
        orders.put(order.orderId, order);
        return order;
    }

    public synchronized Order order(String orderId) {
        return orders.get(orderId);
    }

    /** Starts the consult of a waiting order with the nurse (doctorId), as accepting it does. */
    public synchronized Order start(Order o, String doctorId) {
        o.status = CONSULTING;
        o.servantId = doctorId;
        o.recordId = "REC" + o.orderId;
        o.endsAt = server.now() + o.servSeconds * 1000L;
        return o;
    }

    // ---- routes ----

    private synchronized Object queryInfo(JsonObject body, NurseServer.Session s) {
        Order o = byOrderId(body);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", o.orderId);
        data.addProperty("orderStatus", o.status);
        data.addProperty("orderType", 0);
        data.addProperty("patientSymptom", o.symptom);
        data.addProperty("patientConditionInfoId", "C" + o.orderId);
        JsonObject patient = new JsonObject();
        patient.addProperty("name", o.patientName);
        patient.addProperty("patientId", o.patientId);
        data.add("patientInfo", patient);
        JsonObject im = new JsonObject();
        im.addProperty("userId", o.patientId);
        im.addProperty("sdkAccount", o.patientImAccount);
        data.add("patientIMInfo", im);
        JsonObject abilities = new JsonObject();
        abilities.addProperty("expandAbility", o.status == CONSULTING && o.leftExpandTimes > 0);
        abilities.addProperty("completeAbility", o.status == CONSULTING && o.service == null);
        data.add("abilitySet", abilities);
        if (o.recordId != null) {
            data.add("recordInfo", recordInfo(o));
        }
        return data;
    }

    /** status 1 accepts (the consult starts now), 0 rejects with a reason (the patient is refunded). */
    private synchronized Object accept(JsonObject body, NurseServer.Session s) {
        Order o = byOrderId(body);
        if (o.status != WAITING) {
            throw new NurseServer.Refusal("订单已处理");
        }
        JsonElement status = body.get("status");
        if (status != null && status.getAsInt() == 1) {
            start(o, s.account.doctorId);
        } else {
            JsonElement reason = body.get("reason");
            if (reason == null || reason.isJsonNull() || reason.getAsString().trim().isEmpty()) {
                throw new NurseServer.Refusal("请填写拒绝理由");
            }
            o.status = REFUNDING;
            o.rejectReason = reason.getAsString();
        }
        return null;
    }

    private synchronized Object complete(JsonObject body, NurseServer.Session s) {
        Order o = ongoing(body, s);
        o.status = COMPLETED;
        return recordInfo(o);
    }

    private synchronized Object queryDelayTimes(JsonObject body, NurseServer.Session s) {
        JsonObject data = new JsonObject();
        data.addProperty("consultedLeftExpandTimes", byOrderId(body).leftExpandTimes);
        return data;
    }

    /** Adds processNum messages and servTime seconds; uses one of the order's delays. */
    private synchronized Object delay(JsonObject body, NurseServer.Session s) {
        Order o = byOrderId(body);
        if (o.status != CONSULTING || !s.account.doctorId.equals(o.servantId)) {
            throw new NurseServer.Refusal("当前咨询不能延时");
        }
        int num = positive(body, "processNum");
        int seconds = positive(body, "servTime");
        if (o.leftExpandTimes <= 0) {
            throw new NurseServer.Refusal("延时次数已用完");
        }
        o.leftExpandTimes--;
        o.extendTimes++;
        o.totalNum += num;
        o.servSeconds += seconds;
        o.endsAt = Math.max(o.endsAt, server.now()) + seconds * 1000L;
        return null;
    }

    /** Bills processNum sent messages against the paid count while time is left. */
    private synchronized Object consume(JsonObject body, NurseServer.Session s) {
        Order o = ongoing(body, s);
        int num = positive(body, "processNum");
        if (server.now() > o.endsAt) {
            throw new NurseServer.Refusal("咨询时间已用完");
        }
        if (o.currentNum + num > o.totalNum) {
            throw new NurseServer.Refusal("咨询条数已用完");
        }
        o.currentNum += num;
        return recordInfo(o);
    }

    // ---- helpers ----

    private Order byOrderId(JsonObject body) {
        JsonElement id = body.get("orderId");
        Order o = id == null || id.isJsonNull() ? null : orders.get(id.getAsString());
        if (o == null && id != null && !id.isJsonNull()) {
            o = ofService(server.orders.order(id.getAsString()));
        }
        if (o == null) {
            throw new NurseServer.Refusal("订单不存在");
        }
        return follow(o);
    }

    /** The consult of a service order a nurse accepted, started at its first look; null for none. */
    private Order ofService(OrderRoutes.Order s) {
        if (s == null || s.acceptedBy == null) {
            return null;
        }
        Order o = new Order(s.orderId, s.patientId, s.patientName, s.flowName, s.patientImAccount,
                SERVICE_MESSAGES, SERVICE_SECONDS);
        o.service = s;
        o.leftExpandTimes = 0;
        orders.put(o.orderId, o);
        return start(o, s.acceptedBy);
    }

    /** A service order's consult follows it: consulting until the service is finished or cancelled. */
    private static Order follow(Order o) {
        if (o.service != null) {
            o.status = o.service.status < 5 ? CONSULTING : COMPLETED;
            o.servantId = o.service.acceptedBy;
        }
        return o;
    }

    /** The order of the body's recordId, in consultation with this nurse. */
    private Order ongoing(JsonObject body, NurseServer.Session s) {
        JsonElement id = body.get("recordId");
        for (Order o : orders.values()) {
            if (o.recordId != null && id != null && !id.isJsonNull() && o.recordId.equals(id.getAsString())) {
                if (follow(o).status != CONSULTING || !s.account.doctorId.equals(o.servantId)) {
                    throw new NurseServer.Refusal("咨询已结束");
                }
                return o;
            }
        }
        throw new NurseServer.Refusal("咨询记录不存在");
    }

    private static int positive(JsonObject body, String name) {
        JsonElement e = body.get(name);
        int value = e == null || e.isJsonNull() ? 0 : e.getAsInt();
        if (value <= 0) {
            throw new NurseServer.Refusal("参数不正确：" + name);
        }
        return value;
    }

    private JsonObject recordInfo(Order o) {
        JsonObject r = new JsonObject();
        r.addProperty("recordId", o.recordId);
        r.addProperty("servantId", o.servantId);
        r.addProperty("consultedTotalNum", o.totalNum);
        r.addProperty("consultedCurrentNum", o.currentNum);
        r.addProperty("consultedServTime", o.servSeconds);
        r.addProperty("consultedExtendTimes", o.extendTimes);
        r.addProperty("leftServTime", o.status == CONSULTING ? Math.max(0, (o.endsAt - server.now()) / 1000) : 0);
        JsonArray related = new JsonArray();
        related.add(o.recordId);
        r.add("relatedTreatementIdList", related);
        return r;
    }
}
