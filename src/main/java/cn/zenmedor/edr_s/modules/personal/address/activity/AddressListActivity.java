/*
 * The list loads through pull-to-refresh. autoRefresh calls onRefresh, which asks the presenter
 * for the current user's addresses, and showAddressListData replaces the rows with the answer. The
 * same refresh runs at start, on every onRestart and after each message from a delete. Row taps go
 * to pick, the edit icon goes to the edit screen with the row as extra, and child long presses go
 * to a delete confirmation.
 */
package cn.zenmedor.edr_s.modules.personal.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.address.adapter.AddressListAdapter;
import cn.zenmedor.edr_s.modules.personal.address.model.AddressEditDataModel;
import cn.zenmedor.edr_s.modules.personal.address.presenter.AddressListPresenter;
import cn.zenmedor.edr_s.modules.personal.address.viewfeatures.AddressListView;
import cn.zenmedor.edr_s.utils.PreUtils;

/**
 * 收货地址: the user's shipping addresses. Long-press a row to delete it, tap its edit icon to edit it
 * (and make it the default) in AddressEditActivity; 新增收货地址 opens that screen empty. The list
 * reloads on return. Opened with extra type "earshop", a tap picks the address for the shop's
 * confirm screen (the prefs it reads on resume) and closes.
 */
public class AddressListActivity extends BaseCompatActivity<AddressListPresenter> implements AddressListView, OnRefreshListener {

    @BindView(R.id.recycler_address)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    AddressListAdapter addressListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("收货地址");
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressListAdapter = new AddressListAdapter(null);
        addressListAdapter.bindToRecyclerView(recyclerView);
        // Taps outside the shop flow have no effect, because pick returns early.
        addressListAdapter.setOnItemClickListener((adapter, view, position) -> pick(addressListAdapter.getItem(position)));
        addressListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_edit) {
                // The row model goes across as the Serializable "address" extra, which puts the
                // edit screen in edit mode.
                startActivity(new Intent(this, AddressEditActivity.class).putExtra("address", addressListAdapter.getItem(position)));
            }
        });
        addressListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // The row is read before the dialog shows; only 删除 sends its id to the presenter, and
            // 取消 just closes.
            AddressEditDataModel item = addressListAdapter.getItem(position);
            new AlertDialog.Builder(this).setMessage("是否删除该地址")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", (dialog, which) -> mPresenter.getDeleteAddressListData("" + item.shippingAddressId))
                    .show();
            // Returning true consumes the long press so it does not also count as a tap.
            return true;
        });
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    private void pick(AddressEditDataModel item) {
        if (!"earshop".equals(getIntent().getStringExtra("type"))) return;
        // Type is stored as "1" next to the four address fields, and finish returns without a
        // result Intent.
        PreUtils.putString(getApplicationContext(), "Type", "1");
        PreUtils.putString(getApplicationContext(), "region", item.region);
        PreUtils.putString(getApplicationContext(), "detailedAddress", item.detailedAddress);
        PreUtils.putString(getApplicationContext(), "receivingName", item.receivingName);
        PreUtils.putString(getApplicationContext(), "receivingPhone", item.receivingPhone);
        finish();
    }

    /**
     * onRestart runs on return from another activity, not on first start, so changes made on the
     * add and edit screens show up without doubling the initial load.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With user null the spinner is stopped and the rows stay as they were.
        if (user != null) {
            // The user id is sent as a string built by concatenation.
            mPresenter.getAddressListData("" + user.user_id, false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showAddressListData(List<AddressEditDataModel> addressEditList, boolean isLoadMore) {
        refreshLayout.finishRefresh();
        // isLoadMore is ignored, and every answer replaces all rows.
        addressListAdapter.setNewData(addressEditList);
    }

    /** A delete answers with a message: show it and reload the list. */
    @Override
    public void message(String msg) {
        super.message(msg);
        refreshLayout.autoRefresh();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        // Failures keep the current rows.
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        // Matched by id; only the back icon and the add button are bound here.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_add_address) {
            startActivity(new Intent(this, AddressEditActivity.class));
        }
    }
}
