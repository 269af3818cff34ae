/*
 * Computes a view height that keeps an original aspect ratio for a new width. Each method has its
 * own fallback when a dimension is zero: the view becomes square (height equals the new width), or
 * the height is fixed at 300.
 */
package cn.zenmedor.edr_s.utils;

public class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static int getViewHeightByWidth(int widthNew, String strWidthOrigin,String strHeightOrigin) {
        //按比例缩放缩放的图像
        int widthOrigin = 0;
        int heightOrigin = 0;
        // Text that cannot be parsed, or null, leaves the value at 0, which then takes the square
        // fallback below.
        try {
            widthOrigin = Integer.parseInt(strWidthOrigin);
        }catch (Exception e){}
        try {
            heightOrigin = Integer.parseInt(strHeightOrigin);
        }catch (Exception e){}

        if(heightOrigin==0 || widthOrigin==0){
            return widthNew;
        }
        return (int) (heightOrigin * ((float) widthNew / widthOrigin));
    }

    public static int getImageViewHeightByWidth(int widthNew, int widthOrigin, int heightOrigin) {
        //按比例缩放缩放的图像
        if(widthNew==0 || widthOrigin==0 || heightOrigin==0){
            // Any zero input, including widthNew, gives a fixed height of 300 rather than a
            // square.
            return 300;
        }
        return (int) (heightOrigin * ((float) widthNew / widthOrigin));
    }

    public static int getViewHeightByWidth(int widthNew, int widthOrigin, int heightOrigin) {
        //按比例缩放缩放的图像
        if (heightOrigin == 0 || widthOrigin == 0) {
            return widthNew;
        }
        // For example, widthNew 540 with an original size of 1080x720 gives 720*0.5=360.
        return (int) (heightOrigin * ((float) widthNew / widthOrigin));
    }

}
