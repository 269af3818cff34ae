/*
 * Opens the picture browser on two images, only the second of which carries an item id, and checks
 * that a view is recorded on the fake server only when the pager lands on that page.
 */
package cn.zenmedor.edr_s.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.home.main.entity.ImageEntity;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;

/** The picture browser: pages through the given images and records a view of a page with an item id. */
public class PictureBrowseTest extends ServerTestBase {

    @Test
    public void pagingOntoAnItemImageRecordsAView() {
        ArrayList<ImageEntity> images = new ArrayList<>();
        images.add(new ImageEntity("http://img.app.example/works/a.jpg"));
        images.add(new ImageEntity("http://img.app.example/works/b.jpg", 9));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureBrowseActivity.class)
                .putExtra("type", 34).putExtra("imageList", images);
        PictureBrowseActivity a = Robolectric.buildActivity(PictureBrowseActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // With type 34 the save button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tb_save).getVisibility());
        // Opening on the first page, which has no item id, records no view.
        assertFalse(server.obj("start_views").has("9"));

        pager.setCurrentItem(1);
        awaitRequests();
        // Paging onto the image with id 9 records one view under key "9".
        assertEquals(1, server.obj("start_views").get("9").getAsInt());
    }
}
