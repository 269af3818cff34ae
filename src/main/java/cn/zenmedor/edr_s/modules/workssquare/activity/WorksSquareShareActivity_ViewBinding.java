/*
 * Binds each annotated field of WorksSquareShareActivity to its view and routes clicks on the five
 * clickable views to onClick, then undoes both in unbind. Lookups are made under a root view, by
 * default the window's decor view. The clickable views are also kept in this object's own fields
 * so that unbind can detach their listeners after the activity's fields have been cleared.
 */
package cn.zenmedor.edr_s.modules.workssquare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class WorksSquareShareActivity_ViewBinding implements Unbinder {
    private WorksSquareShareActivity target;

    private View view7f0a0243;
    private View view7f0a0227;
    private View view7f0a0235;
    private View view7f0a0239;
    private View view7f0a019a;

    /**
     * Uses the decor view as the root, so the content view must already be set when this runs.
     */
    public WorksSquareShareActivity_ViewBinding(WorksSquareShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when the id is missing from the layout, so a renamed or removed
     * view fails here at bind time rather than later.
     */
    public WorksSquareShareActivity_ViewBinding(final WorksSquareShareActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        view7f0a0243 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to the
        // activity's single onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friendshare, "field 'llFriendshare' and method 'onClick'");
        target.llFriendshare = Utils.castView(view, R.id.ll_friendshare, "field 'llFriendshare'", LinearLayout.class);
        view7f0a0227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq_share, "field 'llQqShare' and method 'onClick'");
        target.llQqShare = Utils.castView(view, R.id.ll_qq_share, "field 'llQqShare'", LinearLayout.class);
        view7f0a0235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save_phone, "field 'llSavePhone' and method 'onClick'");
        target.llSavePhone = Utils.castView(view, R.id.ll_save_phone, "field 'llSavePhone'", LinearLayout.class);
        view7f0a0239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.Iv_share_img = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'Iv_share_img'", ImageView.class);
        target.Cv_image = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'Cv_image'", CardView.class);
    }

    @Override
    public void unbind() {
        WorksSquareShareActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks these bindings as released before the remaining fields are
        // nulled.
        this.target = null;

        // Nulling the activity's view fields stops it from holding references to views after
        // unbinding.
        target.tvTitle = null;
        target.tvAuthor = null;
        target.ivScanCode = null;
        target.tvIntroduce = null;
        target.llWechat = null;
        target.llFriendshare = null;
        target.llQqShare = null;
        target.llSavePhone = null;
        target.ivBack = null;
        target.Iv_share_img = null;
        target.Cv_image = null;

        // Listeners are detached through the stored views because the activity's fields were
        // nulled just above.
        view7f0a0243.setOnClickListener(null);
        view7f0a0243 = null;
        view7f0a0227.setOnClickListener(null);
        view7f0a0227 = null;
        view7f0a0235.setOnClickListener(null);
        view7f0a0235 = null;
        view7f0a0239.setOnClickListener(null);
        view7f0a0239 = null;
        view7f0a019a.setOnClickListener(null);
        view7f0a019a = null;
    }
}
