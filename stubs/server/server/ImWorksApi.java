// Stand-in API server (not the real one): endpoints of the messages tab (teacher list, sticker library, chat
// records, recall, IM login log, the IM stand-in's after-send callback) and of the works square (banner,
// square, exhibition, likes, student works, my works, new works; share records are HomeApi's api/index/newShare).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

public class ImWorksApi {

    public static void register(ApiServer s) {
        // ---- messages tab ----
        s.route("/api/information/teacherList", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject cls = s.find("imworks_classes", "student_id", u.get("user_id").getAsString());
            if (cls == null) return ApiServer.fail("暂无班级老师");
            JsonObject info = teacher(s, cls.get("teacher_id").getAsString());
            info.addProperty("week", cls.get("week").getAsInt());
            info.addProperty("start_time_inter", cls.get("start_time_inter").getAsString());
            info.addProperty("end_time_inter", cls.get("end_time_inter").getAsString());
            JsonArray heads = new JsonArray();
            for (JsonElement id : cls.getAsJsonArray("headmaster_ids")) heads.add(teacher(s, id.getAsString()));
            info.add("headmaster", heads);
            return ApiServer.ok(info);
        });
        s.route("/teacher/im_data_library/dataList", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("imworks_emotions")) {
                if (e.getAsJsonObject().get("file_type").getAsString().equals(req.param("file_type", "2"))) out.add(e);
            }
            return ApiServer.ok(ApiServer.page(out, req, 20));
        });
        // The IM stand-in's after-send callback: every C2C custom message is mirrored here as a chat record.
        s.route("/im/callback/afterSendMsg", req -> {
            JsonObject msg = JsonParser.parseString(req.param("data", "{}")).getAsJsonObject();
            JsonObject sender = byImAccount(s, req.param("from_account", ""));
            JsonObject r = new JsonObject();
            r.addProperty("im_information_log_id", s.nextId("imworks_records", "im_information_log_id"));
            r.addProperty("request_id", req.param("msg_id", ""));
            r.addProperty("from_im_account", req.param("from_account", ""));
            r.addProperty("to_im_account", req.param("to_account", ""));
            r.addProperty("from_user_id", sender == null ? 0 : sender.get("user_id").getAsLong());
            r.addProperty("true_name", sender == null ? "" : sender.get("true_name").getAsString());
            r.addProperty("head_portrait", sender == null ? "" : sender.get("head_portrait").getAsString());
            r.addProperty("phone", sender == null ? "" : sender.get("phone").getAsString());
            int type = msg.has("type") ? msg.get("type").getAsInt() : 0;
            r.addProperty("content_type", type);
            r.addProperty("content", type == 1 ? StartApi.str(msg, "text") : StartApi.str(msg, "url"));
            r.addProperty("addition_info", type == 2 ? StartApi.str(msg, "text") : "");
            r.addProperty("image_width", msg.has("imageWidth") ? msg.get("imageWidth").getAsString() : "0");
            r.addProperty("image_height", msg.has("imageHeight") ? msg.get("imageHeight").getAsString() : "0");
            r.addProperty("msg_time", req.longParam("msg_time", ApiServer.now()));
            r.addProperty("revoked", false);
            s.list("imworks_records").add(r);
            return ApiServer.ok(null);
        });
        // Records between two IM accounts (both directions), newest first, without recalled ones.
        s.route("/teacher/home_works/allRecord", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            String a = req.param("from_im_account", ""), b = req.param("to_im_account", "");
            long start = req.longParam("start_time", 0), end = req.longParam("end_time", Long.MAX_VALUE);
            List<String> types = req.param("content_type") == null ? null : Arrays.asList(req.param("content_type").split(","));
            JsonArray out = new JsonArray();
            JsonArray all = s.list("imworks_records");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                String from = r.get("from_im_account").getAsString(), to = r.get("to_im_account").getAsString();
                long t = r.get("msg_time").getAsLong();
                if (!((from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a)))) continue;
                if (r.get("revoked").getAsBoolean() || t < start || t >= end) continue;
                if (types != null && !types.contains(r.get("content_type").getAsString())) continue;
                out.add(r);
            }
            return ApiServer.ok(ApiServer.page(out, req, 20));
        });
        s.route("/teacher/home_works/msgRecall", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject r = s.find("imworks_records", "request_id", req.param("request_id", ""));
            if (r == null || !r.get("from_im_account").getAsString().equals(u.get("im_account").getAsString())) {
                return ApiServer.fail("消息不存在");
            }
            r.addProperty("revoked", true);
            return ApiServer.ok("撤回成功", null);
        });
        s.route("/teacher/home_works/imLoginLog", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject log = new JsonObject();
            for (String k : new String[]{"user_id", "im_account", "device_type", "device", "app_version", "ip"}) {
                log.addProperty(k, req.param(k, ""));
            }
            log.addProperty("time", ApiServer.now());
            s.list("imworks_im_login_logs").add(log);
            return ApiServer.ok(null);
        });

        // ---- works square: curated square and exhibitions ----
        s.route("/api/student_painting_exhibition/banner", req -> ApiServer.ok(s.list("imworks_banners")));
        s.route("/api/student_works_square/index", req -> {
            String uid = req.param("user_id", "");
            boolean liked = "1".equals(req.param("is_likes"));
            String type = req.param("works_type", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("imworks_square")) {
                JsonObject w = e.getAsJsonObject();
                if (liked ? !likedBy(w, uid) : !type.isEmpty() && !w.get("works_type").getAsString().equals(type)) continue;
                out.add(withLike(w, uid, "is_likes", 1, 2));
            }
            return ApiServer.ok(ApiServer.page(out, req, 20));
        });
        s.route("/api/student_works_square/info", req -> {
            JsonObject w = s.find("imworks_square", "works_square_id", req.param("works_square_id", ""));
            if (w == null) return ApiServer.fail("作品不存在");
            return ApiServer.ok(withLike(w, req.param("user_id", ""), "is_likes", 1, 2));
        });
        s.route("/api/student_works_square/setLikes", req -> setLikes(s, req, "imworks_square", "works_square_id", "likes_num",
                "1".equals(req.param("is_likes"))));
        s.route("/api/student_painting_exhibition/index", req -> {
            JsonObject banner = s.find("imworks_banners", "works_square_banner_id", req.param("works_square_banner_id", ""));
            if (banner == null) return ApiServer.fail("活动不存在");
            String uid = req.param("user_id", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("imworks_paintings")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("works_square_banner_id").equals(banner.get("works_square_banner_id"))) list.add(withLike(p, uid, "is_likes", 1, 2));
            }
            JsonObject data = new JsonObject();
            data.add("activity", banner);
            data.add("list", ApiServer.page(list, req, 20));
            return ApiServer.ok(data);
        });
        s.route("/api/student_painting_exhibition/info", req -> {
            JsonObject p = s.find("imworks_paintings", "painting_exhibition_id", req.param("painting_exhibition_id", ""));
            if (p == null) return ApiServer.fail("作品不存在");
            return ApiServer.ok(withLike(p, req.param("user_id", ""), "is_likes", 1, 2));
        });
        s.route("/api/student_painting_exhibition/setLikes", req -> setLikes(s, req, "imworks_paintings", "painting_exhibition_id",
                "likes_num", "1".equals(req.param("is_likes"))));

        // ---- student works: showcase, my works, upload ----
        s.route("/api/works/works_type", req -> ApiServer.ok(s.list("imworks_works_types")));
        s.route("/api/works/works_list", req -> {
            String uid = req.param("user_id", "");
            boolean mine = "2".equals(req.param("is_all"));
            JsonArray out = new JsonArray();
            JsonArray all = s.list("imworks_works");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject w = all.get(i).getAsJsonObject();
                if (!w.get("type").getAsString().equals(req.param("type_id", ""))) continue;
                if (mine && !w.get("user_id").getAsString().equals(uid)) continue;
                JsonObject o = withLike(w, uid, "state", 1, 0);
                o.addProperty("type_str", w.get("type").getAsInt() == 1 ? "图" : "视频");
                out.add(o);
            }
            return ApiServer.ok(ApiServer.page(out, req, 20));
        });
        s.route("/api/works/likes", req -> setLikes(s, req, "imworks_works", "works_id", "likes", "1".equals(req.param("state"))));
        s.route("/api/user_info/student_works", req -> {
            JsonArray out = new JsonArray();
            JsonArray all = s.list("imworks_works");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject w = all.get(i).getAsJsonObject();
                if (!w.get("user_id").getAsString().equals(req.param("user_id", ""))) continue;
                JsonObject o = new JsonObject();
                o.add("id", w.get("works_id"));
                o.add("work_name", w.get("works_name"));
                o.add("file_path", w.get("type").getAsInt() == 1 ? w.get("works_path") : w.get("file_path"));
                o.addProperty("add_time", ApiServer.day(w.get("add_time").getAsLong()));
                o.add("width", w.get("width"));
                o.add("height", w.get("height"));
                o.add("is_good", w.get("is_good"));
                out.add(o);
            }
            return ApiServer.ok(ApiServer.page(out, req, 20));
        });
        // type 1 image (works_path = the image), type 2 video (works_path = the video, cover = its cover)
        s.route("/api/works/new_works", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            if (req.param("works_name", "").isEmpty() || req.param("works_path", "").isEmpty()) return ApiServer.fail("作品信息不完整");
            int type = req.intParam("type", 1);
            JsonObject w = new JsonObject();
            w.addProperty("works_id", s.nextId("imworks_works", "works_id"));
            w.addProperty("user_id", u.get("user_id").getAsString());
            w.addProperty("true_name", u.get("true_name").getAsString());
            w.addProperty("type", type);
            w.addProperty("works_name", req.param("works_name"));
            w.addProperty("desc", req.param("desc", ""));
            w.addProperty("works_path", type == 2 ? req.param("cover", "") : req.param("works_path"));
            w.addProperty("file_path", type == 2 ? req.param("works_path") : "");
            w.addProperty("width", req.intParam("width", 0));
            w.addProperty("height", req.intParam("height", 0));
            w.addProperty("add_time", String.valueOf(ApiServer.now()));
            w.addProperty("is_good", 0);
            w.addProperty("likes", 0);
            w.addProperty("status", "1");
            w.add("liked_by", new JsonArray());
            s.list("imworks_works").add(w);
            return ApiServer.ok("上传成功", null);
        });
    }

    private static JsonObject teacher(ApiServer s, String id) {
        JsonObject t = s.find("imworks_teachers", "user_id", id).deepCopy();
        t.remove("im_account");
        return t;
    }

    /** A student (users) or a teacher (imworks_teachers) by IM account. */
    private static JsonObject byImAccount(ApiServer s, String account) {
        JsonObject u = s.find("users", "im_account", account);
        return u != null ? u : s.find("imworks_teachers", "im_account", account);
    }

    private static boolean likedBy(JsonObject item, String uid) {
        if (uid.isEmpty() || !item.has("liked_by")) return false;
        for (JsonElement e : item.getAsJsonArray("liked_by")) if (e.getAsString().equals(uid)) return true;
        return false;
    }

    /** A copy of item with field set to yes/no for whether uid likes it. */
    private static JsonObject withLike(JsonObject item, String uid, String field, int yes, int no) {
        JsonObject o = item.deepCopy();
        o.remove("liked_by");
        o.addProperty(field, likedBy(item, uid) ? yes : no);
        return o;
    }

    /** Like or unlike item idField=req[idField] for the signed-in user; the count changes only when the state does. */
    private static Object setLikes(ApiServer s, ApiServer.Req req, String key, String idField, String countField, boolean like) {
        JsonObject u = s.user(req);
        if (u == null) return ApiServer.notLoggedIn();
        JsonObject item = s.find(key, idField, req.param(idField, ""));
        if (item == null) return ApiServer.fail("作品不存在");
        String uid = u.get("user_id").getAsString();
        if (!item.has("liked_by")) item.add("liked_by", new JsonArray());
        JsonArray likedBy = item.getAsJsonArray("liked_by");
        boolean was = likedBy(item, uid);
        if (like && !was) {
            likedBy.add(uid);
            item.addProperty(countField, item.get(countField).getAsInt() + 1);
        } else if (!like && was) {
            for (int i = 0; i < likedBy.size(); i++) if (likedBy.get(i).getAsString().equals(uid)) likedBy.remove(i--);
            item.addProperty(countField, item.get(countField).getAsInt() - 1);
        }
        return ApiServer.ok(like ? "点赞成功" : "已取消点赞", String.valueOf(item.get(countField).getAsInt()));
    }
}
