/*
 * Describes, in serializable form, a video that one user sends another to play, including its play
 * state and position. Copies of it can be made with clone.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.entity;

import java.io.Serializable;

public class SelectStuduentToPlayVideoBean implements Serializable ,Cloneable{

    /**
     * videoType is left out of this text.
     */
    @Override
    public String toString() {
        return "SelectStuduentToPlayVideoBean{" +
                "sendUserId=" + sendUserId +
                ", sendToUserId=" + sendToUserId +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoName='" + videoName + '\'' +
                ", playState=" + playState +
                ", playTime=" + playTime +
                '}';
    }

    public int sendUserId; //发送人
    public int sendToUserId;//接收者
    public String videoUrl;
    public int videoType;
    public String videoName;

    /**
     * 播放状态
     */
    public int playState;
    /**
     * 当前播放视频的时长
     */
    public long playTime;

    @Override
    public SelectStuduentToPlayVideoBean clone() {
        try {
            return (SelectStuduentToPlayVideoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // This branch is unreachable because the class implements Cloneable.
            throw new AssertionError();
        }
    }
}
