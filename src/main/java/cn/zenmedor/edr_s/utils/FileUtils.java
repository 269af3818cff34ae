/*
 * Bitmap and file helpers. There are three ways to write a bitmap to disk: into an app-specific
 * "cover_temp" directory, into a "qrcode" directory at the external storage root, or into that
 * same "qrcode" directory followed by a media-scan broadcast. Other helpers turn a bitmap into PNG
 * bytes, replace the StrictMode VM policy, force a view to a given size, delete a directory tree,
 * and check a file's size against a fixed byte limit.
 */
package cn.zenmedor.edr_s.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import cn.zenmedor.edr_s.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtils {
    /**
     * 将Bitmap保存成File
     */
    public static String saveBitmapFile(Bitmap bitmap,String fileName){
        //第一步：
        String filePath = "";
        // When external storage is mounted, the file goes to the app's external Documents
        // directory; otherwise it goes to internal storage. Both locations use the "cover_temp"
        // subdirectory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalFilesDir = App.getContext()
                    .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (externalFilesDir != null) {
                filePath = externalFilesDir.getAbsolutePath() + "/cover_temp";
            }
        } else {
            filePath = App.getContext().getFilesDir().getAbsolutePath() + "/cover_temp";
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            File file = new File(filePath, fileName);
            // Any existing file with that name is deleted first, so the new PNG replaces it rather
            // than being added to it.
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output. The
                // method returns the absolute path, or null if the directory could not be resolved
                // or an IOException occurred.
                bitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File saveFile(Bitmap bm, String fileName) {
        //第一步：
        String filePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // When storage is mounted, the file is written to a "qrcode" folder at the root of
            // shared external storage rather than an app-specific folder. The return value is the
            // File itself.
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qrcode";
        } else {
            filePath = App.getContext().getFilesDir().getAbsolutePath() + "/cover_temp";
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            File myCaptureFile = new File(filePath, fileName);
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
            }
            myCaptureFile.getParentFile().mkdirs();
            myCaptureFile.createNewFile();

            FileOutputStream bos = new FileOutputStream(myCaptureFile);
            try {
                bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }

            return myCaptureFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 功能    ： 将bitmap转化成byte文件
     */
    public static byte[] bmpToByteArray( Bitmap bitmap, boolean needRecycle )
    {
        byte[] result = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The bitmap must be compressed before it is recycled, because a recycled bitmap can no
        // longer be drawn or compressed.
        bitmap.compress( Bitmap.CompressFormat.PNG, 100, output );
        if ( needRecycle )
        {
            bitmap.recycle();
        }
        result = output.toByteArray();
        try
        {
            output.close();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 重置 StrictMode 的 VmPolicy
     */
    public static void resetVmPolicy()
    {
        // Only on SDK levels above 21, this installs a VmPolicy built from a fresh builder, which
        // replaces the process's current VM policy.
        if ( Build.VERSION.SDK_INT > 21 )
        {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy( builder.build() );
            builder.detectFileUriExposure();
        }
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp,String fileName ) {
        // 首先保存图片
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qrcode";
        File appDir = new File( path );
        if ( !appDir.exists() )
        {
            // mkdir creates only the last path level; if the parent is missing, the directory is
            // not created and the FileOutputStream below throws, giving false.
            appDir.mkdir();
        }

        File file = new File( appDir, fileName );
        try
        {
            FileOutputStream fos = new FileOutputStream( file );
            boolean ret;
            try
            {
                // The image is saved as JPEG at quality 80. `ret` records whether compression
                // succeeded.
                ret = bmp.compress( Bitmap.CompressFormat.JPEG, 80, fos );
                fos.flush();
            }
            finally
            {
                fos.close();
            }

            Uri uri = Uri.fromFile( file );
            // 通知图库更新
            Intent intent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri );
            // The scan broadcast is sent whenever the write completes without an exception, even
            // when compress returned false; the method's result still reflects `ret`.
            context.sendBroadcast( intent );
            if ( ret == true )
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch ( IOException e )
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The view is first laid out at the requested size. It is then measured with an exact width
     * and a height of at most `height`, and laid out again at its measured size, so its final
     * height can be smaller than requested.
     */
    public static void layoutView(View v, int width, int height) {

        v.layout(0, 0, width, height);

        // validate view widthspec and heightspec
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY);

        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                height, View.MeasureSpec.AT_MOST);

        // estimate the size of the view
        v.measure(widthMeasureSpec, heightMeasureSpec);

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 递归删除文件夹
     * @param dir 将要删除的文件目录
     */
    public static boolean deleteDir(File dir)
    {
        // A missing path returns false, so a directory that was already deleted counts as a
        // failure.
        if ( !dir.exists())
        {
            return false;
        }
        if ( dir.isDirectory())
        {
            String[] children = dir.list();
            // If the directory cannot be listed, it falls back to a single delete, which succeeds
            // only if the directory is empty.
            if ( children == null )
            {
                try
                {
                    return dir.delete();
                }
                catch ( Exception e )
                {
                    return false;
                }
            }

            int len = children.length;
            for ( int i=0; i < len; i++)
            {
                // Deletion is depth-first and stops at the first child that fails, so part of the
                // tree may already be gone when false is returned.
                boolean isSuc = deleteDir( new File( dir, children[i]));
                if ( !isSuc)
                {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static boolean isLargeImage(String path){
        try {
            // The size is read with java.nio.file, which is only used on API 26 and above; on
            // older versions, and when the size cannot be read, the method returns false.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                long size = Files.size(Paths.get(path));
                if(size>20761804L){
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
