/*
 * Builds image URLs. It can make a resource URI or a file URI, or append an x-oss-process query or
 * an @-suffix that sizes the image or takes a video snapshot. It also computes a scaled height
 * from an original size.
 */
package cn.zenmedor.edr_s.utils;

import cn.zenmedor.edr_s.app.App;

import java.io.File;

public class ImageUrlUtils {

    public static String getImageUrlWithRes(int resId) {
        return "android.resource://" + App.getInstance().getPackageName() + File.separator + resId;
    }

    public static String getImageUrlWithFile(String path){
        return "file://" + path;
    }

    public static String getImageUrlWithWidth(String imageUrl,int width){
        // The query is added with "?", so `imageUrl` is expected to have no query string of its
        // own.
        String url = String.format("%s"+"?x-oss-process=image/resize,w_%s",imageUrl,width);
        LogUtil.i("imageUrl", "url:" + url);
        return url;
    }

    public static String getImageUrlWithHeight(String imageUrl,int height){
        String url = String.format("%s"+"?x-oss-process=image/resize,h_%s",imageUrl,height);
        LogUtil.i("imageUrl", "url:" + url);
        return url;
    }

    public static String getPolicyImageUrlWithWidth(String url, int width) {
        return getFuzzyImageUrlWithWidth(url, width);
    }

    private static String getFuzzyImageUrlWithWidth(String url, int width) {
        // The result is `url`, then "@", the width, and "w_15Q", with no separator between the
        // width and "w_15Q".
        String newUrl = String.format("%s@%sw_15Q",url,width);
        LogUtil.i("imageUrl", "url:" + newUrl);
        return newUrl;
    }

    //oss视频封面截图地址
    public static String getVideoCoverUrlWithWidth(String url, int width){
        // The snapshot is taken at time 0 in fast mode, scaled to the given width, and returned as
        // JPEG.
        String newUrl = String.format("%s?x-oss-process=video/snapshot,t_0,m_fast,w_%s,f_jpg",url,width);
        LogUtil.i("imageUrl", "url:" + newUrl);
        return newUrl;
    }

    public static int getImageHeightByWidth(int widthNew, int widthOrigin,int heightOrigin){
        //按比例缩放缩放的图像
        if(0 == heightOrigin){
            return (int)(widthOrigin*1.5f);
        }else {
            // Scales the height in proportion to the width. For example, 1080 wide from 2000x1500
            // gives 1500*0.54=810. A zero widthOrigin produces a float infinity, which the int
            // cast turns into Integer.MAX_VALUE.
            return (int) (heightOrigin * ((float) widthNew / widthOrigin));
        }
    }
}
