/*
 * Drives the leave and course-adjustment screens as a logged-in student, then checks both the
 * screens and the fake server's stores. Each test logs in one of two seeded phones and opens a
 * screen, either through the me tab or directly with an intent. It then taps buttons and dialog
 * confirms, and reads back toasts, list rows and server records such as personal_leave_quota and
 * personal_slots. The pick and slots helpers rely on one order: a day must be tapped in the date
 * list before the time-range list holds that day's slots. So pick calls slots first, then taps a
 * row by its index in the returned list.
 */
package cn.zenmedor.edr_s.personal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.personal.leave.activity.AdjustCourseActivity;
import cn.zenmedor.edr_s.modules.personal.leave.activity.AdjustCourseOrLeaveActivity;
import cn.zenmedor.edr_s.modules.personal.leave.activity.AdjustRecordActivity;
import cn.zenmedor.edr_s.modules.personal.leave.activity.AskForLeaveActivity;
import cn.zenmedor.edr_s.modules.personal.leave.entity.AdjustDate;

/** Leave and course adjustment. */
public class LeaveTest extends Personal2TestBase {

    /**
     * On the server this login is user 1001: the quota key and student_user_id values checked
     * below belong to it.
     */
    static final String MING = "13800000001";   // 3 leaves left, booked on Saturday 10:00
    /**
     * On the server this login is user 1002, with quota 0. It holds slot 4, which the taken-slot
     * test tries to pick.
     */
    static final String HONG = "13800000002";   // no leave left, booked on Wednesday 18:00

    /** The hub: asking for leave is stored on the server, listed, and the me tab's count drops; adjust opens the picker. */
    @Test
    public void hubAsksForLeave() {
        logIn(MING);
        AskForLeaveActivity a = fromMeTab(R.id.menu_ask_for_leave, AskForLeaveActivity.class);
        RecyclerView records = a.findViewById(R.id.recycler_view);
        // Records start empty, so the later count of 1 comes only from this leave.
        assertEquals(0, count(records));

        // The confirm dialog shows the booked Saturday slot before any request is sent.
        tap(a, R.id.tb_ask_for_leave);
        Dialog confirm = dialog();
        assertTrue(confirm.isShowing());
        assertEquals("周六 10:00-11:00", text(confirm, R.id.tv_date));
        tap(confirm.findViewById(R.id.tb_sure));
        // Confirming closes the dialog, shows the success toast and refreshes the record list in
        // place.
        assertFalse(confirm.isShowing());
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(records));
        assertEquals("请假", text(row(records, 0), R.id.tv_date_type));
        assertEquals("周六 10:00-11:00", text(row(records, 0), R.id.tv_date_range));
        // One leave is taken from the three noted on MING, leaving 2 on the server; the me tab
        // then reads the same count back.
        assertEquals(2, server.obj("personal_leave_quota").get("1001").getAsInt());
        assertEquals("剩2次请假", text(openMeTab(), R.id.tvLeaveTimes));

