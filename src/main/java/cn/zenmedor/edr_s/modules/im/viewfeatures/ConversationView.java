/*
 * Callbacks driven by ConversationPresenter: connection progress, kicked-offline notice, and
 * conversation lists flagged with isFinished and isAdd.
 */
package cn.zenmedor.edr_s.modules.im.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public interface ConversationView extends BaseView {
    void onKickedOffline();

    void updateProgressView(boolean show);

    void updateConversationList(List<V2TIMConversation> list, boolean isFinished, boolean isAdd);
}
