/*
 * Contract for an image the pager shows: its URL, its width and height, and two boolean flags.
 */
package cn.zenmedor.edr_s.modules.picture.entity;

/**
 * 图片的接口类
 */
public interface EntityImage {
    /**
     * 获取图片的路径
     */
    String getImageUrl();

    /**
     * 获取图片的宽度
     */
    int getImageWidth();

    /**
     * 获取图片的高度
     */
    int getImageHeight();

    boolean ossCrop();

    boolean policyImage();
}