        // Adjust first asks for a choice in a dialog: the own-teacher choice sends
        // is_teacher_class "1" and all-teachers sends "2".
        tap(a, R.id.tb_adjust_course);
        tap(dialog().findViewById(R.id.tb_only_teacher));
        Intent onlyTeacher = started(a, AdjustCourseActivity.class);
        assertEquals("1", onlyTeacher.getStringExtra("is_teacher_class"));
        AdjustCourseActivity own = open(AdjustCourseActivity.class, onlyTeacher);
        // With the own teacher, week id 6 has two slots and week id 3 has none, while the
        // all-teachers list for week 3 in the next test has two.
        assertEquals(Arrays.asList("10:00-11:00", "14:00-15:00"), slots(own, 6));
        assertEquals(Collections.emptyList(), slots(own, 3));
    }

    /** The hub's "all teachers" choice lists other teachers' slots and opens the picker with no booking: the server moves the user's own one. */
    @Test
    public void hubAdjustsTheUsersBooking() {
        logIn(MING);
        // Opened with a null intent, so no booking id is passed in; the slot checks at the end
        // show the server moved the booking from slot 1 to slot 3.
        AskForLeaveActivity a = open(AskForLeaveActivity.class, null);
        tap(a, R.id.tb_adjust_course);
        tap(dialog().findViewById(R.id.tb_all_teacher));
        Intent allTeachers = started(a, AdjustCourseActivity.class);
        assertEquals("2", allTeachers.getStringExtra("is_teacher_class"));
        AdjustCourseActivity adjust = open(AdjustCourseActivity.class, allTeachers);
        assertEquals("我要调课", text(adjust, R.id.tv_title));
        assertEquals(Arrays.asList("16:00-17:00", "18:00-19:00"), slots(adjust, 3));
        // On the server, 16:00-17:00 on week id 3 is the slot with time_inter_id 3.
        pick(adjust, 3, "16:00-17:00");
        tap(adjust, R.id.tb_sure);
        // The first sure only opens the confirm dialog; this tap on the dialog's own sure sends
        // the request.
        tap(dialog().findViewById(R.id.tb_sure));
        assertEquals("调课成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, server.find("personal_slots", "time_inter_id", 3).get("student_user_id").getAsInt());
        // The former booking's slot is freed, its student_user_id reset to 0.
        assertEquals(0, server.find("personal_slots", "time_inter_id", 1).get("student_user_id").getAsInt());
    }

    /** With no leave left the hub refuses before asking the server. */
    @Test
    public void hubRefusesLeaveWhenNoneLeft() {
        logIn(HONG);
        AskForLeaveActivity a = fromMeTab(R.id.menu_ask_for_leave, AskForLeaveActivity.class);
        // The latest dialog is captured before the tap, so equality afterwards proves the tap
        // opened no confirm dialog.
        Dialog before = dialog();
        tap(a, R.id.tb_ask_for_leave);
        assertEquals("当前不能请假!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, dialog());
        // The quota still reads 0: no request reached the server.
        assertEquals(0, server.obj("personal_leave_quota").get("1002").getAsInt());
    }

    /** My schedule → pick the booked slot → adjust to a free slot → the records show the change. */
    @Test
    public void scheduleAdjustsToAFreeSlot() {
        logIn(MING);
        AdjustCourseOrLeaveActivity s = fromMeTab(R.id.menu_my_course_schedule, AdjustCourseOrLeaveActivity.class);
        RecyclerView slots = s.findViewById(R.id.recycler_view);
        // MING has one booking, shown with the 【正式】 prefix of a formal class; the first argument
        // prints the row text if the check fails.
        assertEquals(1, count(slots));
        assertTrue(text(row(slots, 0), R.id.tv_time), text(row(slots, 0), R.id.tv_time).startsWith("【正式】"));
        // A row must be selected first, because adjust passes the selected booking's
        // student_teacher_id, here 501.
        tap(row(slots, 0));
        tap(s, R.id.tb_adjust_course);
        Intent toAdjust = started(s, AdjustCourseActivity.class);
        assertEquals(501, toAdjust.getIntExtra("student_teacher_id", 0));

        AdjustCourseActivity adjust = open(AdjustCourseActivity.class, toAdjust);
        // On the server, 14:00-15:00 on week id 6 is slot 2.
        pick(adjust, 6, "14:00-15:00");
        tap(adjust, R.id.tb_sure);
        Dialog confirm = dialog();
        // The confirm dialog's date text ends with the newly chosen time.
        assertTrue(text(confirm, R.id.tv_date).endsWith("14:00-15:00"));
        tap(confirm.findViewById(R.id.tb_sure));
        assertFalse(confirm.isShowing());
        assertEquals("调课成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, server.find("personal_slots", "time_inter_id", 2).get("student_user_id").getAsInt());
        assertEquals(0, server.find("personal_slots", "time_inter_id", 1).get("student_user_id").getAsInt());

        // The title's end button opens the adjustment records.
        tap(s, R.id.tb_title_end);
        AdjustRecordActivity records = open(AdjustRecordActivity.class, started(s, AdjustRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(1, count(list));
        assertEquals("调课", text(row(list, 0), R.id.tv_date_type));
        // One record pairs the original and the new time, on two lines.
        assertEquals("原时段:周六 10:00-11:00\n新时段:周六 14:00-15:00", text(row(list, 0), R.id.tv_date_range));
    }

    /** A slot someone else holds can be picked on a day with free slots, but the server refuses it. */
    @Test
    public void takenSlotIsRefusedByTheServer() {
        logIn(MING);
        // Opened directly with the booking's extras and all-teachers mode, skipping the hub.
        AdjustCourseActivity adjust = open(AdjustCourseActivity.class, new Intent()
                .putExtra("student_teacher_id", 501).putExtra("teacher_time_interval_id", 11).putExtra("is_teacher_class", "2"));
        // 18:00-19:00 on week id 3 is slot 4, held by user 1002, yet the picker still offers it.
        pick(adjust, 3, "18:00-19:00");
        tap(adjust, R.id.tb_sure);
        Dialog confirm = dialog();
        tap(confirm.findViewById(R.id.tb_sure));
        assertEquals("该时段已被预约，请选择其他时段", ShadowToast.getTextOfLatestToast());
        // After the refusal the confirm dialog is still showing.
        assertTrue(confirm.isShowing());
        assertEquals(1002, server.find("personal_slots", "time_inter_id", 4).get("student_user_id").getAsInt());
        // Neither slot changed: slot 4 is still held by 1002 and MING keeps slot 1.
        assertEquals(1001, server.find("personal_slots", "time_inter_id", 1).get("student_user_id").getAsInt());
    }

    /** Leave from the schedule: nothing picked is refused; a pick asks, then the server takes one leave. */
    @Test
    public void scheduleLeaveNeedsAPickAndALeaveLeft() {
        logIn(MING);
        AdjustCourseOrLeaveActivity s = open(AdjustCourseOrLeaveActivity.class, null);
        // Nothing is selected yet, so the screen refuses without asking the server.
        tap(s, R.id.tb_ask_for_leave);
        assertEquals("请选择要请假的课程", ShadowToast.getTextOfLatestToast());
        tap(row(s.findViewById(R.id.recycler_view), 0));
        tap(s, R.id.tb_ask_for_leave);
        // Leave from the schedule confirms with a platform AlertDialog, not the custom dialog the
        // hub uses.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否对该选中课程请假", shadowOf(ask).getMessage().toString());
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.obj("personal_leave_quota").get("1001").getAsInt());

        // HONG runs the same flow with quota 0; here the refusal comes from the server, after the
        // confirm.
        logIn(HONG);
        s = open(AdjustCourseOrLeaveActivity.class, null);
        tap(row(s.findViewById(R.id.recycler_view), 0));
        tap(s, R.id.tb_ask_for_leave);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请假次数已用完", ShadowToast.getTextOfLatestToast());
        // Only MING's leave added a record; HONG's refused request added none.
        assertEquals(1, server.list("personal_adjust_records").size());
    }

    /** An interest class can't be adjusted. */
    @Test
    public void interestClassIsNotAdjusted() {
        logIn(MING);
        // Marks booking 501 as an interest class in the server store before the schedule screen
        // loads it.
        server.find("personal_slots", "student_teacher_id", 501).addProperty("class_type", "兴趣课程");
        AdjustCourseOrLeaveActivity s = open(AdjustCourseOrLeaveActivity.class, null);
        tap(row(s.findViewById(R.id.recycler_view), 0));
        tap(s, R.id.tb_adjust_course);
        assertEquals("仅支持正式调课", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the screen, so no adjust screen is started.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    /** Taps the day with this week id, then the slot with this text. */
    static void pick(AdjustCourseActivity a, int weekId, String slot) {
        // The index in slots' result matches the row index in the time-range list, since slots
        // reads the rows in order and leaves the list showing that day.
        int i = slots(a, weekId).indexOf(slot);
        if (i < 0) throw new AssertionError("no slot " + slot);
        tap(row(a.findViewById(R.id.recycler_view_time_range), i));
    }

    /** Taps the day with this week id and returns the texts of its slots. */
    static List<String> slots(AdjustCourseActivity a, int weekId) {
        RecyclerView days = a.findViewById(R.id.recycler_view_date);
        // The date strip must hold seven days.
        assertEquals(7, count(days));
        @SuppressWarnings("unchecked")
        List<AdjustDate> data = ((com.chad.library.adapter.base.BaseQuickAdapter<AdjustDate, ?>) days.getAdapter()).getData();
        int day = -1;
        // No break, so the last match wins; when no day has the week id, day stays -1.
        for (int i = 0; i < data.size(); i++) if (data.get(i).week_id == weekId) day = i;
        tap(row(days, day));
        RecyclerView times = a.findViewById(R.id.recycler_view_time_range);
        List<String> out = new ArrayList<>();
        // An empty list comes back when the day has no slots, as for week id 3 with the own
        // teacher.
        for (int i = 0; i < count(times); i++) out.add(text(row(times, i), R.id.tv_time));
        return out;
    }
}
