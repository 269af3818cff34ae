/*
 * Lists the chat records between two accounts, with an optional date range, pull-to-refresh and
 * paged loading. initData reads both accounts from the arguments and starts a refresh. onRefresh
 * and onLoadMoreRequested ask the presenter for records, and the results come back through
 * showRecords, or errorData on failure. Picking a start or end date in the shared dialog stores
 * it, updates its label and refreshes again. Tapping a video record opens the player; tapping an
 * image opens the picture browser over every image loaded so far.
 */
package cn.zenmedor.edr_s.modules.im.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.im.adapter.RecordAllAdapter;
import cn.zenmedor.edr_s.modules.im.entity.ChattingRecord;
import cn.zenmedor.edr_s.modules.im.entity.ChattingRecordDataHolder;
import cn.zenmedor.edr_s.modules.im.presenter.RecordPresenter;
import cn.zenmedor.edr_s.modules.im.viewfeatures.RecordView;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.Formatter;
import cn.zenmedor.edr_s.widget.DatePickerDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecordAllFragment extends BaseFragmentLazy<RecordPresenter> implements RecordView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Date bounds from the picker; 0 means the bound was never picked. An unset start is still
     * sent as "0", while an unset end is sent as "".
     */
    private long startDate;
    private long endDate;

    private String fromAccount;
    private String toAccount;

    private RecordAllAdapter recordAllAdapter;
    private DatePickerDialog datePickerDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_record_common;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAllAdapter = new RecordAllAdapter(null);
        recyclerView.setAdapter(recordAllAdapter);
        // 5 dp of top padding, converted to pixels; the other sides stay at zero.
        recyclerView.setPadding(0, DensityUtil.dip2px(App.getInstance(), 5), 0, 0);
        // Attaching to the recycler view lets the adapter call onLoadMoreRequested when the list
        // is scrolled to its end.
        recordAllAdapter.setOnLoadMoreListener(this, recyclerView);
        recordAllAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChattingRecord record = recordAllAdapter.getItem(position);
            if (record == null) return;
            // Type 5 opens the player with content as the video source, and type 3 opens the
            // picture browser. A tap on any other type does nothing.
            if (record.content_type == 5) {
                VideoEntity videoEntity = new VideoEntity("", record.content);
                startActivity(new Intent(getContext(), BasePlayerActivity.class).putExtra("video", videoEntity));
            } else if (record.content_type == 3) {
                List<ChattingRecord> data = recordAllAdapter.getData();
                List<ChattingRecord> temp = new ArrayList<>();
                // Only images are collected, so index is a position in the image list, not in the
                // adapter. For example, with types [1, 3, 5, 3] and a tap on position 3, temp
                // holds two records and index is 1.
                for (ChattingRecord datum : data) {
                    if (datum.content_type == 3) {
                        temp.add(datum);
                    }
                }
                int index = temp.indexOf(record);
                ChattingRecordDataHolder.getInstance().setData(temp);
                startActivity(new Intent(getContext(), PictureBrowseActivity.class).putExtra("position", index)
                        .putExtra("type", PictureType.CHATTING_RECORD));
            }
        });
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            fromAccount = getArguments().getString("fromAccount");
            toAccount = getArguments().getString("toAccount");
        }
        // This runs after initView has registered this fragment as the refresh listener, so it
        // triggers onRefresh and loads the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The end bound is endDate plus 24*60*60 = 86400; for example, an endDate of 1000 is sent
        // as "87400". The type argument here is "", where the media list sends "3,5". The final
        // false marks a fresh load.
        mPresenter.getRecords(fromAccount, toAccount, String.valueOf(startDate), endDate > 0 ? String.valueOf(endDate + 24 * 60 * 60) : "", "", false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Identical to onRefresh except for the final true, which matches the loadMore branches in
        // showRecords and errorData.
        mPresenter.getRecords(fromAccount, toAccount, String.valueOf(startDate), endDate > 0 ? String.valueOf(endDate + 24 * 60 * 60) : "", "", true);
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);

        // A failed next page marks load-more as failed and keeps the loaded list, while a failed
        // refresh only stops the refresh indicator. The null checks skip these calls once the
        // field is gone.
        if (isLoadMore) {
            if (recordAllAdapter != null) {
                recordAllAdapter.loadMoreFail();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showRecords(List<ChattingRecord> records, boolean loadMore) {
        // A next page is appended and a refresh replaces all data. In each branch the matching
        // indicator is closed first.
        if (loadMore) {
            recordAllAdapter.loadMoreComplete();
            if (records != null && records.size() > 0) {
                recordAllAdapter.addData(records);
            }
        } else {
            refreshLayout.finishRefresh();
            recordAllAdapter.setNewData(records);
        }

        // A batch smaller than 20 is taken as the last one. For example, 15 records turn off
        // further load-more, exactly 20 leave it on, and null turns it off too.
        if (records == null || records.size() < 20) {
            recordAllAdapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                alertDatePickerDialog(true);
                break;
            case R.id.tv_end_date:
                alertDatePickerDialog(false);
                break;
        }
    }

    private void alertDatePickerDialog(boolean isStart) {
        // One dialog serves both labels. Its listener is replaced on every call, so the isStart it
        // captures is always that of the label tapped last.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(Objects.requireNonNull(getContext()));
        }
        datePickerDialog.setOnDialogViewClickListener(v -> {
            if (isStart) {
                startDate = datePickerDialog.getDate();
                tvStartDate.setText(Formatter.formatDate_yyyy_mm_dd2(startDate));
            } else {
                endDate = datePickerDialog.getDate();
                tvEndDate.setText(Formatter.formatDate_yyyy_mm_dd2(endDate));
            }
            datePickerDialog.dismiss();
            // Changing either bound reloads from the first page with the new range.
            refreshLayout.autoRefresh();
        });
        datePickerDialog.setTitle(isStart ? "开始时间" : "结束时间");
        datePickerDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is released along with the view, so the next view builds a new one from its
        // own context.
        if (datePickerDialog != null) {
            datePickerDialog.unbind();
            datePickerDialog = null;
        }
    }
}
