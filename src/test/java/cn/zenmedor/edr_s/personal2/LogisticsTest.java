/*
 * Tests the logistics list of exchanged goods and its tracking detail. The exchanged helper
 * appends exchange records for user 1001 to the server's home_exchanges store, which the list
 * screen loads. The seed ships only exchange 1, so other ids show a placeholder number and open no
 * tracking. Each test logs in and adds its exchanges before opening the list.
 */
package cn.zenmedor.edr_s.personal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.personal.logistics.LogisticsListActivity;
import cn.zenmedor.edr_s.modules.personal.logistics.LogisticsListDetailActivity;

/** Logistics of exchanged goods. */
public class LogisticsTest extends Personal2TestBase {

    /** A good the user exchanged; exchange 1 is shipped in the seed, the others are not. */
    static void exchanged(int id, int goodsId, String title) {
        // The record holds only what the list needs: ids that tie it to user 1001 and a goods
        // entry, and the title the row shows.
        JsonObject x = new JsonObject();
        x.addProperty("exchange_id", id);
        x.addProperty("user_id", 1001);
        x.addProperty("student_goods_id", goodsId);
        x.addProperty("goods_title", title);
        server.list("home_exchanges").add(x);
    }

    /** Me tab → logistics list → the shipped good's tracking, newest event first. */
    @Test
    public void listThenTracking() {
        logIn("13800000001");
        exchanged(1, 1, "画笔套装");
        LogisticsListActivity list = fromMeTab(R.id.menu_logistics, LogisticsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // One exchange added, so the list holds one row.
        assertEquals(1, count(rows));
        assertEquals("画笔套装", text(row(rows, 0), R.id.tv_good_name));
        assertEquals("快递单号：SF1000000001", text(row(rows, 0), R.id.tv_logistics_num));

        // The tap goes to the row's content layout, not the row view itself.
        tap(row(rows, 0).findViewById(R.id.ll_content));
        LogisticsListDetailActivity d = open(LogisticsListDetailActivity.class, started(list, LogisticsListDetailActivity.class));
        assertEquals("实时快递查询", text(d, R.id.tv_title));
        assertEquals("订单编号：EX1", text(d, R.id.tv_logistics_num));
        assertEquals("收货地址：浙江省 杭州市西湖区文三路1号", text(d, R.id.tv_logistics_address));
        RecyclerView events = d.findViewById(R.id.rv_his);
        // Two tracking events, newest first, so the signed-for event heads the list.
        assertEquals(2, count(events));
        assertEquals("2026-12-10 09:00:00", text(row(events, 0), R.id.tv_his_date));
        assertEquals("已签收", text(row(events, 0), R.id.tv_his_content));
    }

    /** A good not shipped yet shows no number and opens no tracking. */
    @Test
    public void unshippedGoodHasNoTracking() {
        logIn("13800000001");
        exchanged(2, 3, "素描本");
        LogisticsListActivity list = open(LogisticsListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // An unshipped good shows a dash placeholder instead of a tracking number.
        assertEquals("快递单号：——", text(row(rows, 0), R.id.tv_logistics_num));
        tap(row(rows, 0).findViewById(R.id.ll_content));
        // toast() also reads toasts shown in their own view, which this message may use.
        assertEquals("待出库或无需物流", toast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** 20 a page: reaching the end loads the rest, and a tap on a row of page 2 opens that row's tracking. */
    @Test
    public void pagesLoadOnScroll() {
        logIn("13800000001");
        // 24 unshipped exchanges plus exchange 1 make 25 records: 20 on page one and 5 on page
        // two.
        for (int i = 2; i <= 25; i++) exchanged(i, 3, "素描本" + i);
        // Added last, so it lands at row 24 on page two, where the final tap needs a shipped good.
        exchanged(1, 1, "画笔套装");
        LogisticsListActivity list = open(LogisticsListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(20, count(rows));
        // Scrolling and laying out row 19 triggers the next-page load; idling the main looper and
        // awaiting requests lets page two arrive before the count.
        rows.scrollToPosition(20);
        row(rows, 19);
        shadowOf(Looper.getMainLooper()).idle();
        awaitRequests();
        assertEquals(25, count(rows));
        rows.scrollToPosition(24);
        tap(row(rows, 24).findViewById(R.id.ll_content));
        started(list, LogisticsListDetailActivity.class);
    }
}
