/*
 * initData asks the presenter for the invite info, and showInvite stores the answer, loads its
 * poster image and draws the QR code into iv_qrcode. Each share button renders the poster
 * container into a bitmap, as it appears on screen. It sends that bitmap through the app's WeChat
 * API for the chosen scene. It then asks the presenter to add a share record with a type and the
 * invite title.
 */
package cn.zenmedor.edr_s.modules.home.main.share.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;
import cn.zenmedor.edr_s.modules.home.main.share.presenter.InviteCourtesyPresenter;
import cn.zenmedor.edr_s.modules.home.main.share.viewfeatures.InviteCourtesyView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Older invite poster: the server's poster image with a QR code of its share link, shared to a
 * WeChat chat or the timeline; each share is recorded on the server.
 */
public class InviteCourtesyActivity extends BaseCompatActivity<InviteCourtesyPresenter> implements InviteCourtesyView {

    InviteEntity inviteEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_courtesy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("邀请有礼");
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // Share type 1 goes with the chat scene and 2 with the timeline scene.
        findViewById(R.id.ll_wechat).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession, 1));
        findViewById(R.id.ll_friendshare).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline, 2));
    }

    @Override
    protected void initData() {
        mPresenter.getInviteInfo();
    }

    @Override
    public void showInvite(InviteEntity entity) {
        inviteEntity = entity;
        ImageView ivPoster = findViewById(R.id.iv_poster);
        GlideApp.with(ivPoster).load(entity.img).into(ivPoster);
        // The QR is drawn only when is_share_links is 1 and share_links is non-null; otherwise
        // iv_qrcode keeps what it had.
        if (entity.is_share_links == 1 && entity.share_links != null) {
            // Width is clamped to at least 100 pixels: a width of 60 gives 100, and 300 stays 300.
            int size = Math.max(entity.getQr_code_width(), 100);
            try {
                BitMatrix matrix = new QRCodeWriter().encode(entity.share_links, BarcodeFormat.QR_CODE, size, size);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        // Dark modules become opaque black and light ones opaque white.
                        bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
                    }
                }
                ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(bitmap);
            } catch (Exception e) {
                // A failed encode leaves the QR view unchanged.
                e.printStackTrace();
            }
        }
    }

    private void share(int scene, int shareType) {
        // Clicks before showInvite has run do nothing.
        if (inviteEntity == null) return;
        View poster = findViewById(R.id.fl_poster);
        // Bitmap.createBitmap rejects zero sizes, so a poster not yet laid out is captured as 1 by
        // 1 instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(poster.getWidth(), 1), Math.max(poster.getHeight(), 1), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bitmap));
        IWXAPI wxApi = App.getInstance().getWXApi();
        if (wxApi != null) {
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = new WXImageObject(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp keeps each request's transaction string distinct.
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            wxApi.sendReq(req);
        }
        // Runs whether or not a WeChat API was available.
        mPresenter.addShareRecord(shareType, inviteEntity.title);
    }
}
