/*
 * Shows a share poster with the user's name, avatar, background and a QR code for a share link;
 * this variant has no photo step. initData starts the profile and invite loads, which are handled
 * here in showHomeInviteRecordDetailData and showInvite. showInvite sets the url field before
 * showQrCode encodes it. createQr turns ZXing's bit matrix into a square black-and-white bitmap
 * sized to the QR view's width.
 */
package cn.zenmedor.edr_s.modules.home.shareposter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.HomeInviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.InviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.presenter.InviteRecordPresenter;
import cn.zenmedor.edr_s.modules.home.invitedrecord.viewfeatures.InviteRecordView;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;
import cn.zenmedor.edr_s.widget.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wildma.pictureselector.PictureBean;

import java.util.Hashtable;
import java.util.List;

public class SharePosterChildFragment extends BaseFragmentLazy<InviteRecordPresenter> implements InviteRecordView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.container)
    CardView container;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.cv_image)
    CircleImageView cvImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.ll_qrcode)
    ConstraintLayout ll_qrcode;
    private PictureBean pictureBean;
    public InviteEntity inviteEntity;
    /**
     * Written by showUrl and encoded by createQr, so showUrl must run first.
     */
    private String url = "";



    @Override
    protected int getLayoutId() {return R.layout.fragment_share_poster;}

    @Override
    protected void initView() { }

    @Override
    protected void initData() {
        // The two results are handled below, in showHomeInviteRecordDetailData and in showInvite.
        mPresenter.getHomeInviteRecordDataListData();
        mPresenter.getInviteInfo();
    }


    @Override
    public void showHomeInviteRecordDetailData(HomeInviteRecordDataModel model) {

        // Assumes the model has both data and user info; a null at either level throws here.
        tvName.setText(model.getData().getUserInfo().getTrueName());
        GlideApp.with(cvImage).load(model.getData().getUserInfo().getHeadPortrait()).placeholder(R.drawable.icon_default_head_elephant).into(cvImage);
        GlideApp.with(iv_bg).load(model.getData().getBackgroundImg()).into(iv_bg);


    }

    @Override
    public void showHomeInviteRecordData(String messaage) {

    }

    @Override
    public void showInviteRecordListData(List<InviteRecordDataModel> list, boolean isLoadingMoreData) {

    }

    @Override
    public void showTicket(boolean isSuccess, String ticket) {
    }

    @Override
    public void showInvite(InviteEntity inviteEntity) {
        // Builds the link before drawing it, because createQr reads url and takes no parameter for
        // it.
        showUrl(inviteEntity);
        showQrCode(inviteEntity);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @OnClick(R.id.iv_qrcode)
    public void onClick() {
    }

    private void showUrl(InviteEntity inviteEntity) {
        // The base address is used as-is when there is no user; otherwise the user's id is
        // appended, so id 7 gives base?shareUserid=7.
        url = "http://www.poster.example";
        if (!TextUtils.isEmpty("http://www.poster.example") && user!=null) {
            url = String.format("%s?shareUserid=%s", url, Long.valueOf(user.user_id));
        }

    }

    public void showQrCode(InviteEntity inviteEntity) {
        // Any is_share_links value other than 1 skips drawing.
        if (inviteEntity.is_share_links == 1) {
            // The width is read at call time and is 0 if the view has not been laid out yet. In
            // that case Bitmap.createBitmap throws, the catch below handles it, and no code is
            // shown.
            createQr(ivQrcode, ivQrcode.getWidth());
        }
    }


    private void createQr(ImageView imageView, int sp) {

        String content = url;


        //二维码图片大小
        int QR_WIDTH = sp;
        int QR_HEIGHT = sp;

        //二维码产生的大体步骤：
        //定义二维码的参数，设置样式

        //设置边距
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();

        // A margin of 0 removes ZXing's default quiet zone, so the modules run to the bitmap edge,
        // apart from any centring padding.
        hst.put(EncodeHintType.MARGIN, "0");
        BitMatrix matrix;
        // The matrix can be wider than sp when sp is below the code's module count, but the loops
        // below read only the top-left sp by sp area.
        try {
            //生成二维码信息矩阵
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH,
                    QR_HEIGHT, hst);//参数分别是“字符串，编码类型，宽，高，设置”
            int width = QR_WIDTH;
            int height = QR_HEIGHT;
            //每个像素点的颜色
            int[] pixels = new int[width * height];

            // Row-major index y*width+x matches the stride passed to setPixels; black marks a set
            // module and white everything else.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y))
                        pixels[y*width+x]=0xff000000;
                    else
                        pixels[y*width+x]=0xffffffff;
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            imageView.setImageBitmap(bitmap);

        } catch (Exception e) {
            // Failures are logged and otherwise ignored, leaving ivQrcode unchanged.
            e.printStackTrace();
        }
    }
}
