// Stand-in API server (not the real one): the course area's endpoints (course home cards, course
// list and previews, lesson media, review, tasks, homework chat, make-up play logs).
// Lessons in seed.json carry start_in (seconds from the server's first use of them) and duration;
// a lesson's state comes from the clock: 6 not open yet, 2 classroom open (30 min before),
// 3 in class, 4 just over (30 min after), 5 over.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CourseApi {

    static final long OPEN_BEFORE = 1800, OPEN_AFTER = 1800;

    public static void register(ApiServer s) {
        // signed out: the page the course tab shows, served by this server
        s.route("/api/attend_class/curriculumContent", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("url", "http://" + host(req) + "/h5/course_intro.html");
            return ApiServer.ok(d);
        });
        s.route("/h5/course_intro.html", req -> new ApiServer.Raw(200, "text/html; charset=utf-8",
                "<html><body><h3>课程介绍</h3><a href=\"tel://4000000000\">咨询电话</a></body></html>".getBytes(StandardCharsets.UTF_8)));

        // course home: per class the lesson now current (the first not over, else the last)
        s.route("/api/attend_class/currentUpdateLog", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            Map<String, List<JsonObject>> classes = new LinkedHashMap<>();
            for (JsonObject l : lessons(s, u)) classes.computeIfAbsent(l.get("class_info").getAsString(), k -> new ArrayList<>()).add(l);
            JsonArray list = new JsonArray();
            for (List<JsonObject> group : classes.values()) {
                JsonObject cur = group.get(group.size() - 1);
                for (JsonObject l : group) {
                    if (state(l) != 5) {
                        cur = l;
                        break;
                    }
                }
                JsonObject card = card(cur);
                card.addProperty("count", group.size());
                card.addProperty("sort", group.indexOf(cur) + 1);
                list.add(card);
            }
            JsonObject d = new JsonObject();
            if (list.size() > 0) d.add("list", list);
            return ApiServer.ok(d);
        });

        // course list: all the user's lessons, latest first (sort 1 counts down), plus the previews to come
        s.route("/api/attend_class/contentList", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            long now = ApiServer.now();
            JsonArray all = new JsonArray();
            List<JsonObject> lessons = lessons(s, u);
            for (int i = lessons.size() - 1; i >= 0; i--) all.add(card(lessons.get(i)));
            JsonArray heralds = new JsonArray();
            for (JsonElement e : s.list("course_heralds")) {
                JsonObject h = timed(e.getAsJsonObject());
                if (h.get("start_time_interval_data").getAsLong() > now) heralds.add(herald(h, false));
            }
            JsonObject d = new JsonObject();
            d.addProperty("time", now);
            d.addProperty("url", "http://" + host(req) + "/h5/course_intro.html");
            d.addProperty("count", String.valueOf(all.size()));
            d.addProperty("sort", "1");
            d.add("herald", heralds);
            d.add("list", ApiServer.page(all, req, 20));
            return ApiServer.ok(d);
        });

        s.route("/api/curriculum_herald/info", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            JsonObject h = s.find("course_heralds", "curriculum_herald_id", req.param("curriculum_herald_id", ""));
            if (h == null) return ApiServer.fail("预告不存在");
            return ApiServer.ok(herald(timed(h), true));
        });

        s.route("/api/curriculum_look_back/index", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            JsonArray items = new JsonArray();
            for (JsonElement e : s.list("course_look_backs")) {
                if (e.getAsJsonObject().get("curriculum_id").getAsString().equals(req.param("curriculum_id"))) items.add(e);
            }
            return ApiServer.ok(ApiServer.page(items, req, 20));
        });

        // a lesson's pictures (type 1), videos (2) and, for its teacher's lesson, explain pictures (4)
        s.route("/api/attend_class/curriculumContentFile", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            String cid = req.param("curriculum_id", "");
            JsonArray img = new JsonArray(), video = new JsonArray(), explain = new JsonArray();
            for (JsonElement e : s.list("course_content_files")) {
                JsonObject f = e.getAsJsonObject();
                if (!f.get("curriculum_id").getAsString().equals(cid)) continue;
                int type = f.get("curriculum_content_type").getAsInt();
                if (type == 1) img.add(f);
                else if (type == 2) video.add(f);
                else if (type == 4 && f.get("teacher_curriculum_id").getAsString().equals(req.param("teacher_curriculum_id", ""))) explain.add(f);
            }
            JsonObject d = new JsonObject();
            d.addProperty("img_total", img.size());
            d.addProperty("video_total", video.size());
            JsonObject lesson = s.find("course_lessons", "curriculum_id", cid);
            if (lesson != null) {
                JsonObject top = new JsonObject();
                top.add("curriculum_name", lesson.get("curriculum_name"));
                top.add("study_img", lesson.get("study_img"));
                top.add("start_time_interval_data", card(timed(lesson)).get("start_time_interval_data"));
                d.add("top_data", top);
            }
            d.add("explain_img", explain);
            d.add("img", img);
            d.add("video", video);
            return ApiServer.ok(d);
        });

        // the lesson's task videos and images, and what the signed-in student handed in for it
        s.route("/api/attend_class/curriculumTask", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            String cid = req.param("curriculum_id", "");
            JsonArray img = new JsonArray(), video = new JsonArray(), mine = new JsonArray();
            for (JsonElement e : s.list("course_tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("curriculum_id").getAsString().equals(cid)) (t.get("type").getAsInt() == 2 ? video : img).add(t);
            }
            for (JsonElement e : s.list("student_tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("curriculum_id").getAsString().equals(cid) && t.get("user_id").equals(u.get("user_id"))) mine.add(t);
            }
            JsonObject d = new JsonObject();
            d.add("curriculum_task_video", video);
            d.add("curriculum_task_img", img);
            d.add("student_task", mine);
            return ApiServer.ok(d);
        });

        s.route("/api/attend_class/submitTask", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray data = JsonParser.parseString(req.param("student_task_data", "[]")).getAsJsonArray();
            if (data.size() == 0) return ApiServer.fail("请上传作业");
            for (JsonElement e : data) {
                JsonObject in = e.getAsJsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("student_task_id", s.nextId("student_tasks", "student_task_id"));
                t.add("user_id", u.get("user_id"));
                t.addProperty("curriculum_id", req.intParam("curriculum_id", 0));
                t.addProperty("type", in.has("type") ? in.get("type").getAsInt() : 1);
                t.add("student_task_path", in.get("student_task_path"));
                t.addProperty("width", in.has("width") ? in.get("width").getAsString() : "0");
                t.addProperty("height", in.has("height") ? in.get("height").getAsString() : "0");
                s.list("student_tasks").add(t);
            }
            return ApiServer.ok("提交成功", null);
        });

        s.route("/api/home_works/myTask", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("homeworks")) {
                if (e.getAsJsonObject().get("student_user_id").getAsString().equals(req.param("student_user_id"))) out.add(e);
            }
            return ApiServer.ok(out);
        });

        // homework chat: pages counted from the newest, each page oldest first; role 2 = the caller's own
        s.route("/teacher/home_works/homeworksDetails", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            List<JsonObject> thread = new ArrayList<>();
            for (JsonElement e : s.list("homework_messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("curriculum_homework_student_id").getAsString().equals(req.param("curriculum_homework_student_id"))) thread.add(m);
            }
            int limit = req.intParam("limit", 20), page = req.intParam("page_number", 1);
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, thread.size() - page * limit); i < thread.size() - (page - 1) * limit; i++) out.add(message(thread.get(i), u));
            return ApiServer.ok(out);
        });

        s.route("/teacher/home_works/addCurriculumTask", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject hw = s.find("homeworks", "curriculum_homework_student_id", req.param("curriculum_homework_student_id", ""));
            if (hw == null || !hw.get("student_user_id").equals(u.get("user_id"))) return ApiServer.fail("作业不存在");
            if (req.param("content", "").trim().isEmpty()) return ApiServer.fail("内容不能为空");
            JsonObject m = new JsonObject();
            m.addProperty("id", s.nextId("homework_messages", "id"));
            m.add("curriculum_homework_student_id", hw.get("curriculum_homework_student_id"));
            m.add("sender_user_id", u.get("user_id"));
            m.add("true_name", u.get("true_name"));
            m.add("head_portrait", u.get("head_portrait"));
            m.addProperty("content_type", req.param("content_type", "1"));
            m.addProperty("content", req.param("content"));
            m.addProperty("is_homework", req.intParam("is_homework", 0));
            m.addProperty("is_recall", 0);
            m.addProperty("status", 0);
            m.addProperty("addition_info", req.param("addition_info", ""));
            s.list("homework_messages").add(m);
            // handed-in work waits for marking
            if (req.intParam("is_homework", 0) == 1 && hw.get("status").getAsInt() == 1) hw.addProperty("status", 2);
            return ApiServer.ok("发送成功", message(m, u));
        });

        s.route("/teacher/home_works/modifyDetail", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject m = s.find("homework_messages", "id", req.param("id", ""));
            if (m == null || !m.get("sender_user_id").equals(u.get("user_id"))) return ApiServer.fail("只能撤回自己的消息");
            if (m.get("is_recall").getAsInt() == 1) return ApiServer.fail("消息已撤回");
            m.addProperty("is_recall", 1);
            m.addProperty("content", "你撤回了一条消息");
            return ApiServer.ok("撤回成功", message(m, u));
        });

        // make-up videos: one log per play; end_status 1 once that video was watched to the end before
        s.route("/api/index/sendPlayLog", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            int ended = 0;
            for (JsonElement e : s.list("play_logs")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("user_id").equals(u.get("user_id")) && l.get("url").getAsString().equals(req.param("url", ""))
                        && l.get("end_status").getAsInt() == 1) ended = 1;
            }
            JsonObject log = new JsonObject();
            log.addProperty("id", s.nextId("play_logs", "id"));
            log.add("user_id", u.get("user_id"));
            log.addProperty("t_time_interval_id", req.param("t_time_interval_id", ""));
            log.addProperty("type", req.intParam("type", 0));
            log.addProperty("title", req.param("title", ""));
            log.addProperty("url", req.param("url", ""));
            log.addProperty("end_status", 0);
            log.addProperty("add_time", ApiServer.now());
            s.list("play_logs").add(log);
            JsonObject d = new JsonObject();
            d.add("id", log.get("id"));
            d.addProperty("end_status", ended);
            return ApiServer.ok(d);
        });

        // by the log id (make-up list) or, without one, the caller's latest log of t_time_interval_id
        s.route("/api/index/videoPlayEnd", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject log = null;
            for (JsonElement e : s.list("play_logs")) {
                JsonObject l = e.getAsJsonObject();
                if (!l.get("user_id").equals(u.get("user_id"))) continue;
                if (req.param("id") != null ? l.get("id").getAsString().equals(req.param("id"))
                        : l.get("t_time_interval_id").getAsString().equals(req.param("t_time_interval_id", ""))) log = l;
            }
            if (log == null && req.param("id") == null) {
                // a video the teacher pushed in class has no play log yet: the end is its first record
                log = new JsonObject();
                log.addProperty("id", s.nextId("play_logs", "id"));
                log.add("user_id", u.get("user_id"));
                log.addProperty("t_time_interval_id", req.param("t_time_interval_id", ""));
                log.addProperty("type", 0);
                log.addProperty("title", "");
                log.addProperty("url", "");
                s.list("play_logs").add(log);
            }
            if (log == null) return ApiServer.fail("播放记录不存在");
            log.addProperty("end_status", 1);
            log.addProperty("end_time", ApiServer.now());
            return ApiServer.ok("success", null);
        });
    }

    static String host(ApiServer.Req req) {
        String h = req.headers.get("Host") == null ? null : req.headers.get("Host").get(0);
        return h == null ? "127.0.0.1" : h;
    }

    /** Fixes start/end times (unix seconds) of a seed entry with start_in on first use. */
    static JsonObject timed(JsonObject o) {
        if (!o.has("start_time_interval_data")) {
            long start = ApiServer.now() + o.get("start_in").getAsLong();
            o.addProperty("start_time_interval_data", String.valueOf(start));
            o.addProperty("end_time_interval_data", String.valueOf(start + (o.has("duration") ? o.get("duration").getAsLong() : 3600)));
        }
        return o;
    }

    /** The signed-in user's lessons, by start time. */
    static List<JsonObject> lessons(ApiServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("course_lessons")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("user_id").equals(u.get("user_id"))) out.add(timed(l));
        }
        out.sort(Comparator.comparingLong(l -> l.get("start_time_interval_data").getAsLong()));
        return out;
    }

    static int state(JsonObject l) {
        long now = ApiServer.now(), start = l.get("start_time_interval_data").getAsLong(), end = l.get("end_time_interval_data").getAsLong();
        if (now < start - OPEN_BEFORE) return 6;
        if (now < start) return 2;
        if (now < end) return 3;
        if (now < end + OPEN_AFTER) return 4;
        return 5;
    }

    /** A lesson as the app reads it (CourseHomeEntity + answered), with its state now. */
    static JsonObject card(JsonObject l) {
        JsonObject c = l.deepCopy();
        c.remove("start_in");
        c.remove("duration");
        c.addProperty("state", state(l));
        return c;
    }

    static JsonObject herald(JsonObject h, boolean full) {
        JsonObject o = h.deepCopy();
        o.remove("start_in");
        o.remove("duration");
        o.remove("end_time_interval_data");
        long start = h.get("start_time_interval_data").getAsLong();
        o.addProperty("week", Instant.ofEpochSecond(start).atZone(ZoneId.systemDefault()).getDayOfWeek().getValue());
        if (full) {
            o.addProperty("start_time_interval_data", start);
        } else {
            o.remove("content_info");
            o.remove("video_url");
        }
        return o;
    }

    /** A homework message as the caller sees it: role 2 for their own, 1 for the teacher's. */
    static JsonObject message(JsonObject m, JsonObject u) {
        JsonObject o = m.deepCopy();
        o.addProperty("role", m.get("sender_user_id").equals(u.get("user_id")) ? 2 : 1);
        o.remove("sender_user_id");
        return o;
    }
}
