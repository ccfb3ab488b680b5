/*
 * Part of the replacement REST server (see ApiServer): the profile endpoints — one patient of the
 * caller (get, add, update, delete; the list is in CommonApi) and the caller's shipping addresses
 * (list, get, add, update, delete). Tables: patients (seed-common.json), addresses (seed-profile.json).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.ApiServer.obj;

class ProfileApi {

    private static final String U = "api/v1/user-center/";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String PATIENT_FIELDS = "name,gender,id_card_number,birth_date,nation,phone_num,province,city,district,address,relation";
    private static final String ADDRESS_FIELDS = "consignee,phone_num,province,city,district,address,is_default";

    static void register(ApiServer s) {
        s.route("GET", U + "patients/{id}/", true, req -> CommonApi.patient(own(s, "patients", req, "就诊人不存在")));
        s.route("POST", U + "patients/", true, req -> {
            JSONObject p = checkPatient(s, req, 0);
            p.put("id", s.nextId("patients"));
            p.put("user_id", req.user.getString("id"));
            s.table("patients").add(p);
            return CommonApi.patient(p);
        });
        s.route("PUT", U + "patients/{id}/", true, req -> {
            JSONObject p = own(s, "patients", req, "就诊人不存在");
            p.putAll(checkPatient(s, req, p.getIntValue("id")));
            return CommonApi.patient(p);
        });
        s.route("DELETE", U + "patients/{id}/", true, req -> {
            s.table("patients").remove(own(s, "patients", req, "就诊人不存在"));
            return null;
        });

        s.route("GET", U + "shipping-address/", true, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : CommonApi.rows(s, "addresses")) {
                if (req.user.getString("id").equals(a.getString("user_id"))) {
                    // The default address comes first.
                    list.add(a.getBooleanValue("is_default") ? 0 : list.size(), a);
                }
            }
            return list;
        });
        s.route("GET", U + "shipping-address/{id}/", true, req -> own(s, "addresses", req, "收货地址不存在"));
        s.route("POST", U + "shipping-address/", true, req -> {
            int count = 0;
            for (JSONObject a : CommonApi.rows(s, "addresses")) {
                count += req.user.getString("id").equals(a.getString("user_id")) ? 1 : 0;
            }
            if (count >= 5) {
                throw new ApiServer.Fail(400, "收货地址不能大于5个");
            }
            JSONObject a = checkAddress(s, req);
            a.put("id", s.nextId("addresses"));
            a.put("user_id", req.user.getString("id"));
            // A user's first address is the default one.
            a.put("is_default", a.getBooleanValue("is_default") || count == 0);
            s.table("addresses").add(a);
            return a;
        });
        s.route("PUT", U + "shipping-address/{id}/", true, req -> {
            JSONObject a = own(s, "addresses", req, "收货地址不存在");
            a.putAll(checkAddress(s, req));
            return a;
        });
        s.route("DELETE", U + "shipping-address/{id}/", true, req -> {
            s.table("addresses").remove(own(s, "addresses", req, "收货地址不存在"));
            return null;
        });
    }

    /** The row of the path id when it belongs to the caller. */
    private static JSONObject own(ApiServer s, String table, ApiServer.Req req, String missing) {
        JSONObject row = s.find(table, "id", req.args.get(0));
        if (row == null || !req.user.getString("id").equals(row.getString("user_id"))) {
            throw new ApiServer.Fail(404, missing);
        }
        return row;
    }

    /** The body's patient fields, checked: name, relation, gender, ID number, phone, region. */
    private static JSONObject checkPatient(ApiServer s, ApiServer.Req req, int id) {
        JSONObject b = pick(req.body, PATIENT_FIELDS);
        if (blank(b.getString("name"))) {
            throw new ApiServer.Fail(400, "请输入姓名");
        }
        if (b.getIntValue("relation") < 1 || b.getIntValue("relation") > 5) {
            throw new ApiServer.Fail(400, "请选择就诊人关系");
        }
        if (b.getIntValue("gender") < 1 || b.getIntValue("gender") > 2) {
            throw new ApiServer.Fail(400, "请选择性别");
        }
        String card = String.valueOf(b.getString("id_card_number")).toUpperCase();
        if (!idCard(card)) {
            throw new ApiServer.Fail(400, "身份证号码不正确");
        }
        for (JSONObject p : CommonApi.rows(s, "patients")) {
            if (p.getIntValue("id") != id && card.equals(p.getString("id_card_number"))
                    && req.user.getString("id").equals(p.getString("user_id"))) {
                throw new ApiServer.Fail(400, "该就诊人已存在");
            }
        }
        b.put("id_card_number", card);
        AccountApi.phone(b.getString("phone_num"));
        region(b);
        return b;
    }

    /** The body's address fields, checked: consignee, phone, region and detail. */
    private static JSONObject checkAddress(ApiServer s, ApiServer.Req req) {
        JSONObject b = pick(req.body, ADDRESS_FIELDS);
        if (blank(b.getString("consignee"))) {
            throw new ApiServer.Fail(400, "请输入收货人姓名");
        }
        AccountApi.phone(b.getString("phone_num"));
        region(b);
        if (b.getBooleanValue("is_default")) {
            for (JSONObject a : CommonApi.rows(s, "addresses")) {
                if (req.user.getString("id").equals(a.getString("user_id"))) {
                    a.put("is_default", false);
                }
            }
        }
        return b;
    }

    private static void region(JSONObject b) {
        if (blank(b.getString("province")) || blank(b.getString("city")) || blank(b.getString("district"))) {
            throw new ApiServer.Fail(400, "请选择所在地区");
        }
        if (blank(b.getString("address"))) {
            throw new ApiServer.Fail(400, "请输入详细地址");
        }
    }

    /** A resident ID number: 15 digits, or 17 digits and the MOD 11-2 check character. */
    private static boolean idCard(String card) {
        if (card.matches("\\d{15}")) {
            return true;
        }
        if (!card.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    private static JSONObject pick(JSONObject body, String fields) {
        JSONObject o = obj();
        for (String f : fields.split(",")) {
            o.put(f, body.get(f));
        }
        return o;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
