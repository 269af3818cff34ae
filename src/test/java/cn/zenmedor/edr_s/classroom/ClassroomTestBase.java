/*
 * Shared setup for the classroom tests: before each test it logs the student in by phone number
 * and grants camera and audio-recording permissions on the Robolectric application. openClassroom
 * builds a lesson from the fake server's course_lessons record, moves its times around the current
 * moment, passes it as the "courseHour" extra, sets up ClassroomActivity and lets startup requests
 * finish. teacherSends injects a broadcast into the Zego engine as if the teacher sent it, and
 * sent reads back what the student broadcast in the same room. waitFor polls a condition between
 * request drains, up to a wall-clock limit.
 */
package cn.zenmedor.edr_s.classroom;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import im.zego.zegoexpress.ZegoExpressEngine;

/** Student 1001 in lesson 47 (slot 302, room-302, teacher 3), with camera and mic granted. */
public abstract class ClassroomTestBase extends ServerTestBase {
    /**
     * Both directions use this one room id: teacherSends delivers into it and sent reads only the
     * messages sent to it.
     */
    static final String ROOM = "room-302";
    static final String TEACHER = "3";
    static final Gson GSON = new Gson();

    @Before
    public void enterAsStudent() {
        logIn("13800000001");
        // Granted on the application before any test opens the classroom, so the activity already
        // holds both permissions when it starts.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** The lesson card the course tab hands over (extra "courseHour"). */
    static CourseHomeEntity lesson(String slot) {
        // The record whose t_time_interval_id equals the slot is turned into the entity the course
        // tab would pass.
        CourseHomeEntity c = GSON.fromJson(server.find("course_lessons", "t_time_interval_id", slot), CourseHomeEntity.class);
        // Epoch seconds, the unit the interval fields are stored in as strings.
        long now = System.currentTimeMillis() / 1000;
        // The window runs from ten minutes ago to fifty minutes ahead, e.g. now 100000 gives start
        // "99400" and end "103000", so the lesson is in progress whenever a test runs.
        c.start_time_interval_data = String.valueOf(now - 600);
        c.end_time_interval_data = String.valueOf(now + 3000);
        c.class_begins_time = c.start_time_interval_data;
        // State 3 is the in-class state; CourseHomeTest shows a card in state 3 opening the
        // classroom.
        c.state = 3;
        return c;
    }

    static ActivityController<ClassroomActivity> openClassroom(String slot) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassroomActivity.class)
                .putExtra("courseHour", lesson(slot));
        // setup() takes the activity through create, start and resume; awaitRequests then lets the
        // requests made on startup finish before the controller is returned.
        ActivityController<ClassroomActivity> c = Robolectric.buildActivity(ClassroomActivity.class, intent).setup();
        awaitRequests();
        return c;
    }

    /** The teacher's side of the room: a broadcast {"type":type,"data":data}. */
    static void teacherSends(int type, Object data) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        // With null data the message is just {"type":type}, with no "data" key.
        if (data != null) m.add("data", GSON.toJsonTree(data));
        ZegoExpressEngine.receiveBroadcastMessage(ROOM, TEACHER, m.toString());
        idle();
    }

    /** The broadcasts this student sent of one type, as JSON. */
    static List<JsonObject> sent(int type) {
        List<JsonObject> out = new ArrayList<>();
        // Every message this student sent in ROOM is parsed; each is expected to carry a numeric
        // "type".
        for (String s : ZegoExpressEngine.getSentBroadcastMessages(ROOM)) {
            JsonObject o = GSON.fromJson(s, JsonObject.class);
            if (o.get("type").getAsInt() == type) out.add(o);
        }
        // Send order is kept, so callers take the last element as the latest report.
        return out;
    }

    /** Runs the main looper (and waits for background work) until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Fifteen seconds of real time; fail throws an AssertionError, which ends the loop.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) fail("condition not reached");
            // The condition is checked before any sleep, so one that already holds returns at
            // once; otherwise each round sleeps 10 ms and drains requests.
            Thread.sleep(10);
            awaitRequests();
        }
    }
}
