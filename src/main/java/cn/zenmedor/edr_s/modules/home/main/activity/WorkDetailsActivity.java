/*
 * Shows one work and a grid of related works. initData passes the id extra to the presenter.
 * showDetails fills in the title, the text and the cover image, and showMore fills a two-column
 * staggered grid.
 */
package cn.zenmedor.edr_s.modules.home.main.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.main.adapter.WorkMoreAdapter;
import cn.zenmedor.edr_s.modules.home.main.entity.WorkDetailsEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.WorkListEntity;
import cn.zenmedor.edr_s.modules.home.main.presenter.WorkDetailsPresenter;
import cn.zenmedor.edr_s.modules.home.main.viewfeatures.WorkDetailsView;

import java.util.List;

/**
 * One student work (the "id" extra) and the works related to it.
 */
public class WorkDetailsActivity extends BaseCompatActivity<WorkDetailsPresenter> implements WorkDetailsView {

    WorkMoreAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // A two-column vertical staggered grid lets tiles of different heights pack together.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new WorkMoreAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void initData() {
        // A missing id extra becomes 0, and that 0 is still sent.
        mPresenter.getDetails(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void showDetails(WorkListEntity entity) {
        // A null entity leaves the header as laid out.
        if (entity == null) return;
        ((TextView) findViewById(R.id.tv_title)).setText(entity.title);
        ((TextView) findViewById(R.id.tv_content)).setText(entity.subscribe);
        ImageView ivImage = findViewById(R.id.iv_image);
        // A null cover_img gives Glide a null model, so Glide shows its fallback or error
        // drawable.
        GlideApp.with(ivImage).load(entity.cover_img).into(ivImage);
    }

    @Override
    public void showMore(List<WorkDetailsEntity> list) {
        // setNewData replaces the whole grid; null leaves it empty.
        adapter.setNewData(list);
    }
}
