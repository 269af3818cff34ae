package cn.zenmedor.edr_s.modules.im.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragment;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.im.activity.ChatActivity;
import cn.zenmedor.edr_s.modules.im.adapter.ConversationAdapter;
import cn.zenmedor.edr_s.modules.im.presenter.ConversationPresenter;
import cn.zenmedor.edr_s.modules.im.viewfeatures.ConversationView;
import cn.zenmedor.edr_s.modules.main.activity.MainActivity;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;
import cn.zenmedor.edr_s.utils.LogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows IM conversations, filters the loaded ones by name, and shows a login status banner. The
 * total unread count is reported to MainActivity.
 */
public class ConversationFragment extends BaseFragment<ConversationPresenter> implements ConversationView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_login_status)
    TextView tvLoginStatus;
    @BindView(R.id.layout_search)
    ConstraintLayout layoutSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageView ibClear;
    @BindView(R.id.layout_progress)
    ConstraintLayout layoutProgress;
    @BindView(R.id.layout_status)
    ConstraintLayout layoutStatus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.tb_login)
    TextView tbLogin;

    private ConversationAdapter conversationAdapter;
    private ConversationAdapter conversationSearchAdapter;
    private int totalUnreadCount;
    /**
     * Prevents loginTIM from being called again on every user event. It is set when login is
     * requested, not on success, and cleared when the IM account goes away.
     */
    private boolean imLogined = false;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        conversationAdapter = new ConversationAdapter(null);
        recyclerView.setAdapter(conversationAdapter);
        conversationAdapter.setOnItemClickListener(this);
        conversationAdapter.setOnLoadMoreListener(this, recyclerView);

        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        conversationSearchAdapter = new ConversationAdapter(null);
        recyclerViewSearch.setAdapter(conversationSearchAdapter);
        conversationSearchAdapter.setOnItemClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The emptiness check uses the untrimmed text, while search receives the trimmed
                // key.
                String key = etSearch.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    ibClear.setVisibility(View.VISIBLE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                    search(key.trim());
                } else {
                    ibClear.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.GONE);
                    conversationSearchAdapter.setNewData(null);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // initData touches bound views, so it must run after they are set up here.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_conversation;
    }

    @Override
    protected void initData() {
        updateStatusView();
        mPresenter.start();
        if (user != null && !TextUtils.isEmpty(user.im_account)) {
            mPresenter.loginTIM();
            imLogined = true;
        }
    }

    @Override
    public void onUserEvent(UserEvent userEvent) {
        super.onUserEvent(userEvent);
        updateStatusView();
        if (user != null && !TextUtils.isEmpty(user.im_account)) {
            if (!imLogined) {
                mPresenter.loginTIM();
                imLogined = true;
            }
            // Runs on every user event that has an IM account, even when login was already
            // requested.
            mPresenter.setSelfInfo();
        } else {
            // Allows the next user with an IM account to trigger loginTIM again.
            imLogined = false;
            if (conversationAdapter != null) {
                conversationAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh only ends the animation. List changes arrive through
        // updateConversationList.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getConversationList();
    }

    @Override
    public void updateProgressView(boolean showProgress) {
        layoutProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    private void search(String key) {
        List<V2TIMConversation> searchList = new ArrayList<>();
        List<V2TIMConversation> conversionList = conversationAdapter.getData();
        // Filters only what the main adapter already holds. If that list is empty, the search
        // adapter keeps its earlier results.
        if (conversionList != null && conversionList.size() > 0) {
            for (V2TIMConversation conversion : conversionList) {
                if (!TextUtils.isEmpty(conversion.getShowName()) && conversion.getShowName().contains(key)) {
                    searchList.add(conversion);
                }
            }
            conversationSearchAdapter.setNewData(searchList);
        }
    }

    @Override
    public void updateConversationList(List<V2TIMConversation> conversationList, boolean isEmpty, boolean sorted) {
        conversationAdapter.loadMoreComplete();
        // The unread total is rebuilt from all merged conversations below.
        totalUnreadCount = 0;
        // isEmpty ends load-more paging. Any conversations in the same call are still merged.
        if (isEmpty) {
            conversationAdapter.loadMoreEnd();
        }
        List<V2TIMConversation> data = conversationAdapter.getData();
        if (data == null) {
            data = new ArrayList<>();
        }
        // A null or empty list leaves the adapter data and the unread badge unchanged.
        if (conversationList != null && conversationList.size() > 0) {
            for (V2TIMConversation v2TIMConversation : conversationList) {
                boolean isUpdate = false;
                //根据会话id更新指定会话
                for (int i = 0; i < data.size(); i++) {
                    V2TIMConversation item = data.get(i);
                    // A matching conversation ID replaces the entry in place, so each conversation
                    // appears once.
                    if (v2TIMConversation.getConversationID().equals(item.getConversationID())) {
                        data.set(i, v2TIMConversation);
                        isUpdate = true;
                        break;
                    }
                }
                if (!isUpdate) {
                    //插入新会话
                    data.add(v2TIMConversation);
                }
            }
            for (V2TIMConversation merged : data) {
                totalUnreadCount += merged.getUnreadCount();
            }
            //根据lastMessage时间戳逆序
            if (sorted) {
                Collections.sort(data, new Comparator<V2TIMConversation>() {
                    @Override
                    public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                        // Sorts newest first by last message time. Every conversation must have a
                        // last message, or this throws a NullPointerException.
                        return Long.compare(o2.getLastMessage().getTimestamp(), o1.getLastMessage().getTimestamp());
                    }
                });
            }
            conversationAdapter.setNewData(data);
            // The badge is updated only when the fragment is hosted by MainActivity.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setMsgUnreadCount(totalUnreadCount);
            }
        }
    }

    @Override
    public void onKickedOffline() {
        LogUtil.w(ConversationFragment.class.getSimpleName(), "onKickedOffline");
        updateStatusView();
        // updateStatusView hides the banner while an IM account exists, so it is shown again
        // afterwards. Reversing the two steps would leave it hidden.
        layoutStatus.setVisibility(View.VISIBLE);
    }

    private void updateStatusView() {
        // With no IM account, the banner prompts for login and the current total is pushed to the
        // badge.
        if (user == null || TextUtils.isEmpty(user.im_account)) {
            tvLoginStatus.setText("当前账号未登录");
            tbLogin.setText("立即登录");
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setMsgUnreadCount(totalUnreadCount);
            }
        } else {
            // With an account present, this text is only seen once onKickedOffline shows the
            // banner.
            tvLoginStatus.setText("当前账号已在其他地方登录");
            tbLogin.setText("重新登录");
        }
        layoutStatus.setVisibility(user == null || TextUtils.isEmpty(user.im_account) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        V2TIMConversation conversation = (V2TIMConversation) adapter.getItem(position);
        if (conversation != null) {
            // Marks the peer's messages read before opening the chat. The badge is lowered locally
            // by this conversation's unread count.
            V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getUserID(), null);
            startActivity(new Intent(getContext(), ChatActivity.class)
                    .putExtra("conversationUserId", conversation.getUserID())
                    .putExtra("faceUrl", conversation.getFaceUrl())
                    .putExtra("showName", conversation.getShowName()));
            totalUnreadCount -= conversation.getUnreadCount();
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setMsgUnreadCount(totalUnreadCount);
            }
        }
    }

    @OnClick({R.id.ib_clear, R.id.tb_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_clear:
                etSearch.setText("");
                etSearch.clearFocus();
                break;
            case R.id.tb_login:
                // Without an IM account this opens LoginActivity. Otherwise it clears the list,
                // logs in to IM again and refreshes the banner.
                if (user == null || TextUtils.isEmpty(user.im_account)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    if (conversationAdapter != null) {
                        conversationAdapter.setNewData(null);
                    }
                    mPresenter.loginTIM();
                    updateStatusView();
                }
                break;
        }
    }
}
