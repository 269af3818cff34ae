/*
 * Decodes the first path of the "images" extra and cuts the largest centred square from it for
 * display. On the complete button it writes that square as a JPEG into the cache directory and
 * returns the file's absolute path as "result_path" with RESULT_OK.
 */
package cn.zenmedor.edr_s.modules.album.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Crops the first of the "images" paths to its centre square and returns the saved JPEG's path as
 * "result_path" with RESULT_OK.
 */
public class ClipImageActivity extends BaseCompatActivity {
    Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // A missing or empty list and an unreadable file all end as a null bitmap, so one
        // toast-and-finish path covers every case.
        Bitmap source = images == null || images.isEmpty() ? null : BitmapFactory.decodeFile(images.get(0));
        if (source == null) {
            showToast("图片无法读取");
            finish();
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // The side is the shorter dimension and the offsets split the excess evenly: a 4000×3000
        // image gives side 3000, x offset 500 and y offset 0.
        bitmap = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        ((ImageView) findViewById(R.id.iv_image)).setImageBitmap(bitmap);
        findViewById(R.id.ib_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tb_complete).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
    }

    private void save() {
        // The timestamp in the name gives each save its own file in the cache directory.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            showToast("保存失败");
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("result_path", file.getAbsolutePath()));
        finish();
    }
}
