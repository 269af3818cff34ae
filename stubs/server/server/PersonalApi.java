// Stand-in API server (not the real one): endpoints of the me tab and its screens: profile, shipping
// addresses, audition codes, attended courses and hour ledger, star ledger, feedback, service team,
// leave and course adjustment, logistics, personal data downloads, account removal.
// State keys (seed.json): personal_heads, personal_audition_codes, personal_courses, personal_hours,
// personal_stars_log, personal_service_team, personal_leave_quota, personal_slots, personal_adjust_records,
// personal_shipments, personal_feedback, personal_downloads; shipping_address (also read by HomeApi).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

public class PersonalApi {

    static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static void register(ApiServer s) {
        // ---- profile ----
        s.route("/api/user_info/systemHead", req -> ApiServer.ok(s.list("personal_heads")));

        // each field sent replaces the stored one; the whole user (with token) comes back
        s.route("/api/user_info/edit", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            String sex = req.param("sex");
            if (sex != null && !sex.equals("1") && !sex.equals("2")) return ApiServer.fail("性别错误");
            int age = req.intParam("age", -1);
            if (req.param("age") != null && (age < 3 || age > 18)) return ApiServer.fail("年龄错误");
            for (String k : new String[]{"head_portrait", "true_name", "sex", "age", "date_of_birth", "region",
                    "detailed_address", "receiving_people", "receiving_phone", "device_type"}) {
                if (req.param(k) != null) u.addProperty(k, req.param(k));
            }
            return ApiServer.ok("保存成功", userInfo(s, u));
        });

