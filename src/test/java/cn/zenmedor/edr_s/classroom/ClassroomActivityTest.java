package cn.zenmedor.edr_s.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.StudentCourseEvaluationActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.dialog.ShareWorksPreviewDialog;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.BackTipsDialogV2;
import cn.zenmedor.edr_s.modules.start.activity.ChildModeActivity;
import im.zego.zegoexpress.ZegoExpressEngine;

public class ClassroomActivityTest extends ClassroomTestBase {

    /**
     * After joining slot 302, the student publishes s1001_302 with a preview and the microphone
     * on. The tile row holds two tiles, the classmate second, and the star count shows 3.
     */
    @Test
    public void entersTheRoomPublishesAndShowsTeacherAndClassmate() {
        ClassroomActivity a = openClassroom("302").get();
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();

        assertEquals(ROOM, engine.getRoomID());
        assertEquals("s1001_302", engine.getPublishingStreamID());
        assertNotNull(engine.getPreviewCanvas());
        assertFalse(engine.isMicrophoneMuted());
        assertEquals(View.GONE, a.findViewById(R.id.view_placeholder).getVisibility());
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_star)).getText().toString());
        ViewGroup tiles = a.findViewById(R.id.llBox);
        assertEquals(2, tiles.getChildCount());
        assertEquals("李小红", ((TextView) tiles.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        // Two teacher streams, the main one and its _aux companion, and a classmate's stream are
        // added. All three must be played, the classmate's with its video on.
        ZegoExpressEngine.addRoomStream(ROOM, TEACHER, "t3_302", "");
        ZegoExpressEngine.addRoomStream(ROOM, TEACHER, "t3_302_aux", "");
        ZegoExpressEngine.addRoomStream(ROOM, "1002", "s1002_302", "");
        idle();
        assertTrue(engine.isPlayingStream("t3_302"));
        assertTrue(engine.isPlayingStream("t3_302_aux"));
        assertTrue(engine.isPlayingStream("s1002_302"));
        assertFalse(engine.isPlayStreamVideoMuted("s1002_302"));
    }

    @Test
    public void aStreamAlreadyInTheRoomIsPlayedOnJoin() {
        // The stream is added before the screen opens, so only the join itself can have started
        // playing it.
        ZegoExpressEngine.addRoomStream(ROOM, TEACHER, "t3_302", "");
        openClassroom("302");
        assertTrue(ZegoExpressEngine.getEngine().isPlayingStream("t3_302"));
    }

    @Test
    public void aRoomThatCannotBeJoinedGoesToChildMode() {
        // Slot 303 is expected to be refused: the screen starts ChildModeActivity, finishes, and
        // leaves no room joined.
        ClassroomActivity a = openClassroom("303").get();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChildModeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNull(ZegoExpressEngine.getEngine().getRoomID());
    }

    @Test
    public void teacherCommandsChangeTheScreen() {
        ClassroomActivity a = openClassroom("302").get();
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();

        // Command 3 for this student raises the stars from 3 to 4 and shows an animation, which
        // hides again within two seconds of looper time.
        teacherSends(3, "1001");
        assertEquals("4", ((TextView) a.findViewById(R.id.tv_star)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.animation_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, a.findViewById(R.id.animation_view).getVisibility());

        teacherSends(4, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_clock).getVisibility());
        tap(a.findViewById(R.id.iv_clock));
        assertEquals(View.GONE, a.findViewById(R.id.iv_clock).getVisibility());

        // Command 1 with this student's id shows the upper view and raises the encode width to
        // 960. With "0" the view hides and the width drops back to 160.
        teacherSends(1, "1001");
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_view_up).getVisibility());
        assertEquals(960, engine.getVideoConfig().encodeWidth);
        teacherSends(1, "0");
        assertEquals(View.GONE, a.findViewById(R.id.user_view_up).getVisibility());
        assertEquals(160, engine.getVideoConfig().encodeWidth);

        // deepCopy keeps the server's stored teacher object unchanged while is_mute is set to 1
        // for command 2, which must mute this student's microphone.
        JsonObject teacher = server.find("classrooms", "t_time_interval_id", "302").getAsJsonObject("teacher").deepCopy();
        teacher.addProperty("is_mute", 1);
        teacherSends(2, teacher);
        assertTrue(engine.isMicrophoneMuted());

        // Command 7 with a picture URL opens the share preview dialog, and command 8 closes that
        // same dialog.
        teacherSends(7, "http://pic.works-media.example/upload/1.jpg");
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof ShareWorksPreviewDialog);
        assertTrue(preview.isShowing());
        teacherSends(8, null);
        assertFalse(preview.isShowing());
    }

    @Test
    public void commandsForAnotherStudentAreIgnored() {
        ClassroomActivity a = openClassroom("302").get();

        // Commands 3, 5 and 9 are all addressed to student 1002. The stars must stay at 3, the
        // player must stay hidden and sent(10) must stay empty.
        teacherSends(3, "1002");
        teacherSends(5, "1002");
        Map<String, Object> video = new HashMap<>();
        video.put("sendUserId", 3);
        video.put("sendToUserId", 1002);
        video.put("videoUrl", "http://media.example/v.mp4");
        video.put("playState", 0);
        teacherSends(9, video);

        assertEquals("3", ((TextView) a.findViewById(R.id.tv_star)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.playerBox).getVisibility());
        assertTrue(sent(10).isEmpty());
    }

    @Test
    public void classmatesCanBeHiddenAndMutedOnThisDevice() {
        ClassroomActivity a = openClassroom("302").get();
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        ZegoExpressEngine.addRoomStream(ROOM, TEACHER, "t3_302", "");
        ZegoExpressEngine.addRoomStream(ROOM, "1002", "s1002_302", "");
        idle();

        // The two buttons act only on the classmate's stream, muting its video and audio, while
        // the teacher's stream keeps both.
        tap(a.findViewById(R.id.ib_update_look_other));
        tap(a.findViewById(R.id.ib_listen_to_other));

        assertTrue(engine.isPlayStreamVideoMuted("s1002_302"));
        assertTrue(engine.isPlayStreamAudioMuted("s1002_302"));
        assertFalse(engine.isPlayStreamVideoMuted("t3_302"));
        assertFalse(engine.isPlayStreamAudioMuted("t3_302"));
    }

    @Test
    public void theTeachersVideoModeHidesTheTilesAndWidensTheCourseware() {
        ClassroomActivity a = openClassroom("302").get();
        ZegoExpressEngine.addRoomStream(ROOM, TEACHER, "t3_302_aux", "");
        idle();

        // Extra info "video" on the teacher's aux stream hides the tiles and gives the aux view a
        // full width percentage of 1. Clearing the extra info brings the tiles back.
        ZegoExpressEngine.updateRoomStreamExtraInfo(ROOM, "t3_302_aux", "video");
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.user_view_group).getVisibility());
        assertEquals(1f, ((ConstraintLayout.LayoutParams) a.findViewById(R.id.user_view_aux).getLayoutParams()).matchConstraintPercentWidth, 0f);

        ZegoExpressEngine.updateRoomStreamExtraInfo(ROOM, "t3_302_aux", "");
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_view_group).getVisibility());
    }

    @Test
    public void screenCaptureIsBlockedWhereTheServerSaysSo() {
        // logIn must come before opening, because the window flags are checked for this user. For
        // this user the screen is expected to set FLAG_SECURE.
        logIn("13800000002");
        ClassroomActivity a = openClassroom("302").get();
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void restartJoinsTheRoomAgain() {
        openClassroom("302");
        ZegoExpressEngine first = ZegoExpressEngine.getEngine();

        // Command 5 for this student makes the screen join again, and awaitRequests lets that
        // finish. Afterwards a new engine holds the room and publishes, and the old engine has
        // left it.
        teacherSends(5, "1001");
        awaitRequests();

        ZegoExpressEngine again = ZegoExpressEngine.getEngine();
        assertTrue(first != again);
        assertNull(first.getRoomID());
        assertEquals(ROOM, again.getRoomID());
        assertEquals("s1001_302", again.getPublishingStreamID());
    }

    @Test
    public void leaveAsksFirstThenStaysOrLeaves() {
        ClassroomActivity a = openClassroom("302").get();

        tap(a.findViewById(R.id.tb_exit));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof BackTipsDialogV2);
        // tb_start closes the tips and keeps the class open. The second exit tap shows the same
        // dialog object again, and its tb_end finishes the screen.
        tap(tips.findViewById(R.id.tb_start));
        assertFalse(tips.isShowing());
        assertFalse(a.isFinishing());

        tap(a.findViewById(R.id.tb_exit));
        tap(tips.findViewById(R.id.tb_end));
        assertTrue(a.isFinishing());
    }

    @Test
    public void kickedOutOpensTheEvaluation() {
        ClassroomActivity a = openClassroom("302").get();

        // A kick-out from the room shows a toast, finishes the screen and opens the evaluation
        // with curriculum_id 47 for this slot.
        ZegoExpressEngine.kickOut(ROOM);
        idle();

        assertEquals("您已被踢出房间", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StudentCourseEvaluationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(47, next.getIntExtra("curriculum_id", 0));
    }
}
