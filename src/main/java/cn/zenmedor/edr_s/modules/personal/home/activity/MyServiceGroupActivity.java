/*
 * Shows the user's service team in a list. initData creates a MyServiceGroupPresenter and requests
 * the team. The presenter answers through showServiceTeamData, which filters and relabels the
 * entries before giving them to the ServiceGroupAdapter. Tapping a row reads it back from the
 * adapter by position and opens a popup to dial or copy its phone number, and the back icon closes
 * the screen.
 */
package cn.zenmedor.edr_s.modules.personal.home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.personal.home.adapter.ServiceGroupAdapter;
import cn.zenmedor.edr_s.modules.personal.home.entity.ServiceGroup;
import cn.zenmedor.edr_s.modules.personal.home.presenter.MyServiceGroupPresenter;
import cn.zenmedor.edr_s.modules.personal.home.viewfeatures.MyServiceGroupView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyServiceGroupActivity extends BaseCompatActivity<MyServiceGroupPresenter> implements MyServiceGroupView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    ServiceGroupAdapter serviceGroupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_service_group;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的服务团队");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled only by setNewData once the presenter
        // answers; the field and the RecyclerView share this one instance.
        recyclerView.setAdapter(serviceGroupAdapter = new ServiceGroupAdapter(null));
        serviceGroupAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The request is asynchronous, so the list stays empty until showServiceTeamData runs.
        mPresenter = new MyServiceGroupPresenter(this);
        mPresenter.getServiceGroupInfo();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showServiceTeamData(List<ServiceGroup> serviceGrouList) {
        // Copies into a new list instead of removing from the input, so the loop never changes the
        // list it iterates. Keys equal to 班主任 are dropped, 客服电话 becomes 投诉电话 and 客户顾问 becomes
        // 我的班主任. Any other key, including null, passes unchanged.
        List<ServiceGroup> removeGroupList = new ArrayList<>();
        for (ServiceGroup serviceGroup : serviceGrouList) {
            if (!"班主任".equalsIgnoreCase(serviceGroup.key)) {
                if ("客服电话".equalsIgnoreCase(serviceGroup.key)) {
                    serviceGroup.key = "投诉电话";
                } else if ("客户顾问".equalsIgnoreCase(serviceGroup.key)) {
                    serviceGroup.key = "我的班主任";
                }
                removeGroupList.add(serviceGroup);
            }
        }
        serviceGroupAdapter.setNewData(removeGroupList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceGroup item = serviceGroupAdapter.getItem(position);
        if (item == null) return;
        // The trimmed number is written back into the item, so the menu titles and actions use it
        // without spaces: ' 123 ' becomes '123'.
        item.val_phone = item.val_phone != null ? item.val_phone.trim() : item.val_phone;

        if (TextUtils.isEmpty(item.val_phone)) {
            showToast("无联系电话");
            return;
        }

        // Menu items have no ids, so the listener tells them apart by title; with number 123 the
        // titles are 呼叫 123 and 复制 123. Picking 操作 or 关闭 triggers no action.
        PopupMenu popupMenu = new PopupMenu(this, view, Gravity.END);
        Menu menu = popupMenu.getMenu();
        final String callTitle = String.format("呼叫 %s", item.val_phone);
        final String copyTitle = String.format("复制 %s", item.val_phone);
        menu.add("操作");
        menu.add(callTitle);
        menu.add(copyTitle);
        menu.add("关闭");

        popupMenu.setOnMenuItemClickListener(menuItem -> {
            final String title = menuItem.getTitle().toString();
            if (callTitle.equals(title)) {
                callPhone(item.val_phone);
            } else if (copyTitle.equals(title)) {
                copyPhoneNumber(item.val_phone);
            }
            return true;
        });
        popupMenu.show();
    }

    private void copyPhoneNumber(String uid) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            // Puts the number on the clipboard as plain text with no label, and does nothing if
            // the clipboard service is unavailable.
            cmb.setPrimaryClip(ClipData.newPlainText(null, uid));
            if (cmb.hasPrimaryClip()) {
                cmb.getPrimaryClip().getItemAt(0).getText();
            }
        }
    }

    /**
     * 拨打电话（打开拨号界面）
     *
     * @param phoneNum 电话号码
     */
    private void callPhone(String phoneNum) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // if no app can handle it, the catch shows a message instead.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            message("设备无法拨打电话,请检查设备");
            e.printStackTrace();
        }
    }
}