        // ---- shipping addresses ----
        s.route("/api/shipping_address/index", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            return ApiServer.ok(ofUser(s.list("shipping_address"), u));
        });
        s.route("/api/shipping_address/add", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject a = new JsonObject();
            a.addProperty("shipping_address_id", s.nextId("shipping_address", "shipping_address_id"));
            a.add("user_id", u.get("user_id"));
            a.addProperty("is_default", 0);
            String err = fill(a, req, true);
            if (err != null) return ApiServer.fail(err);
            s.list("shipping_address").add(a);
            if ("1".equals(req.param("is_default"))) makeDefault(s, u, a);
            return ApiServer.ok("添加成功", null);
        });
        s.route("/api/shipping_address/edit", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject a = own(s, "shipping_address", "shipping_address_id", req.param("shipping_address_id", ""), u);
            if (a == null) return ApiServer.fail("地址不存在");
            String err = fill(a, req, false);
            if (err != null) return ApiServer.fail(err);
            if ("1".equals(req.param("is_default"))) makeDefault(s, u, a);
            else if ("0".equals(req.param("is_default"))) a.addProperty("is_default", 0);
            return ApiServer.ok("修改成功", null);
        });
        s.route("/api/shipping_address/del", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject a = own(s, "shipping_address", "shipping_address_id", req.param("shipping_address_id", ""), u);
            if (a == null) return ApiServer.fail("地址不存在");
            s.list("shipping_address").remove(a);
            return ApiServer.ok("删除成功", null);
        });

        // ---- audition code: one use each; the trial lesson it opens ----
        s.route("/api/audition_ticket/attendclass", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject t = s.find("personal_audition_codes", "audition_code", req.param("audition_code", ""));
            if (t == null) return ApiServer.fail("试听码不存在");
            if (t.has("used_by") && !t.get("used_by").isJsonNull() && !t.get("used_by").equals(u.get("user_id"))) {
                return ApiServer.fail("试听码已被使用");
            }
            t.add("used_by", u.get("user_id"));
            JsonObject course = t.getAsJsonObject("course").deepCopy();
            course.add("user_id", u.get("user_id"));
            return ApiServer.ok("验证成功", course);
        });

        // ---- attended courses, hour ledger ----
        s.route("/api/student_curriculum/index", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            return ApiServer.ok(ApiServer.page(ofUser(s.list("personal_courses"), u), req, 20));
        });
        s.route("/api/student_curriculum/classDetails", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonElement e : ofUser(s.list("personal_hours"), u)) {
                if (e.getAsJsonObject().get("type").getAsString().equals(req.param("type", ""))) out.add(e);
            }
            return ApiServer.ok(ApiServer.page(out, req, 20));
        });
        s.route("/api/user_info/surplusClassHour", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            int[] h = hours(s, u);
            JsonObject hour = new JsonObject();
            JsonArray log = ofUser(s.list("personal_hours"), u);
            hour.addProperty("first_time", log.size() > 0 ? log.get(log.size() - 1).getAsJsonObject().get("add_time").getAsString() : "");
            hour.addProperty("total_num", String.valueOf(h[0] + h[1]));
            hour.addProperty("accu_class_hour", String.valueOf(h[1]));
            hour.addProperty("residue_unm", String.valueOf(h[0] + h[1] - h[2]));
            hour.addProperty("accu_unm", String.valueOf(h[2]));
            JsonObject d = new JsonObject();
            d.add("user_class_hour", hour);
            d.addProperty("buying_class_hour_url", "");
            d.add("already_in_class", ApiServer.page(ofUser(s.list("personal_courses"), u), req, 20));
            return ApiServer.ok(d);
        });

        // ---- stars ----
        s.route("/api/student_stars_log/index", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonElement e : ofUser(s.list("personal_stars_log"), u)) {
                if (e.getAsJsonObject().get("start_type").getAsString().equals(req.param("start_type", ""))) out.add(e);
            }
            return ApiServer.ok(ApiServer.page(out, req, 20));
        });

        // ---- feedback, service team ----
        s.route("/api/student_app_feedback/add", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return ApiServer.fail("请输入意见反馈");
            JsonObject f = new JsonObject();
            f.add("user_id", u.get("user_id"));
            f.addProperty("content", content);
            f.addProperty("add_time", ApiServer.now());
            s.list("personal_feedback").add(f);
            return ApiServer.ok("提交成功", null);
        });
        s.route("/api/user_info/service_team", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            return ApiServer.ok(s.list("personal_service_team"));
        });

        // ---- account removal: the user and its login are gone ----
        s.route("/api/user_info/eliminateUserInfo", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            s.list("users").remove(u);
            return ApiServer.ok("账号已注销", null);
        });

        // ---- personal data downloads ----
        s.route("/api/user_info_download_log/add", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            String mailbox = req.param("mailbox", "");
            if (!mailbox.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ApiServer.fail("邮箱格式不正确");
            JsonObject d = new JsonObject();
            d.add("user_id", u.get("user_id"));
            d.addProperty("type", req.param("type", "1"));
            d.addProperty("download_type", req.param("download_type", "1"));
            d.addProperty("mailbox", mailbox);
            d.addProperty("add_time", String.valueOf(ApiServer.now()));
            addFirst(s.list("personal_downloads"), d);
            return ApiServer.ok("申请成功，个人信息将发送到您的邮箱", null);
        });
        s.route("/api/user_info_download_log/listDate", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            return ApiServer.ok("", ApiServer.page(ofUser(s.list("personal_downloads"), u), req, 20));
        });

        // ---- logistics: the user's exchanged goods (home_exchanges) with their shipments ----
        s.route("/api/student_goods_order/logisticsInfo", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonElement e : ofUser(s.list("home_exchanges"), u)) {
                JsonObject x = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("goods_order_id", x.get("exchange_id"));
                o.addProperty("order_num", "EX" + x.get("exchange_id").getAsString());
                o.add("goods_title", x.get("goods_title"));
                JsonObject g = s.find("home_goods", "student_goods_id", x.get("student_goods_id").getAsString());
                if (g != null) {
                    o.add("cover_img", g.get("cover_img"));
                    o.add("cover_width", g.get("cover_width"));
                    o.add("cover_height", g.get("cover_height"));
                }
                JsonObject a = defaultAddress(s, u);
                if (a != null) {
                    for (String k : new String[]{"receiving_name", "receiving_phone", "region", "detailed_address"}) o.add(k, a.get(k));
                }
                JsonObject ship = s.find("personal_shipments", "exchange_id", x.get("exchange_id").getAsString());
                o.addProperty("logistics_num", ship == null ? "" : ship.get("logistics_num").getAsString());
                if (ship != null) {
                    o.add("com_code", ship.get("com_code"));
                    o.add("logistics_name", ship.get("logistics_name"));
                }
                out.add(o);
            }
            return ApiServer.ok(ApiServer.page(out, req, 20));
        });
        s.route("/api/student_goods_order/seeLogisticsInfo", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            JsonObject ship = s.find("personal_shipments", "logistics_num", req.param("logistics_num", ""));
            if (ship == null || !ship.get("com_code").getAsString().equals(req.param("com_code"))) return ApiServer.fail("查询不到物流信息");
            JsonObject d = new JsonObject();
            d.add("data", ship.get("events"));
            return ApiServer.ok(d);
        });

        // ---- leave and course adjustment ----
        s.route("/api/shift_andadjust/shiftAndadjustList", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject d = new JsonObject();
            d.addProperty("is_shift", quota(s, u) > 0 && !ownSlots(s, u).isEmpty());
            d.addProperty("is_adjust", !ownSlots(s, u).isEmpty());
            d.add("list", ofUser(s.list("personal_adjust_records"), u));
            return ApiServer.ok(d);
        });
        // GET: the next lesson the leave would be for; POST: take leave from it
        s.route("/api/shift_Andadjust/student_leave", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray own = ownSlots(s, u);
            if (own.isEmpty()) return ApiServer.fail("暂无可请假的课程");
            JsonObject slot = own.get(0).getAsJsonObject();
            if ("GET".equals(req.method)) return ApiServer.ok("", slotText(slot));
            return leave(s, u, slot);
        });
        s.route("/api/shift_andadjust/student_leave_v1", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject slot = own(s, "personal_slots", "student_teacher_id", req.param("student_teacher_id_str", ""), u);
            if (slot == null) return ApiServer.fail("请选择要请假的课程");
            return leave(s, u, slot);
        });
        // the user's own slots (get_adjust_data) or every slot, free ones selectable (get_adjust_data_new), for the next 7 days;
        // is_teacher_class "1" keeps only the slots of the user's own teacher, "2" those of all teachers
        s.route("/api/shift_andadjust/get_adjust_data", req -> {
            JsonObject u = s.user(req);
            return u == null ? ApiServer.notLoggedIn() : ApiServer.ok(week(s, u, true, false));
        });
        s.route("/api/shift_andadjust/get_adjust_data_new", req -> {
            JsonObject u = s.user(req);
            return u == null ? ApiServer.notLoggedIn() : ApiServer.ok(week(s, u, false, "1".equals(req.param("is_teacher_class"))));
        });
        // moves the booking student_teacher_id to the free slot (time_inter_id, week)
        s.route("/api/shift_andadjust/student_shift_v1", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            String booking = req.param("student_teacher_id", "0");
            // the hub (AskForLeaveActivity) sends no booking: the user's own one is meant, as for its leave
            JsonArray mine = ownSlots(s, u);
            JsonObject old = !booking.equals("0") ? own(s, "personal_slots", "student_teacher_id", booking, u)
                    : mine.isEmpty() ? null : mine.get(0).getAsJsonObject();
            if (old == null) return ApiServer.fail("未找到要调整的课程");
            JsonObject to = null;
            for (JsonElement e : s.list("personal_slots")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("time_inter_id").getAsString().equals(req.param("time_inter_id")) && t.get("week_id").getAsString().equals(req.param("week"))) to = t;
            }
            if (to == null) return ApiServer.fail("时段不存在");
            if (to.get("student_user_id").getAsLong() != 0) return ApiServer.fail("该时段已被预约，请选择其他时段");
            to.add("student_user_id", u.get("user_id"));
            to.add("student_teacher_id", old.get("student_teacher_id"));
            to.add("class_type", old.get("class_type"));
            old.addProperty("student_user_id", 0);
            old.addProperty("student_teacher_id", 0);
            JsonObject content = new JsonObject();
            content.addProperty("oldData", slotText(old));
            content.addProperty("newData", slotText(to));
            record(s, u, 2, content);
            return ApiServer.ok("调课成功", null);
        });
    }

    /** The user record (password left out) with the me tab's numbers (user_info/index, user_info/edit): hours, stars, leave count, class slot. */
    static JsonObject userInfo(ApiServer s, JsonObject u) {
        JsonObject data = u.deepCopy();
        data.remove("password");
        int[] h = hours(s, u);
        data.addProperty("effective_num", String.valueOf(h[0]));
        data.addProperty("give_class_num", String.valueOf(h[1]));
        data.addProperty("accu_unm", h[2]);
        data.addProperty("residue_unm", String.valueOf(h[0] + h[1] - h[2]));
        data.addProperty("stars_num", HomeApi.stars(s, u));
        data.addProperty("times", quota(s, u));
        JsonArray own = ownSlots(s, u);
        if (!own.isEmpty()) {
            JsonObject slot = own.get(0).getAsJsonObject();
            data.addProperty("week", slot.get("week_id").getAsString());
            data.add("start_time_inter", slot.get("start_time_inter"));
            data.add("end_time_inter", slot.get("end_time_inter"));
        }
        return data;
    }

    /** Hours of the user's ledger: {bought (type 1), given (type 2), used (type 3)}. */
    static int[] hours(ApiServer s, JsonObject u) {
        int[] h = new int[3];
        for (JsonElement e : ofUser(s.list("personal_hours"), u)) {
            JsonObject o = e.getAsJsonObject();
            h[o.get("type").getAsInt() - 1] += o.get("alter_num").getAsInt();
        }
        return h;
    }

    static int quota(ApiServer s, JsonObject u) {
        JsonObject q = s.obj("personal_leave_quota");
        String id = u.get("user_id").getAsString();
        return q.has(id) ? q.get(id).getAsInt() : 0;
    }

    static JsonObject leave(ApiServer s, JsonObject u, JsonObject slot) {
        int left = quota(s, u);
        if (left <= 0) return ApiServer.fail("请假次数已用完");
        s.obj("personal_leave_quota").addProperty(u.get("user_id").getAsString(), left - 1);
        JsonObject content = new JsonObject();
        content.addProperty("Data", slotText(slot));
        record(s, u, 1, content);
        return ApiServer.ok("请假成功", null);
    }

    static void record(ApiServer s, JsonObject u, int type, JsonObject content) {
        JsonObject r = new JsonObject();
        r.add("user_id", u.get("user_id"));
        r.addProperty("type", type);
        r.addProperty("status", "已通过");
        r.addProperty("apply_date", ApiServer.day(ApiServer.now()));
        r.add("content", content);
        addFirst(s.list("personal_adjust_records"), r);
    }

    static JsonArray ownSlots(ApiServer s, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("personal_slots")) {
            if (e.getAsJsonObject().get("student_user_id").getAsString().equals(u.get("user_id").getAsString())) out.add(e);
        }
        return out;
    }

    /** The next 7 days from today, each with its slots (own ones, or all with the free ones selectable; ownTeacher: of the user's teachers only). */
    static JsonArray week(ApiServer s, JsonObject u, boolean own, boolean ownTeacher) {
        JsonArray teachers = new JsonArray();
        for (JsonElement e : ownSlots(s, u)) teachers.add(e.getAsJsonObject().get("teacher_user_id"));
        JsonArray days = new JsonArray();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            int weekId = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            JsonObject d = new JsonObject();
            d.addProperty("week_id", weekId);
            d.addProperty("week", i == 0 ? "今天" : WEEK[weekId]);
            d.addProperty("date", String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            JsonArray time = new JsonArray();
            boolean any = false;
            for (JsonElement e : s.list("personal_slots")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("week_id").getAsInt() != weekId) continue;
                boolean mine = t.get("student_user_id").getAsString().equals(u.get("user_id").getAsString());
                boolean free = t.get("student_user_id").getAsLong() == 0;
                if ((own && !mine) || (ownTeacher && !teachers.contains(t.get("teacher_user_id")))) continue;
                JsonObject b = t.deepCopy();
                b.remove("student_user_id");
                b.addProperty("week", d.get("week").getAsString());
                b.addProperty("date", d.get("date").getAsString());
                b.addProperty("is_select", own || free);
                any |= own || free;
                time.add(b);
            }
            d.addProperty("is_select", any);
            d.add("time", time);
            days.add(d);
        }
        return days;
    }

    static String slotText(JsonObject slot) {
        return WEEK[slot.get("week_id").getAsInt()] + " " + slot.get("start_time_inter").getAsString() + "-" + slot.get("end_time_inter").getAsString();
    }

    static JsonArray ofUser(JsonArray all, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(u.get("user_id").getAsString())) out.add(e);
        }
        return out;
    }

    /** Element of `key` whose `field` is `value` and that belongs to the user (user_id or student_user_id), or null. */
    static JsonObject own(ApiServer s, String key, String field, String value, JsonObject u) {
        if (value.isEmpty() || value.equals("0")) return null;
        JsonObject o = s.find(key, field, value);
        if (o == null) return null;
        JsonElement owner = o.has("user_id") ? o.get("user_id") : o.get("student_user_id");
        return owner.getAsString().equals(u.get("user_id").getAsString()) ? o : null;
    }

    static JsonObject defaultAddress(ApiServer s, JsonObject u) {
        JsonArray all = ofUser(s.list("shipping_address"), u);
        for (JsonElement e : all) if (e.getAsJsonObject().get("is_default").getAsInt() == 1) return e.getAsJsonObject();
        return all.size() > 0 ? all.get(0).getAsJsonObject() : null;
    }

    static void makeDefault(ApiServer s, JsonObject u, JsonObject a) {
        for (JsonElement e : ofUser(s.list("shipping_address"), u)) e.getAsJsonObject().addProperty("is_default", 0);
        a.addProperty("is_default", 1);
    }

    /** Copies the address fields sent; all four are needed for a new address. Returns an error text or null. */
    static String fill(JsonObject a, ApiServer.Req req, boolean all) {
        for (String k : new String[]{"receiving_name", "receiving_phone", "region", "detailed_address"}) {
            String v = req.param(k);
            if (v == null && !all) continue;
            if (v == null || v.trim().isEmpty()) return "请填写完整的收货信息";
            a.addProperty(k, v.trim());
        }
        String phone = req.param("receiving_phone");
        if (phone != null && !phone.matches("1\\d{10}")) return "手机号格式不正确";
        return null;
    }

    /** Newest first. */
    static void addFirst(JsonArray a, JsonElement e) {
        a.add(e);
        for (int i = a.size() - 1; i > 0; i--) a.set(i, a.get(i - 1));
        a.set(0, e);
    }
}
