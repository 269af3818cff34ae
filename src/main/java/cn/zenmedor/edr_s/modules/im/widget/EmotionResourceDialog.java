/*
 * Bottom sheet that lists emotion resources in a five-column grid, half the screen tall, with
 * pull-to-refresh and paged load-more. A refresh or a scroll to the end asks
 * EmotionResourcePresenter for data with a load-more flag. The presenter answers through
 * showEmotions or errorData with that same flag, which decides whether the list is replaced or
 * appended and which loading indicator is finished. Item clicks go to whatever listener the caller
 * installs, and unbind detaches the presenter.
 */
package cn.zenmedor.edr_s.modules.im.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.modules.im.adapter.EmotionResourceAdapter;
import cn.zenmedor.edr_s.modules.im.entity.EmotionResource;
import cn.zenmedor.edr_s.modules.im.presenter.EmotionResourcePresenter;
import cn.zenmedor.edr_s.modules.im.viewfeatures.EmotionResourceView;
import cn.zenmedor.edr_s.widget.AppGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class EmotionResourceDialog extends BaseDialog implements EmotionResourceView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private EmotionResourceAdapter emotionResourceAdapter;
    /**
     * Created by the field initializer, which runs after the BaseDialog constructor returns, so
     * the presenter exists before the constructor body triggers the first load.
     */
    private EmotionResourcePresenter mPresenter = new EmotionResourcePresenter(this);

    public EmotionResourceDialog(Context context) {
        super(context);

        // The views are used right after super(context), so the base constructor must already have
        // inflated and bound the layout.
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new AppGridLayoutManager(context, 5, RecyclerView.VERTICAL, false));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations makes updated cells redraw in place instead of
        // cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Starts with no data; the first page arrives through showEmotions.
        recyclerView.setAdapter(emotionResourceAdapter = new EmotionResourceAdapter(null));

        emotionResourceAdapter.setOnLoadMoreListener(this, recyclerView);

        // Loads the first page at once, without waiting for a pull gesture.
        onRefresh(refreshLayout);
    }

    /**
     * Forwards to the adapter, which exists from construction on, so the listener receives the
     * adapter and position of each tapped item.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (emotionResourceAdapter != null) {
            emotionResourceAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_im_emotion_resource;
    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initHeight() {
        // Half the display height, truncated to whole pixels; a 1920-pixel-high screen gives a
        // 960-pixel dialog.
        return (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.5f);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getResource(false);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getResource(true);
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // A failed page append marks the load-more footer as failed, while a failed refresh only
        // stops the spinner and keeps the current items.
        if (isLoadMore) {
            if (emotionResourceAdapter != null) {
                emotionResourceAdapter.loadMoreFail();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showEmotions(List<EmotionResource> resources, boolean isLoadMore) {
        if (isLoadMore) {
            // The footer is reset before appending; an empty or null page appends nothing.
            emotionResourceAdapter.loadMoreComplete();
            if (resources != null && resources.size() > 0) {
                emotionResourceAdapter.addData(resources);
            }
        } else {
            refreshLayout.finishRefresh();
            // A refresh replaces the whole list with the first page.
            emotionResourceAdapter.setNewData(resources);
        }
        // A page shorter than 20 items is taken as the last one. For example, 12 items calls
        // loadMoreEnd and stops further requests, exactly 20 leaves load-more enabled, and a null
        // page also ends paging.
        if (resources == null || resources.size() < 20) {
            emotionResourceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void message(String msg) {

    }

    @OnClick({R.id.tb_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_close:
                dismiss();
                break;
        }
    }

    @Override
    public void unbind() {
        // Detaching lets the presenter drop its reference to this view; nulling the field makes a
        // second unbind skip the detach.
        super.unbind();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }
}
