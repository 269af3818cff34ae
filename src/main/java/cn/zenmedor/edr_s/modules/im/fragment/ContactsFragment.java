/*
 * Shows the chat contacts for the current user. It loads one TeacherInfo through the presenter,
 * writes its week and time interval into the header, and lists the teacher followed by its
 * headmaster entries. Initial data, pull-to-refresh and user events all call
 * mPresenter.getTeacherInfo() when a user exists. The presenter answers through showTeacherInfo()
 * or errorData(), and both end the refresh animation. Tapping a row opens ChatActivity only when
 * the IM SDK is logged in and the user has an IM account.
 */
package cn.zenmedor.edr_s.modules.im.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.im.activity.ChatActivity;
import cn.zenmedor.edr_s.modules.im.adapter.ContactsAdapter;
import cn.zenmedor.edr_s.modules.im.entity.TeacherInfo;
import cn.zenmedor.edr_s.modules.im.presenter.ContactsPresenter;
import cn.zenmedor.edr_s.modules.im.viewfeatures.ContactsView;
import cn.zenmedor.edr_s.utils.CommonUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragmentLazy<ContactsPresenter> implements ContactsView {

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_date_interval)
    TextView tvDateInterval;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created empty in initView and filled only by showTeacherInfo().
     */
    private ContactsAdapter contactsAdapter;

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // With no user no request is sent, so the refresh is finished here; otherwise the
            // spinner would never stop.
            if (user == null) {
                refreshLayout.finishRefresh();
            } else {
                mPresenter.getTeacherInfo();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contactsAdapter = new ContactsAdapter(null);
        recyclerView.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherInfo teacherInfo = contactsAdapter.getItem(position);
            if (teacherInfo != null) {
                // All three conditions must hold: SDK logged in, a user present, and a non-empty
                // im_account. Otherwise a toast is shown instead of opening the chat.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED && user != null && !TextUtils.isEmpty(user.im_account)) {
                    // The conversation id joins phone and user_id with an underscore; phone "123"
                    // and user_id 45 give "123_45".
                    startActivity(new Intent(getContext(), ChatActivity.class)
                            .putExtra("conversationUserId", String.format("%s_%s", teacherInfo.phone, teacherInfo.user_id))
                            .putExtra("faceUrl", teacherInfo.head_portrait)
                            .putExtra("showName", teacherInfo.true_name));
                } else {
                    showToast("用户未登录或已在其他地方登录,请重新登录");
                }
            }
        });
    }

    @Override
    public void onUserEvent(UserEvent userEvent) {
        super.onUserEvent(userEvent);
        // The list and header are cleared first so the previous user's contacts never remain
        // visible. They are reloaded only if a user is now present.
        showTeacherInfo(null);
        if (user != null) {
            mPresenter.getTeacherInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_contacts;
    }


    @Override
    protected void initData() {
        if (user != null) {
            mPresenter.getTeacherInfo();
        }
    }

    @Override
    public void errorData(boolean isNetError) {
        super.errorData(isNetError);
        // The null check covers a callback arriving after the binding's unbind() has set the view
        // fields to null.
        if (refreshLayout!=null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showTeacherInfo(TeacherInfo teacherInfo) {
        refreshLayout.finishRefresh();
        // week is treated as 1-based: week 1 reads position 0 of CommonUtil's week strings,
        // prefixed with a fixed label.
        tvWeek.setText(teacherInfo == null ? "" : String.format("周%s", CommonUtil.getWeekStringForPosition(teacherInfo.week - 1)));
        tvDateInterval.setText(teacherInfo != null ? String.format("%s-%s", teacherInfo.start_time_inter, teacherInfo.end_time_inter) : "");
        if (teacherInfo != null) {
            // When headmaster is present, that same list object gets the teacher inserted at index
            // 0. The adapter therefore receives teacherInfo.headmaster itself, now led by the
            // teacher.
            List<TeacherInfo> teacherInfos = teacherInfo.headmaster == null ? new ArrayList<>() : teacherInfo.headmaster;
            teacherInfos.add(0, teacherInfo);
            contactsAdapter.setNewData(teacherInfos);
        } else {
            // A null TeacherInfo empties the adapter, matching the blank header lines above.
            contactsAdapter.setNewData(null);
        }
    }
}
