/*
 * Shows only the image and video chat records between two accounts in a three-column grid. It uses
 * the same date range, refresh and paging flow as the full record list. Arguments give the two
 * accounts, initData starts the first refresh, and the presenter answers through showRecords or
 * errorData. The shared date dialog updates startDate or endDate and reloads. A tap plays a video,
 * or opens the picture browser at the tapped image's place among the loaded images.
 */
package cn.zenmedor.edr_s.modules.im.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.im.adapter.RecordMediaAdapter;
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

public class RecordMediaFragment extends BaseFragmentLazy<RecordPresenter> implements RecordView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * 0 means the bound was not picked; the start is then sent as "0" and the end as "".
     */
    private long startDate;
    private long endDate;

    private String fromAccount;
    private String toAccount;

    private RecordMediaAdapter recordMediaAdapter;
    private DatePickerDialog datePickerDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_record_common;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        // Three columns, scrolling vertically, with the layout not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recordMediaAdapter = new RecordMediaAdapter(null);
        recyclerView.setAdapter(recordMediaAdapter);
        // 15 dp of padding on every side, converted to pixels for the screen's density.
        recyclerView.setPadding(DensityUtil.dip2px(App.getInstance(), 15), DensityUtil.dip2px(App.getInstance(), 15), DensityUtil.dip2px(App.getInstance(), 15), DensityUtil.dip2px(App.getInstance(), 15));
        recordMediaAdapter.setOnLoadMoreListener(this, recyclerView);
        // The handler reads the record from the adapter, so position is an adapter position across
        // both types.
        recordMediaAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChattingRecord record = recordMediaAdapter.getItem(position);
            if (record == null) return;
            // Type 5 plays content as a video, and type 3 opens the picture browser. These are the
            // two types the query filter "3,5" asks for.
            if (record.content_type == 5) {
                VideoEntity videoEntity = new VideoEntity("", record.content);
                startActivity(new Intent(getContext(), BasePlayerActivity.class).putExtra("video", videoEntity));
            } else if (record.content_type == 3) {
                List<ChattingRecord> data = recordMediaAdapter.getData();
                List<ChattingRecord> temp = new ArrayList<>();
                // Filtering to type 3 makes index a position among images only. For example, types
                // [5, 3, 5, 3] with a tap on position 3 give two images and index 1.
                for (ChattingRecord datum : data) {
                    if (datum.content_type == 3) {
                        temp.add(datum);
                    }
                }
                int index = temp.indexOf(record);
                // The image list goes through the shared holder; the intent carries only the
                // position and type.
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
        // initView has already registered this fragment as the refresh listener, so this call runs
        // onRefresh for the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // "3,5" limits the query to the two types that the click handler acts on. The end bound is
        // endDate plus 86400; for example, 2000 is sent as "88400", and an unset end is sent as
        // "".
        mPresenter.getRecords(fromAccount, toAccount, String.valueOf(startDate), endDate > 0 ? String.valueOf(endDate + 24 * 60 * 60) : "", "3,5", false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Same request as onRefresh, but the final true marks it as a next page.
        mPresenter.getRecords(fromAccount, toAccount, String.valueOf(startDate), endDate > 0 ? String.valueOf(endDate + 24 * 60 * 60) : "", "3,5", true);
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);

        // A failed next page marks load-more as failed and keeps the current items, while a failed
        // refresh only stops the indicator. Each call is skipped if its field is null.
        if (isLoadMore) {
            if (recordMediaAdapter != null) {
                recordMediaAdapter.loadMoreFail();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showRecords(List<ChattingRecord> records, boolean loadMore) {
        // Pages are appended and refreshes replace the data. The matching indicator is closed
        // before the data changes.
        if (loadMore) {
            recordMediaAdapter.loadMoreComplete();
            if (records != null && records.size() > 0) {
                recordMediaAdapter.addData(records);
            }
        } else {
            refreshLayout.finishRefresh();
            recordMediaAdapter.setNewData(records);
        }

        // Fewer than 20 records ends paging: a batch of 7 stops load-more, while 20 leaves it on.
        // A null batch also ends it.
        if (records == null || records.size() < 20) {
            recordMediaAdapter.loadMoreEnd();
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
        // The dialog is built once and reused. Setting the listener on each call keeps isStart in
        // step with the label that opened it.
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
            // A new bound always reloads from the first page.
            refreshLayout.autoRefresh();
        });
        datePickerDialog.setTitle(isStart ? "开始时间" : "结束时间");
        datePickerDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is released with the view, so the next view creates a fresh one for its own
        // context.
        if (datePickerDialog != null) {
            datePickerDialog.unbind();
            datePickerDialog = null;
        }
    }
}
