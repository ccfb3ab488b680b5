/*
 * Part of the replacement REST server (see ApiServer): payment. Paying is a billing service, which is
 * not rebuilt: for an order waiting for payment the server answers the WeChat prepay parameters (#6)
 * and the Alipay order string (#7) and records each such request (pay_requests), but no order becomes
 * paid here. The status check (#8) reads is_paid and create_time from the order's own table, chosen by
 * service_type (Mapping.PayType): consult_orders (1, 2, 4, 5; ConsultApi, ChronicApi), appointments
 * (3; AppointmentApi), prescription_orders (6; DrugApi), question_orders (7; ArticleApi).
 * Also the hospital system's pay-check API (apis/..., envelope {code, message, result}, success 0)
 * behind the hospital's H5 pages: its registrations (#70 detail, #68 pay) and outpatient bills (#67
 * detail, #69 pay); a bill that has been paid no longer has a detail to pay.
 * Tables (seed-pay.json): his_registrations, his_bills; pay_requests (filled at run time).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.ApiServer.obj;

class PayApi {

    private static final String I = "api/v1/online-inquiry/";
    /** The merchant this server bills for, and the key it signs with. */
    private static final String APP_ID = "wx0a1b2c3d4e5f6a7b", MCH_ID = "1900000109", ALIPAY_APP_ID = "2021000000000001",
            KEY = "replacement-server-merchant-key";
    /** By service_type: the table of its orders, the field of the amount, the statuses of a paid order. */
    private static final String[] TABLES = {"", "consult_orders", "consult_orders", "appointments", "consult_orders",
            "consult_orders", "prescription_orders", "question_orders"};
    private static final String[] AMOUNTS = {"", "payment", "payment", "price", "payment", "payment", "total_fee", "payment"};
    private static final List<Integer> CONSULT_PAID = Arrays.asList(2, 3, 4, 5, 6);
    private static final List<List<Integer>> PAID = Arrays.asList(null, CONSULT_PAID, CONSULT_PAID, Arrays.asList(2, 4, 5),
            CONSULT_PAID, CONSULT_PAID, Arrays.asList(2, 3, 4, 6, 8), Arrays.asList(2));
    private static final String[] SEXES = {"未知", "男", "女"};

    static void register(ApiServer s) {
        s.route("POST", I + "check_status/", true, req -> {
            int type = req.body.getIntValue("service_type");
            JSONObject o = order(s, req, type, req.body.getIntValue("order_id"));
            return obj("order_id", o.getIntValue("id"), "order_status", o.getIntValue("status"),
                    "is_paid", PAID.get(type).contains(o.getIntValue("status")), "create_time", o.getString("create_time"));
        });
        s.route("POST", I + "unified-order/", true, req -> {
            JSONObject o = payable(s, req);
            Map<String, String> p = prepay(s);
            record(s, req, obj("service_type", req.body.getIntValue("service_type"), "order_id", o.getIntValue("id"),
                    "channel", "wechat", "prepay_id", p.get("prepayid"), "amount", amount(o, req), "body", req.body.getString("body")));
            return obj("appId", p.get("appid"), "partner_id", p.get("partnerid"), "prepay_id", p.get("prepayid"), "nonceStr", p.get("noncestr"),
                    "timeStamp", p.get("timestamp"), "package", p.get("package"), "paySign", p.get("sign"), "outTradeNo", o.getString("order_no"));
        });
        s.route("POST", I + "alipay-unified-order/", true, req -> {
            JSONObject o = payable(s, req);
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", ALIPAY_APP_ID);
            p.put("method", "alipay.trade.app.pay");
            p.put("charset", "utf-8");
            p.put("timestamp", LocalDateTime.now().format(ConsultApi.TIME));
            p.put("version", "1.0");
            p.put("biz_content", obj("out_trade_no", o.getString("order_no"), "subject", req.body.getString("body"),
                    "total_amount", amount(o, req)).toJSONString());
            StringBuilder order = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                order.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            String strOrder = order.append("sign=").append(sign(p)).toString();
            record(s, req, obj("service_type", req.body.getIntValue("service_type"), "order_id", o.getIntValue("id"),
                    "channel", "alipay", "amount", amount(o, req), "body", req.body.getString("body")));
            return obj("str_order", strOrder);
        });

        // The hospital system's pay-check API.
        s.route("GET", "apis/order/orderDetail/{id}", true, req -> {
            JSONObject r = registration(s, req);
            if (r == null) {
                return his(404, "挂号订单不存在", null);
            }
            JSONObject p = s.find("patients", "id", r.get("patientId"));
            JSONObject d = (JSONObject) r.clone();
            d.put("orderStatusDesc", new String[]{"待支付", "已支付", "已取消"}[r.getIntValue("orderStatus")]);
            d.put("patientName", p.getString("name"));
            d.put("patientSex", p.getIntValue("gender"));
            d.put("patientSexDesc", SEXES[p.getIntValue("gender") % 3]);
            return his(0, "成功", d);
        });
        s.route("GET", "apis/order/pay/{id}/0", true, req -> {
            JSONObject r = registration(s, req);
            if (r == null || r.getIntValue("orderStatus") != 0) {
                return his(r == null ? 404 : 400, r == null ? "挂号订单不存在" : "该挂号订单不可支付", null);
            }
            return his(0, "成功", hisPrepay(s, req, r.getString("orderNo"), r.getString("orderMoney")));
        });
        s.route("GET", "apis/payment/detail/{id}/0/{id}", true, req -> {
            JSONObject b = bill(s, req, req.args.get(1), null);
            if (b == null || b.getIntValue("status") != 0) {
                return his(b == null ? 404 : 400, b == null ? "缴费单不存在" : "该缴费单已缴费", null);
            }
            JSONObject d = (JSONObject) b.clone();
            d.put("feeInfoListVO", obj("feeInfoList", d.remove("fees")));
            return his(0, "成功", d);
        });
        s.route("GET", "apis/payment/pay/{id}/0/{id}/{id}", true, req -> {
            JSONObject b = bill(s, req, req.args.get(1), req.args.get(2));
            if (b == null || b.getIntValue("status") != 0) {
                return his(b == null ? 404 : 400, b == null ? "缴费单不存在" : "该缴费单已缴费", null);
            }
            return his(0, "成功", hisPrepay(s, req, b.getString("orderNo"), b.getString("payAmount")));
        });
    }

    /** The caller's order of the service type with the given id. */
    private static JSONObject order(ApiServer s, ApiServer.Req req, int type, int id) {
        JSONObject o = type >= 1 && type <= 7 ? s.find(TABLES[type], "id", id) : null;
        boolean kind = o != null && (type == 1 || type == 2 ? o.getIntValue("order_type") == 1 && o.getIntValue("inquiry_type") == type
                : type == 5 ? o.getIntValue("order_type") == 1 && o.getIntValue("inquiry_type") == 3
                : type != 4 || o.getIntValue("order_type") == 2);
        if (!kind || !req.user.getString("id").equals(o.getString("user_id"))) {
            throw new ApiServer.Fail(404, "订单不存在");
        }
        return o;
    }

    /** The order of a pay request (#6, #7) when it is waiting for payment. */
    private static JSONObject payable(ApiServer s, ApiServer.Req req) {
        JSONObject o = order(s, req, req.body.getIntValue("service_type"), req.body.getIntValue("order_id"));
        if (o.getIntValue("status") != 1) {
            throw new ApiServer.Fail(400, "该订单当前不可支付");
        }
        return o;
    }

    private static String amount(JSONObject o, ApiServer.Req req) {
        return o.getString(AMOUNTS[req.body.getIntValue("service_type")]);
    }

    private static void record(ApiServer s, ApiServer.Req req, JSONObject request) {
        request.put("id", s.nextId("pay_requests"));
        request.put("user_id", req.user.getString("id"));
        request.put("create_time", LocalDateTime.now().format(ConsultApi.TIME));
        s.table("pay_requests").add(request);
    }

    /** New WeChat app-pay parameters of this merchant, signed. */
    private static Map<String, String> prepay(ApiServer s) throws Exception {
        Map<String, String> p = new TreeMap<>();
        p.put("appid", APP_ID);
        p.put("partnerid", MCH_ID);
        p.put("prepayid", "wx" + System.currentTimeMillis() + s.digits(8));
        p.put("noncestr", s.digits(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        p.put("sign", sign(p));
        return p;
    }

    /** The signature of this merchant: MD5 of the sorted parameters and the key, in upper case. */
    private static String sign(Map<String, String> sorted) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.append("key=").append(KEY).toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static JSONObject his(int code, String message, Object result) {
        return obj("code", code, "message", message, "result", result);
    }

    private static boolean mine(ApiServer s, ApiServer.Req req, Object patientId) {
        JSONObject p = s.find("patients", "id", patientId);
        return p != null && req.user.getString("id").equals(p.getString("user_id"));
    }

    /** The caller's registration of the path's order number. */
    private static JSONObject registration(ApiServer s, ApiServer.Req req) {
        JSONObject r = s.find("his_registrations", "orderNo", req.args.get(0));
        return r != null && mine(s, req, r.get("patientId")) ? r : null;
    }

    /** The caller's bill of the path's order number for the patient (and hospital, when given). */
    private static JSONObject bill(ApiServer s, ApiServer.Req req, String patientId, String hospitalId) {
        JSONObject b = s.find("his_bills", "orderNo", req.args.get(0));
        return b != null && b.getString("patientId").equals(patientId) && mine(s, req, patientId)
                && (hospitalId == null || hospitalId.equals(b.getString("hospitalId"))) ? b : null;
    }

    /** The WeChat prepay parameters of a hospital-system order, recorded as a pay request. */
    private static JSONObject hisPrepay(ApiServer s, ApiServer.Req req, String orderNo, String amount) throws Exception {
        Map<String, String> p = prepay(s);
        record(s, req, obj("order_no", orderNo, "channel", "wechat", "prepay_id", p.get("prepayid"), "amount", amount));
        return new JSONObject(new TreeMap<String, Object>(p));
    }
}
