/*
 * Robolectric tests of the full lists behind the home tab's "more" links. Each test opens the list
 * activity, taps a row's container view, and checks the started intent's url extra or the url of
 * its VideoEntity. The growth change test also drives paging through bindAll.
 */
package cn.zenmedor.edr_s.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.CurriculumShowMoreActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.EveryOneSayMoreActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.activity.GrowthChangeActivity;
import cn.zenmedor.edr_s.modules.home.privateclub.activity.PrivateClubActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;

public class MoreListsTest extends HomeTestBase {

    /** Growth change pages by 20 from the server; a case opens its page. */
    @Test
    public void growthChangePagesAndOpensACase() {
        GrowthChangeActivity screen = open(GrowthChangeActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // One page holds 20 rows; the server has 25, so the second load adds 5.
        assertEquals(20, rows(list));
        list.scrollToPosition(20);
        tapRow(list, 0, R.id.container);
        Intent web = started(screen);
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.kidsart.example/growth/1", web.getStringExtra("url"));
        // The tap above does not load more: the count stays at 20 until bindAll binds the end of
        // the list, giving 20 + 5 = 25.
        bindAll(list);
        assertEquals(25, rows(list));
    }

    /** The two video lists play their items, the private club opens its link. */
    @Test
    public void videoListsPlayAndPrivateClubOpensItsLink() {
        EveryOneSayMoreActivity say = open(EveryOneSayMoreActivity.class);
        tapRow(say.findViewById(R.id.recycler_view), 1, R.id.container);
        Intent play = started(say);
        assertEquals(BasePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://pic.media.example/home/s2.mp4", ((VideoEntity) play.getSerializableExtra("video")).url);

        CurriculumShowMoreActivity course = open(CurriculumShowMoreActivity.class);
        // Only 5 rows exist, so this list fits on one page.
        assertEquals(5, rows(course.findViewById(R.id.recycler_view)));
        tapRow(course.findViewById(R.id.recycler_view), 0, R.id.container);
        assertEquals("http://pic.media.example/home/c1.mp4", ((VideoEntity) started(course).getSerializableExtra("video")).url);

        PrivateClubActivity club = open(PrivateClubActivity.class);
        tapRow(club.findViewById(R.id.recycler_view), 2, R.id.container);
        assertEquals("http://www.kidsart.example/club/3", started(club).getStringExtra("url"));
    }

    /** Binds every row, as scrolling to the end does, and runs the load-more it asks for. */
    private static void bindAll(RecyclerView list) {
        // Each pass lays the list out 100000 px tall so every row binds, the load-more end
        // included. awaitRequests then lets the requested page arrive, and the next pass binds the
        // rows it added. Three passes are run.
        for (int i = 0; i < 3; i++) {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(100000, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 100000);
            awaitRequests();
        }
    }
}
