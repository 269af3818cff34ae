/*
 * Exercises the personal list screens against the test server. These cover delivery addresses with
 * add, edit, default and delete round trips, and the pick mode used by the shop, plus course
 * history, purchased-hour rows, remaining hours with paged attended classes, the star ledger and
 * the service team. Each test logs in, opens a screen, waits for its requests and reads rows from
 * its RecyclerView. server.list and server.find both seed data before a screen loads and read back
 * what a save wrote. Screens that must reload on return are built with an ActivityController, so
 * the test can run them from pause through resume.
 */
package cn.zenmedor.edr_s.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.personal.address.activity.AddressEditActivity;
import cn.zenmedor.edr_s.modules.personal.address.activity.AddressListActivity;
import cn.zenmedor.edr_s.modules.personal.course.CourseActivity;
import cn.zenmedor.edr_s.modules.personal.course.activity.CourseDetailActivity;
import cn.zenmedor.edr_s.modules.personal.coursehour.activity.SurplusCourseHourActivity;
import cn.zenmedor.edr_s.modules.personal.exchange.activity.ExchangeDetailActivity;
import cn.zenmedor.edr_s.modules.personal.home.activity.MyServiceGroupActivity;
import cn.zenmedor.edr_s.utils.PreUtils;

public class ListsTest extends PersonalTestBase {

