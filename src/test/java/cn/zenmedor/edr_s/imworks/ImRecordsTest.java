/*
 * Covers ChattingRecordActivity, which lists the server's mirrored chat records between two IM
 * accounts, and the offline push setup done after the IM login. The IM login runs before each
 * test. The records test seeds data in two ways: by delivering IM messages, which the fake server
 * mirrors into imworks_records, and by appending a copied record directly. It then checks the
 * all-messages page, the media page and the start-date filter.
 */
package cn.zenmedor.edr_s.imworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.im.activity.ChattingRecordActivity;
import cn.zenmedor.edr_s.modules.im.fragment.RecordAllFragment;
import cn.zenmedor.edr_s.modules.im.fragment.RecordMediaFragment;

/** The chat records and the offline push registration after the IM login. */
public class ImRecordsTest extends ImWorksTestBase {

    /**
     * Logging in before each test means the IM session exists and the deliveries below are
     * mirrored into the server's records.
     */
    @Before
    public void logInToImAsTheMessagesTabDoes() {
        imLogin();
    }

    /** After the IM login the vendor push is registered; on an OPPO phone the message notification channel is made first. */
    @Test
    public void imLogin_registersOfflinePush() {
        // The brand is saved, forced to OPPO by reflection and restored in finally, so later tests
        // see the real value. imLogin runs again under OPPO so that the push registration takes
        // that branch.
        String brand = android.os.Build.BRAND;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "BRAND", "OPPO");
        try {
            imLogin();
            android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            assertNotNull(nm.getNotificationChannel(cn.zenmedor.edr_s.modules.im.widget.MessageNotification.CHANNEL_ID));
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "BRAND", brand);
        }
    }

    /** The records screen lists both sides' messages, the media tab only pictures and videos, and a start date filters. */
    @Test
    public void records_listAll_media_andFilterByDate() {
        String peer = TEACHER_IM;
        deliver(peer, "张老师", textJson("文字"));
        // A type 3 payload with a URL and a size is an image message; it is the only item the
        // media page should list.
        deliver(peer, "张老师", "{\"type\":3,\"url\":\"http://pic.server.example/a.jpg\",\"imageWidth\":40,\"imageHeight\":30}");
        // The mirrored text record is deep-copied and given a new request_id, an msg_time well
        // before today and new content, then appended directly. That makes 3 records, 1 of which
        // is old.
        JsonObject old = find("imworks_records", "content", "文字").deepCopy();
        old.addProperty("request_id", "old-1");
        old.addProperty("msg_time", 1600000000L);
        old.addProperty("content", "去年的");
        list("imworks_records").add(old);

        // The records screen takes both accounts as extras.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChattingRecordActivity.class)
                .putExtra("fromAccount", STUDENT_IM).putExtra("toAccount", peer);
        ActivityController<ChattingRecordActivity> c = Robolectric.buildActivity(ChattingRecordActivity.class, i).setup();
        settle();
        RecordAllFragment all = null;
        RecordMediaFragment media = null;
        // The media fragment may not exist until its page is shown, so it is looked up again after
        // switching pages.
        for (androidx.fragment.app.Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordAllFragment) all = (RecordAllFragment) f;
            if (f instanceof RecordMediaFragment) media = (RecordMediaFragment) f;
        }
        View av = all.getView();
        BaseQuickAdapter<?, ?> allAdapter = (BaseQuickAdapter<?, ?>) adapter(av, R.id.recycler_view);
        // 3 = the two delivered messages plus the appended old one.
        waitFor(() -> allAdapter.getData().size() == 3);
        assertTrue(texts(row(av, R.id.recycler_view, 0)).contains("张老师"));

        ((ViewPager) c.get().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle();
        if (media == null) {
            for (androidx.fragment.app.Fragment f : c.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof RecordMediaFragment) media = (RecordMediaFragment) f;
            }
        }
        BaseQuickAdapter<?, ?> mediaAdapter = (BaseQuickAdapter<?, ?>) adapter(media.getView(), R.id.recycler_view);
        waitFor(() -> mediaAdapter.getData().size() == 1);

        // The start date is set to today in the picker and confirmed; the filter then drops the
        // old record, leaving 3 − 1 = 2.
        tap(av.findViewById(R.id.tv_start_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        java.util.Calendar today = java.util.Calendar.getInstance();
        ((android.widget.DatePicker) picker.findViewById(R.id.date_picker)).updateDate(today.get(java.util.Calendar.YEAR),
                today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH));
        tap(picker.findViewById(R.id.tb_sure));
        waitFor(() -> allAdapter.getData().size() == 2);
        assertFalse(((TextView) av.findViewById(R.id.tv_start_date)).getText().toString().isEmpty());
        assertNull(find("imworks_records", "request_id", "missing"));
    }
}
