/*
 * Part of the replacement REST server (see ApiServer): health articles and videos — columns,
 * content lists, search with hot words and suggestions, the caller's favourites and watch records,
 * and the article page each content links to — and the advisory platform: the question price,
 * questions with their doctors' answers, and the question orders.
 * Tables (seed-article.json): sections, contents, hot_words, collects, read_records, question_price,
 * questions, answers, question_orders, and the patients of the other users who asked.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static server.ApiServer.obj;
import static server.CommonApi.rows;

class ArticleApi {

    private static final String Q = "api/v1/consult-plat/";
    private static final String[] ORDER_STATUSES = {"", "待支付", "已支付", "已取消"};

    static void register(ApiServer s) {
        s.route("GET", "api/v1/content/sections/", false, req -> {
            // The tab list opens on "全部", whose id 0 the app sends as no section filter.
            List<JSONObject> list = new ArrayList<>();
            list.add(obj("id", 0, "name_cn", "全部"));
            for (JSONObject c : rows(s, "sections")) {
                list.add(obj("id", c.getIntValue("id"), "name_cn", c.getString("name_cn")));
            }
            return list;
        });
        s.route("GET", "api/v1/content/contents/", false, req -> {
            int section = req.intQ("section_id", 0);
            int genre = req.intQ("genre", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : rows(s, "contents")) {
                if ((section == 0 || section == c.getIntValue("section_id")) && (genre == 0 || genre == c.getIntValue("genre"))) {
                    list.add(content(s, c));
                }
            }
            list.sort("hot".equals(req.q("sort_by")) ? HOT : NEWEST);
            return ApiServer.page(list, req);
        });
        s.route("GET", "api/v1/content/search/", false, req -> {
            String key = req.q("content") == null ? "" : req.q("content").trim();
            if (req.q("genre") != null) {
                return ApiServer.page(search(s, key, req.intQ("genre", 0), req.q("sort_by")), req);
            }
            // The all-types search is the user's search: it counts for the hot word it names.
            JSONObject hot = s.find("hot_words", "word", key);
            if (hot != null) {
                hot.put("count", hot.getIntValue("count") + 1);
            }
            List<JSONObject> text = search(s, key, 1, req.q("sort_by"));
            List<JSONObject> video = search(s, key, 3, req.q("sort_by"));
            return obj("text", text.subList(0, Math.min(3, text.size())), "video", video.subList(0, Math.min(4, video.size())));
        });
        s.route("GET", "api/v1/content/likesearch/", false, req -> {
            List<JSONObject> list = new ArrayList<>();
            String key = req.q("search") == null ? "" : req.q("search").trim();
            for (JSONObject c : search(s, key, req.intQ("genre", 0), null)) {
                if (list.size() < 10) {
                    list.add(obj("title", c.getString("title")));
                }
            }
            return list;
        });
        s.route("GET", "api/v1/content/hots/", false, req -> {
            List<JSONObject> words = rows(s, "hot_words");
            words.sort(Comparator.comparing((JSONObject w) -> w.getIntValue("count")).reversed());
            JSONArray ill = new JSONArray();
            for (JSONObject w : words.subList(0, Math.min(10, words.size()))) {
                ill.add(w.getString("word"));
            }
            return obj("ill", ill);
        });
        s.route("GET", "api/v1/user-center/collects/", true, req -> mine(s, req, "collects", "collect_time"));
        s.route("GET", "api/v1/user-center/content-read-records/", true, req -> mine(s, req, "read_records", "read_time"));
        s.route("DELETE", "api/v1/user-center/collects/collect/", true, req -> {
            // The ids are those of the collected contents, as the favourites list gives them.
            JSONArray ids = req.body.getJSONArray("collects");
            if (ids == null || ids.isEmpty()) {
                throw new ApiServer.Fail(400, "请选择要删除的收藏");
            }
            int deleted = 0;
            for (JSONObject c : rows(s, "collects")) {
                if (owner(req, c) && ids.contains(c.getIntValue("content_id"))) {
                    s.table("collects").remove(c);
                    deleted++;
                }
            }
            if (deleted == 0) {
                throw new ApiServer.Fail(404, "收藏不存在");
            }
            return obj("deleted", deleted);
        });
        s.route("GET", "html5/content/{id}", false, req -> {
            JSONObject c = s.find("contents", "id", req.args.get(0));
            if (c == null) {
                throw new ApiServer.Fail(404, "内容不存在");
            }
            c.put("read_count", c.getIntValue("read_count") + 1);
            // The page's share link carries the mini-program path of this content in Base64.
            String path = Base64.getEncoder().encodeToString(("pages/content/detail?id=" + c.getIntValue("id"))
                    .getBytes(StandardCharsets.UTF_8));
            String html = "<html><head><meta charset=\"utf-8\"><title>" + c.getString("title") + "</title></head><body>"
                    + "<h1>" + c.getString("title") + "</h1><p>" + c.getString("author_name") + "</p><p>" + c.getString("body")
                    + "</p><a href=\"share://content?miniprogramUrl=" + path + "\">分享</a></body></html>";
            return obj("code", 200, "raw", html.getBytes(StandardCharsets.UTF_8), "type", "text/html; charset=utf-8");
        });

        s.route("GET", Q + "question_price/", false, req -> obj("put_question_price", price(s)));
        s.route("GET", Q + "consultquestions/", true, req -> {
            // The platform lists the paid questions; "mine" lists the caller's that are not cancelled.
            boolean mine = "true".equals(req.q("is_mine"));
            String start = req.q("start");
            String end = req.q("end");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject q : rows(s, "questions")) {
                int status = s.find("question_orders", "question_id", q.get("id")).getIntValue("status");
                String day = q.getString("qu_time").substring(0, 10);
                if ((mine ? owner(req, q) && status != 3 : status == 2)
                        && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                    list.add(question(s, req, q));
                }
            }
            list.sort(Comparator.comparing((JSONObject q) -> q.getString("qu_time")).reversed());
            return ApiServer.page(list, req);
        });
        s.route("POST", Q + "consultquestions/", true, req -> {
            JSONObject b = req.body;
            JSONObject patient = s.find("patients", "id", b.get("patient_id"));
            if (patient == null || !owner(req, patient)) {
                throw new ApiServer.Fail(400, "请先选择患者");
            }
            if (b.getString("question") == null || b.getString("question").trim().isEmpty()) {
                throw new ApiServer.Fail(400, "病情描述不能为空");
            }
            JSONArray departments = b.getJSONArray("department_ids");
            if (departments == null || departments.isEmpty()) {
                throw new ApiServer.Fail(400, "请至少选择一个科室");
            }
            for (Object d : departments) {
                if (s.find("departments", "id", d) == null) {
                    throw new ApiServer.Fail(400, "科室不存在");
                }
            }
            String price = price(s);
            if (b.getString("payment") == null || new BigDecimal(b.getString("payment")).compareTo(new BigDecimal(price)) != 0) {
                throw new ApiServer.Fail(400831, "订单价格发生变化，请重新下单");
            }
            String now = LocalDateTime.now().format(TIME);
            int id = s.nextId("questions");
            JSONArray pictures = b.getJSONArray("pictures");
            JSONObject q = obj("id", id, "user_id", req.user.getString("id"), "patient_id", patient.getIntValue("id"),
                    "description", b.getString("question"), "pictures", pictures == null ? new JSONArray() : pictures,
                    "department_ids", departments, "qu_time", now);
            s.table("questions").add(q);
            int orderId = s.nextId("question_orders");
            s.table("question_orders").add(obj("id", orderId,
                    "order_no", "Q" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", orderId),
                    "user_id", req.user.getString("id"), "question_id", id, "payment", price, "status", 1,
                    "create_time", now, "payment_time", null));
            return obj("id", id, "order_id", orderId, "description", q.getString("description"), "qu_time", now,
                    "questioner_info", questioner(patient, true));
        });
        s.route("GET", Q + "consultquestions/order/", true, req -> {
            if (req.q("order_id") != null) {
                JSONObject o = order(s, req, req.q("order_id"));
                JSONObject q = s.find("questions", "id", o.get("question_id"));
                return obj("id", o.getIntValue("id"), "order_no", o.getString("order_no"), "order_type", 7,
                        "order_type_show", "问题咨询", "question_id", q.getIntValue("id"), "status", o.getIntValue("status"),
                        "status_display", ORDER_STATUSES[o.getIntValue("status")], "payment", o.getString("payment"),
                        "create_time", o.getString("create_time"), "payment_time", o.getString("payment_time"),
                        "description", q.getString("description"), "picture_list", q.getJSONArray("pictures"),
                        "patient_info", questioner(s.find("patients", "id", q.get("patient_id")), true));
            }
            int status = req.intQ("status", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : rows(s, "question_orders")) {
                if (owner(req, o) && (status == 0 || status == o.getIntValue("status"))) {
                    JSONObject q = s.find("questions", "id", o.get("question_id"));
                    list.add(obj("id", o.getIntValue("id"), "status", o.getIntValue("status"), "payment", o.getString("payment"),
                            "payment_time", o.getString("payment_time"), "qu_time", q.getString("qu_time"),
                            "description", q.getString("description"),
                            "questioner_info", questioner(s.find("patients", "id", q.get("patient_id")), true)));
                }
            }
            list.sort(Comparator.comparing((JSONObject o) -> o.getString("qu_time")).reversed());
            return ApiServer.page(list, req);
        });
        s.route("PUT", Q + "consultquestions/cancle/", true, req -> {
            JSONObject o = order(s, req, req.body.getString("order_id"));
            if (o.getIntValue("status") != 1) {
                throw new ApiServer.Fail(400, "该订单不能取消");
            }
            o.put("status", 3);
            o.put("cancel_time", LocalDateTime.now().format(TIME));
            return obj("order_id", o.getIntValue("id"), "status", 3);
        });
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Comparator<JSONObject> NEWEST = Comparator.comparing((JSONObject c) -> c.getString("create_time")).reversed();
    private static final Comparator<JSONObject> HOT = Comparator.comparing((JSONObject c) -> c.getIntValue("read_count")).reversed();

    /** A content as the lists give it: its fields without the body, and the address of its page. */
    private static JSONObject content(ApiServer s, JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        o.remove("body");
        o.put("h5_url", s.url() + "html5/content/" + c.getIntValue("id"));
        return o;
    }

    /**
     * The contents of a genre (0 = any) whose title, summary or author holds the key; none for a blank
     * key. By relevance (title matches first, then the newest), or by reads for sort_by=hot.
     */
    private static List<JSONObject> search(ApiServer s, String key, int genre, String sortBy) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : rows(s, "contents")) {
            if (!key.isEmpty() && (genre == 0 || genre == c.getIntValue("genre")) && (c.getString("title").contains(key)
                    || c.getString("abstract").contains(key) || c.getString("author_name").contains(key))) {
                list.add(content(s, c));
            }
        }
        list.sort("hot".equals(sortBy) ? HOT : Comparator.comparing((JSONObject c) -> !c.getString("title").contains(key))
                .thenComparing(NEWEST));
        return list;
    }

    /** The caller's favourites or watch records (table rows of content_id and a time), by time. */
    private static JSONObject mine(ApiServer s, ApiServer.Req req, String table, String timeKey) {
        int genre = req.intQ("genre", 0);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows(s, table)) {
            JSONObject c = s.find("contents", "id", r.get("content_id"));
            if (owner(req, r) && c != null && (genre == 0 || genre == c.getIntValue("genre"))) {
                JSONObject o = content(s, c);
                o.put(timeKey, r.getString(timeKey));
                list.add(o);
            }
        }
        Comparator<JSONObject> byTime = Comparator.comparing((JSONObject o) -> o.getString(timeKey));
        list.sort("asc".equals(req.q("sort_direct")) ? byTime : byTime.reversed());
        return ApiServer.page(list, req);
    }

    /** A question as the lists give it, with its asker and its answers (the latest in full). */
    private static JSONObject question(ApiServer s, ApiServer.Req req, JSONObject q) {
        List<JSONObject> answers = new ArrayList<>();
        for (JSONObject a : rows(s, "answers")) {
            if (a.getIntValue("question_id") == q.getIntValue("id")) {
                answers.add(a);
            }
        }
        answers.sort(Comparator.comparing((JSONObject a) -> a.getString("answer_time")).reversed());
        JSONObject latest = null;
        JSONArray others = new JSONArray();
        for (JSONObject a : answers) {
            JSONObject d = CommonApi.doctorInfo(s, s.find("doctors", "id", a.get("doctor_id")));
            if (latest == null) {
                latest = obj("doctor_name", d.getString("doctor_name"), "doctor_portrait", d.getString("portrait"),
                        "doctor_title_display", d.getString("title_show"), "doctor_hospital_name", d.getString("hospital_name"),
                        "answer", a.getString("answer"), "profession", d.getIntValue("profession"));
            } else if (others.size() < 3) {
                others.add(d.getString("portrait"));
            }
        }
        boolean mine = owner(req, q);
        return obj("id", q.getIntValue("id"), "is_mine", mine, "description", q.getString("description"),
                "qu_time", q.getString("qu_time"), "answer_count", answers.size(),
                "questioner_info", questioner(s.find("patients", "id", q.get("patient_id")), mine),
                "latest_answerner_info", latest, "other_answerner_info", others);
    }

    /** The asker's patient; others see only the family name (the app shows them anonymous). */
    private static JSONObject questioner(JSONObject p, boolean mine) {
        JSONObject shown = CommonApi.patient(p);
        String name = p.getString("name");
        return obj("patient_name", mine ? name : name.charAt(0) + "**", "patient_portrait", "",
                "patient_gender", p.getIntValue("gender"), "patient_gender_display", shown.getString("gender_show"),
                "patient_age", shown.getString("age"), "patient_id_card", mine ? shown.getString("patient_id_card") : null);
    }

    /** One of the caller's question orders. */
    private static JSONObject order(ApiServer s, ApiServer.Req req, String id) {
        JSONObject o = s.find("question_orders", "id", id);
        if (o == null || !owner(req, o)) {
            throw new ApiServer.Fail(404, "订单不存在");
        }
        return o;
    }

    private static String price(ApiServer s) {
        return rows(s, "question_price").get(0).getString("put_question_price");
    }

    private static boolean owner(ApiServer.Req req, JSONObject row) {
        return req.user != null && req.user.getString("id").equals(row.getString("user_id"));
    }
}