    /**
     * Addresses: listed; 新增收货地址 adds one (the form checks its fields), the edit icon edits one and
     * makes it the default, a long-press deletes one; the list follows on return.
     */
    @Test
    public void addressesAddEditDefaultAndDelete() {
        logIn("13800000001");
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        awaitRequests();
        AddressListActivity a = controller.get();
        RecyclerView list = a.findViewById(R.id.recycler_address);
        // There are two seeded addresses, and the tag on row 0 marks the current default.
        assertEquals(2, count(list));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_tag).getVisibility());

        tap(a, R.id.tv_add_address);
        // The add screen is opened from the intent the list just started, so it gets exactly the
        // extras the list sent.
        AddressEditActivity add = open(AddressEditActivity.class, started(a, AddressEditActivity.class));
        tap(add, R.id.bt_save);
        // Saving the empty form is refused with a toast before anything reaches the server.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("李奶奶");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000013");
        ((TextView) add.findViewById(R.id.tv_area)).setText("北京市 北京市");
        ((EditText) add.findViewById(R.id.et_address)).setText("东城区长安街3号");
        tap(add, R.id.bt_save);
        assertTrue(add.isFinishing());
        assertEquals("东城区长安街3号", server.find("shipping_address", "receiving_name", "李奶奶").get("detailed_address").getAsString());
        // Cycling the list through stop and restart plays the return from the edit screen. The
        // list reloads then, and awaitRequests lets the new rows arrive.
        controller.pause().stop().restart().start().resume();
        awaitRequests();
        assertEquals(3, count(list));
        // The new address is appended as the third row.
        assertEquals("李奶奶", text(row(list, 2), R.id.tv_addresser));

        // The edit icon on row 1 opens the editor prefilled with that address.
        tap(row(list, 1).findViewById(R.id.iv_edit));
        AddressEditActivity edit = open(AddressEditActivity.class, started(a, AddressEditActivity.class));
        assertEquals("王爸爸", text(edit, R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800000022");
        tap(edit, R.id.cb_default);
        tap(edit, R.id.bt_save);
        assertTrue(edit.isFinishing());
        assertEquals("13800000022", server.find("shipping_address", "shipping_address_id", 2).get("receiving_phone").getAsString());
        // Ticking the default box is saved as is_default 1 on address 2.
        assertEquals(1, server.find("shipping_address", "shipping_address_id", 2).get("is_default").getAsInt());
        controller.pause().stop().restart().start().resume();
        awaitRequests();
        assertEquals("13800000022", text(row(list, 1), R.id.tv_phone));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_tag).getVisibility());
        // After the change only one address carries the default tag, so the old default has lost
        // it.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_tag).getVisibility());

        // A long-press on the first row asks for confirmation. The positive button deletes address
        // 1 on the server, and the list drops to two rows without a restart.
        row(list, 0).findViewById(R.id.ll_address).performLongClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(server.find("shipping_address", "shipping_address_id", 1));
        assertEquals(2, count(list));
    }

    /** Opened from the shop's confirm screen, a tap picks the address for it and closes the list. */
    @Test
    public void earshopPickWritesTheShopsPrefs() {
        logIn("13800000001");
        // The type extra set to earshop switches the list into pick mode, where a row tap returns
        // a choice instead of editing.
        AddressListActivity a = open(AddressListActivity.class, new Intent().putExtra("type", "earshop"));
        tap(row(a.findViewById(R.id.recycler_address), 1));
        assertTrue(a.isFinishing());
        // The pick is written to shared preferences. Each read defaults to "0", so a missing key
        // would fail these checks.
        assertEquals("1", PreUtils.getString(a, "Type", "0"));
        assertEquals("王爸爸", PreUtils.getString(a, "receivingName", "0"));
        assertEquals("浦东新区世纪大道2号", PreUtils.getString(a, "detailedAddress", "0"));
    }

    /** Course history, hour details (three tabs by type), remaining hours with the attended classes and the star ledger. */
    @Test
    public void courseHistoryHoursAndStars() {
        logIn("13800000001");
        CourseActivity c = open(CourseActivity.class);
        RecyclerView courses = c.findViewById(R.id.recycler_view);
        assertEquals(2, count(courses));
        // Row 1 of the course history holds the second course.
        assertEquals("彩虹桥", text(row(courses, 1), R.id.tv_name));

        CourseDetailActivity d = open(CourseDetailActivity.class);
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) d.findViewById(R.id.tab_layout)).getTabCount());
        RecyclerView first = d.findViewById(R.id.recycler_view);
        // Purchase rows on the first tab show a positive class count. The row text doubles as the
        // failure message.
        assertTrue(text(row(first, 0), R.id.tv_class_num), text(row(first, 0), R.id.tv_class_num).contains("+"));

        // Twenty copies of the first course are added before the screen opens, so the attended
        // list has 22 entries to page through.
        for (int i = 0; i < 20; i++) server.list("personal_courses").add(server.list("personal_courses").get(0).deepCopy());
        SurplusCourseHourActivity s = open(SurplusCourseHourActivity.class);
        assertEquals("52", text(s, R.id.tv_total_course_hour));
        assertEquals("40", text(s, R.id.tv_surplus_course_hour));
        // The three figures fit together: 40 remaining plus 12 attended gives the total of 52.
        assertEquals("12", text(s, R.id.tv_already_course_hour));
        // attended classes, 20 a page: the end of the list loads the next
        RecyclerView attended = s.findViewById(R.id.recycler_view_already_course);
        assertEquals(20, count(attended));
        // Fetching row 19, the last of the first page of 20, reaches the end of the list and
        // triggers the next page. The remaining 2 arrive after awaitRequests.
        row(attended, 19);
        awaitRequests();
        assertEquals(22, count(attended));

        ExchangeDetailActivity e = open(ExchangeDetailActivity.class);
        RecyclerView spent = e.findViewById(R.id.recycler_view);
        // Star ledger rows show spending as a negative count, here 50.
        assertTrue(text(row(spent, 0), R.id.tv_class_num), text(row(spent, 0), R.id.tv_class_num).contains("-50"));
    }

    /** Hour rows page by 20 and are appended; a row without remarks shows the placeholder. */
    @Test
    public void hourRowsPageAndMissingRemarksShowAPlaceholder() {
        JsonObject bought = server.list("personal_hours").get(0).getAsJsonObject();
        for (int i = 0; i < 24; i++) server.list("personal_hours").add(bought.deepCopy());
        // The remarks key is removed after the copies are made, so only the original record lacks
        // it and row 0 shows the placeholder.
        bought.remove("remarks");
        logIn("13800000001");
        CourseDetailActivity d = open(CourseDetailActivity.class);
        RecyclerView first = d.findViewById(R.id.recycler_view);
        assertEquals("备注：--", text(row(first, 0), R.id.tv_remarks));
        row(first, 19);
        awaitRequests();
        // That makes 25 rows: the first page of 20 plus 5 more loaded once row 19 is reached.
        assertEquals(25, count(first));
    }

    /** Service team: keys renamed, 班主任 dropped; a row offers dial (opens the dialer) or copy. */
    @Test
    public void serviceTeamDials() {
        logIn("13800000001");
        MyServiceGroupActivity a = open(MyServiceGroupActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals(2, count(list));
        // The first row's key shows the renamed label rather than the server's key.
        assertEquals("投诉电话", text(row(list, 0), R.id.tv_key));
        tap(row(list, 1));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 is the dial choice, fired through the shadow's click listener.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The intent carries the second team member's number as a tel: URI, and ACTION_DIAL only
        // opens the dialer without placing a call.
        assertEquals("tel:13900000003", dial.getData().toString());
    }
}
