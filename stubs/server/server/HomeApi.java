// Stand-in API server (not the real one): the home area's endpoints (home index, star shop,
// growth change / videos / private club lists, audition tickets, invites, shares, class claims,
// news and works of the older home, notices). State: the seed keys home_* of seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HomeApi {

    public static void register(ApiServer s) {
        // home tab: every section in one reply
        s.route("/api/index/index", req -> ApiServer.ok(s.obj("home_index")));
        s.route("/api/index/how_to_class", req -> ApiServer.ok(s.obj("home_how_to_class")));
        s.route("/api/invite_statistics/inviteCourtesySet", req -> ApiServer.ok(s.obj("home_invite_courtesy")));
        // "more" lists and the older home's lists, page by page_number/limit
        pagedList(s, "/api/growth_change/dataList", "home_growth_change");
        pagedList(s, "/api/index/more_say", "home_everybody_say");
        pagedList(s, "/api/index/more_curriculum", "home_curriculum");
        pagedList(s, "/api/private_club/dataList", "home_private_club");
        pagedList(s, "/api/student_index/studentInformationList", "home_news");
        s.route("/api/student_index/studentWorksList", req -> {
            int tag = req.intParam("work_tag", 0);
            JsonArray works = new JsonArray();
            for (JsonElement e : s.list("home_works")) {
                if (tag <= 0 || hasTag(e.getAsJsonObject(), tag)) works.add(e);
            }
            return ApiServer.ok(ApiServer.page(works, req, 20));
        });
        s.route("/api/student_index/studentWorksDetailsList", req -> {
            JsonObject work = s.find("home_works", "cid", req.param("id", ""));
            if (work == null) return ApiServer.fail("作品不存在");
            JsonObject d = workDetail(work);
            JsonArray more = new JsonArray();
            for (JsonElement e : s.list("home_works")) {
                JsonObject o = e.getAsJsonObject();
                if (o != work) more.add(workDetail(o));
            }
            d.add("value", more);
            return ApiServer.ok(d);
        });
        s.route("/api/student_index/index", req -> ApiServer.ok(s.list("home_modules_v2")));

        // star shop
        s.route("/api/student_stars_set/listData", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject d = s.obj("home_star_shop").deepCopy();
            d.addProperty("stars_num", stars(s, u));
            return ApiServer.ok(d);
        });
        s.route("/api/student_goods/index", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            String type = req.param("goods_type", "");
            JsonArray goods = new JsonArray();
            for (JsonElement e : s.list("home_goods")) {
                if (type.isEmpty() || type.equals(e.getAsJsonObject().get("goods_type").getAsString())) goods.add(e);
            }
            return ApiServer.ok(ApiServer.page(goods, req, 20));
        });
        s.route("/api/student_goods/info", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            JsonObject g = s.find("home_goods", "student_goods_id", req.param("student_goods_id", ""));
            return g == null ? ApiServer.fail("商品不存在") : ApiServer.ok(g);
        });
        s.route("/api/student_goods/exchangeInfo", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject g = s.find("home_goods", "student_goods_id", req.param("student_goods_id", ""));
            if (g == null) return ApiServer.fail("商品不存在");
            JsonObject address = PersonalApi.defaultAddress(s, u);
            JsonObject d = new JsonObject();
            d.add("goods", g);
            d.add("address", address == null ? new JsonObject() : address);
            return ApiServer.ok("请确认兑换信息", d);
        });
        // spends the good's stars; refused when the balance is short
        s.route("/api/student_goods/exchange", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject g = s.find("home_goods", "student_goods_id", req.param("student_goods_id", ""));
            if (g == null) return ApiServer.fail("商品不存在");
            int cost = g.get("actual_star").getAsInt();
            int balance = stars(s, u);
            if (balance < cost) return ApiServer.fail("红星不足，兑换失败");
            s.obj("home_stars").addProperty(u.get("user_id").getAsString(), balance - cost);
            JsonObject record = new JsonObject();
            record.addProperty("exchange_id", s.nextId("home_exchanges", "exchange_id"));
            record.add("user_id", u.get("user_id"));
            record.add("student_goods_id", g.get("student_goods_id"));
            record.add("goods_title", g.get("goods_title"));
            record.add("actual_star", g.get("actual_star"));
            record.addProperty("add_time", ApiServer.now());
            s.list("home_exchanges").add(record);
            JsonObject d = new JsonObject();
            d.add("goods_title", g.get("goods_title"));
            d.add("actual_star", g.get("actual_star"));
            d.addProperty("stars_num", balance - cost);
            return ApiServer.ok("兑换成功", d);
        });

        // one audition ticket of each type (1 human service, 2 free audition) per user
        s.route("/api/audition_ticket/draw", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            String type = req.param("type", "1");
            for (JsonElement e : s.list("home_tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("user_id").getAsString().equals(u.get("user_id").getAsString()) && t.get("type").getAsString().equals(type)) {
                    return ApiServer.fail("您已领取过试听卷");
                }
            }
            JsonObject t = new JsonObject();
            t.add("user_id", u.get("user_id"));
            t.addProperty("type", type);
            t.addProperty("phone", req.param("phone", ""));
            s.list("home_tickets").add(t);
            return ApiServer.ok("领取成功", null);
        });

        // invites
        s.route("/api/student_invite_set/index", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject d = s.obj("home_invite_set").deepCopy();
            JsonObject info = new JsonObject();
            info.add("true_name", u.get("true_name"));
            info.add("head_portrait", u.get("head_portrait"));
            d.add("user_info", info);
            return ApiServer.ok(d);
        });
        s.route("/api/student_invite_set/record", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            return ApiServer.ok(PersonalApi.ofUser(s.list("home_invites"), u));
        });
        s.route("/api/invitation/inviteLog", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray list = PersonalApi.ofUser(s.list("home_invites"), u);
            JsonArray out = new JsonArray();
            int hours = 0;
            for (JsonElement e : list) {
                JsonObject i = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("class_hour", i.get("stars_num"));
                o.add("add_time", i.get("invite_time"));
                o.add("true_name", i.get("cover_true_name"));
                o.add("head_portrait", i.get("cover_head_portrait"));
                o.addProperty("is_buy", true);
                hours += i.get("stars_num").getAsInt();
                out.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("total_class_hour", String.valueOf(hours));
            d.add("list", out);
            return ApiServer.ok(d);
        });
        s.route("/api/index/newShare", req -> {
            if (!req.param("share_type", "").matches("[1-4]")) return ApiServer.fail("分享类型错误");
            JsonObject r = new JsonObject();
            r.addProperty("user_id", req.param("user_id", ""));
            r.addProperty("share_type", req.param("share_type"));
            r.addProperty("title", req.param("title", ""));
            s.list("home_shares").add(r);
            return ApiServer.ok(null);
        });

        // claim of an experience class: the order must exist and be unclaimed
        s.route("/works/index/live_order_user", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject order = s.find("home_live_orders", "order", req.param("order", ""));
            if (order == null) return ApiServer.fail("订单号不存在");
            if (order.has("user_id")) return ApiServer.fail("该订单已领取");
            order.add("user_id", u.get("user_id"));
            order.addProperty("phone", req.param("phone", ""));
            order.addProperty("name", req.param("name", ""));
            order.addProperty("age", req.param("age", ""));
            JsonObject d = new JsonObject();
            d.addProperty("true_name", req.param("name", ""));
            d.addProperty("phone", req.param("phone", ""));
            d.addProperty("age", req.param("age", ""));
            d.addProperty("user_id", u.get("user_id").getAsString());
            return ApiServer.ok("提交成功", d);
        });

        // notices: user_notice_id is the read mark of this user (0 = unread)
        s.route("/api/index/notice", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray read = readOf(s, u);
            JsonArray out = new JsonArray();
            for (JsonElement e : ApiServer.page(s.list("home_notices"), req, 20)) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("user_notice_id", read.contains(n.get("notice_id")) ? n.get("notice_id").getAsString() : "0");
                out.add(n);
            }
            return ApiServer.ok(out);
        });
        s.route("/api/index/readNotice", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject n = s.find("home_notices", "notice_id", req.param("notice_id", ""));
            if (n == null) return ApiServer.fail("通知不存在");
            JsonArray read = readOf(s, u);
            if (!read.contains(n.get("notice_id"))) read.add(n.get("notice_id"));
            return ApiServer.ok(null);
        });
    }

    private static void pagedList(ApiServer s, String path, String key) {
        s.route(path, req -> ApiServer.ok(ApiServer.page(s.list(key), req, 20)));
    }

    private static boolean hasTag(JsonObject work, int tag) {
        if (!work.has("work_tag")) return false;
        for (JsonElement t : work.getAsJsonArray("work_tag")) {
            if (t.getAsJsonObject().get("id").getAsInt() == tag) return true;
        }
        return false;
    }

    private static JsonObject workDetail(JsonObject work) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"title", "subscribe", "url", "width", "height", "cover_img"}) o.add(k, work.get(k));
        o.add("id", work.get("cid"));
        return o;
    }

    /** The user's star balance: home_stars[user_id], 0 when absent. */
    static int stars(ApiServer s, JsonObject u) {
        JsonObject stars = s.obj("home_stars");
        String id = u.get("user_id").getAsString();
        return stars.has(id) ? stars.get(id).getAsInt() : 0;
    }

    private static JsonArray readOf(ApiServer s, JsonObject u) {
        JsonObject read = s.obj("home_notices_read");
        String id = u.get("user_id").getAsString();
        if (!read.has(id)) read.add(id, new JsonArray());
        return read.getAsJsonArray(id);
    }
}
