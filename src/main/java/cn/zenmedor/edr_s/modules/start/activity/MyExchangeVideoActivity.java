/*
 * Lists the user's redeemed videos in a pull-to-refresh list that loads more pages as the user
 * scrolls. initData and a pull both ask the presenter for the first page (false), and reaching the
 * list's end asks for the next page (true). The presenter answers through showExchangeVideoData or
 * errorData. A page shorter than 20 items, or null, ends paging, and an error stops the refresh
 * spinner and marks the load-more footer failed. Tapping a row opens BasePlayerActivity with that
 * row's title and video address.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.modules.start.entity.MyExchangeVideoModel;
import cn.zenmedor.edr_s.modules.start.presenter.MyExchangeVideoPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.MyExchangeVideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Videos the user redeemed in the shop, 20 a page; a tap plays the video.
 */
public class MyExchangeVideoActivity extends BaseCompatActivity<MyExchangeVideoPresenter> implements MyExchangeVideoView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    BaseQuickAdapter<MyExchangeVideoModel, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exchange_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我兑换的视频");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; each row shows the goods title and the cover image
        // loaded through Glide.
        adapter = new BaseQuickAdapter<MyExchangeVideoModel, BaseViewHolder>(R.layout.item_my_exchange_video, null) {
            @Override
            protected void convert(BaseViewHolder helper, MyExchangeVideoModel item) {
                helper.setText(R.id.tv_title, item.goodsTitle);
                GlideApp.with(mContext).load(item.coverImg).into((ImageView) helper.getView(R.id.iv_cover));
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // Load-more is tied to this RecyclerView, so onLoadMoreRequested fires when the user
        // scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            MyExchangeVideoModel item = adapter.getItem(position);
            // getItem gives null for a position outside the data, so a stale click opens nothing.
            if (item != null) {
                startActivity(new Intent(this, BasePlayerActivity.class).putExtra("video", new VideoEntity(item.goodsTitle, item.goodsTopVideo)));
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.apiStudentGoodsOrderVideoGoods(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.apiStudentGoodsOrderVideoGoods(false);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.apiStudentGoodsOrderVideoGoods(true);
    }

    @Override
    public void showExchangeVideoData(List<MyExchangeVideoModel> list, boolean isLoadMore) {
        refreshLayout.finishRefresh();
        // A null load-more page adds nothing, while a null first page goes to setNewData, which
        // leaves the list empty.
        if (isLoadMore) {
            if (list != null) adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
        // 20 is the page size. A page of 20 items means more may follow, so loadMoreComplete is
        // called. A page of 7 items, or null, is treated as the last page, so loadMoreEnd stops
        // further requests.
        if (list == null || list.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // Both the pull spinner and the footer are reset whichever request failed, so neither is
        // left running.
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
        adapter.loadMoreFail();
    }
}
