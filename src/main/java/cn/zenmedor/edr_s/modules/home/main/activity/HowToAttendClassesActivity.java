/*
 * Lists items fetched by HowToAttendClassesPresenter in a RecyclerView, reusing the growth change
 * layout with its refresh container disabled. initData starts the request, and showList gives the
 * result to the adapter. Tapping an item whose type is 1 opens BasePlayerActivity with a
 * VideoEntity built from the item's url. Taps on other types do nothing.
 */
package cn.zenmedor.edr_s.modules.home.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.home.growthchange.adapter.HowToAttendClassAdapter;
import cn.zenmedor.edr_s.modules.home.growthchange.model.ClaimExperienceClassModel;
import cn.zenmedor.edr_s.modules.home.growthchange.model.HowToAttendClassItemModel;
import cn.zenmedor.edr_s.modules.home.growthchange.model.HowToAttendClassModel;
import cn.zenmedor.edr_s.modules.home.main.presenter.HowToAttendClassesPresenter;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.HowToAttendClassesView;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;

/**
 * The class guide: image and video items from index/how_to_class. A video item (type 1) plays
 * its url.
 */
public class HowToAttendClassesActivity extends BaseCompatActivity<HowToAttendClassesPresenter> implements HowToAttendClassesView {

    HowToAttendClassAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("怎么上课");
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // The refresh container is disabled, and nothing on this screen reloads the list.
        findViewById(R.id.refresh_layout).setEnabled(false);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; showList fills it when the reply arrives.
        adapter = new HowToAttendClassAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            HowToAttendClassItemModel item = adapter.getItem(position);
            // BaseQuickAdapter.getItem returns null for a position outside its data, so the null
            // check covers taps on such rows.
            if (item != null && item.type == 1) {
                // The player gets a fixed title, 怎么上课, and the item's url.
                startActivity(new Intent(this, BasePlayerActivity.class)
                        .putExtra("video", new VideoEntity("怎么上课", item.url)));
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getIndexHowToClass();
    }

    @Override
    public void showList(HowToAttendClassModel model) {
        // A null model hands null to setNewData, which leaves the list empty.
        adapter.setNewData(model == null ? null : model.infos);
    }

    /**
     * Required by the view interface; this screen ignores it.
     */
    @Override
    public void getClaimExperienceClassModelSuccess(ClaimExperienceClassModel model) {
    }
}
