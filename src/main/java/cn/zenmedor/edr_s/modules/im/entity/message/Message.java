/*
 * Holds the JSON payload of a custom IM message, filled in by MessageBuilder. It exposes url and
 * the integer image size through EntityImage; ossCrop and policyImage return fixed values.
 */
package cn.zenmedor.edr_s.modules.im.entity.message;

import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import java.io.Serializable;

public class Message implements Serializable, EntityImage {
    /**
     * 消息类型
     * 类型，1文本，2语音，3图片，4表情，5视频
     */
    public int type;
    /**
     * 文本内容
     */
    public String text;
    public String url;
    public int imageWidth;
    public int imageHeight;

    @Override
    public String getImageUrl() {
        return url;
    }

    @Override
    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    public boolean ossCrop() {
        return true;
    }

    @Override
    public boolean policyImage() {
        return false;
    }
}
