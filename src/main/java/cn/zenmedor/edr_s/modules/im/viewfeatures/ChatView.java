package cn.zenmedor.edr_s.modules.im.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.im.entity.message.IMMessage;

import java.util.List;

public interface ChatView extends BaseView {
    void newMessage(IMMessage message);
    /**
     * Reports upload progress of the video at videoUrl as currentSize out of totalSize.
     */
    void videoUploadStatusUpdate(String videoUrl, int status, long currentSize, long totalSize);
    void showMessages(List<IMMessage> messages, boolean isLoadMore);

    void onMessageRevoked(String messageId);
}
