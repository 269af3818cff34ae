package cn.zenmedor.edr_s.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.main.activity.NewsListActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.WorkDetailsActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.WorkListActivity;
import cn.zenmedor.edr_s.modules.home.notice.NoticeActivity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;

public class NoticeAndListsTest extends HomeTestBase {

    /** Notices list, 20 a page; a tap marks the notice read on the server and opens its link; the end loads the next page,
     *  and again from its footer after it failed. */
    @Test
    public void tappingANoticeMarksItReadAndOpensIt() {
        logIn("13800000001");
        for (int i = 4; i <= 23; i++) {
            JsonObject n = server.list("home_notices").get(0).getAsJsonObject().deepCopy();
            n.addProperty("notice_id", i);
            server.list("home_notices").add(n);
        }
        JsonElement second = server.list("home_notices").set(20, new JsonPrimitive("broken"));
        NoticeActivity notices = open(NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        assertEquals(20, rows(list));
        tapRow(list, 1, 0);
        Intent web = started(notices);
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.kidsart.example/notice/2", web.getStringExtra("url"));
        assertEquals(2, server.obj("home_notices_read").getAsJsonArray("1001").get(0).getAsInt());

        // the second page fails on the server at first; its footer asks for it again
        row(list, 19);
        awaitRequests();
        assertEquals(20, rows(list));
        server.list("home_notices").set(20, second);
        tap(row(list, 20));
        row(list, 20);
        awaitRequests();
        assertEquals(23, rows(list));
    }

    /** The older home's news and works lists: news open their page, works filter by tag and open details. */
    @Test
    public void olderNewsAndWorksListsWork() {
        NewsListActivity news = open(NewsListActivity.class, new Intent().putExtra("title", "学员资讯"));
        assertEquals("学员资讯", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        tapRow(news.findViewById(R.id.recycler_view), 2, 0);
        assertEquals("http://www.kidsart.example/news/3", started(news).getStringExtra("url"));

        WorkListActivity works = open(WorkListActivity.class, new Intent().putExtra("title", "线描").putExtra("id", 2));
        assertEquals(1, rows(works.findViewById(R.id.recycler_view)));
        tapRow(works.findViewById(R.id.recycler_view), 0, 0);
        Intent detail = started(works);
        assertEquals(12, detail.getIntExtra("id", 0));

        WorkDetailsActivity details = open(WorkDetailsActivity.class, detail);
        assertEquals("小红", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, rows(details.findViewById(R.id.recycler_view)));
    }
}
