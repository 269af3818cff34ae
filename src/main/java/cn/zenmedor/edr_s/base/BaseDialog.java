/*
 * Dialog base whose constructor does all the setup: it inflates the subclass layout, binds views
 * with ButterKnife, then places and sizes the window through the initGravity,
 * initWindowAnimations, initWidth and initHeight hooks. Because these hooks run inside the base
 * constructor, subclass fields are not yet initialized when they are called. Views that use the
 * dialog as their click listener forward clicks to an optional OnDialogViewClickListener.
 */
package cn.zenmedor.edr_s.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * dialog 父类
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    public float widthPercent = 0.75f;
    //view点击接口
    protected OnDialogViewClickListener viewClickListener;
    //绑定ButterKnife
    protected Unbinder unbinder;

    public BaseDialog(Context context) {
        this(context, 0.75f);
    }


    public BaseDialog(Context context, float widthPercent) {
        super(context);
        // Assigned before the hooks run, so an initWidth override can read it.
        this.widthPercent = widthPercent;
        View root = View.inflate(context, initLayoutId(), null);
        setContentView(root);
        unbinder = ButterKnife.bind(this, root);
        Window window = this.getWindow();
        if (null != window) {
            window.setGravity(initGravity());
            // A transparent window background lets the layout's own shape and corners show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Zero or less means no animation; the hook is called twice here, so it should return
            // the same value each time.
            if (initWindowAnimations() > 0) {
                window.setWindowAnimations(initWindowAnimations());
            }
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = initWidth();
            layoutParams.height = initHeight();
            // Written back after changing width and height so the window takes the new size.
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 重力
     *
     * @return
     */
    protected abstract int initGravity();


    /**
     * 1,弹窗宽度默认LayoutParams.MATCH_PARENT
     * 2,重写initWidth()
     *
     * @return
     */
    protected int initWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 1,弹窗高度默认LayoutParams.WRAP_CONTENT
     * 1,重写initHeight()
     *
     * @return
     */
    protected int initHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 弹窗动画
     */
    protected abstract int initWindowAnimations();

    /**
     * 布局
     *
     * @return
     */
    protected abstract int initLayoutId();


    public void setOnDialogViewClickListener(OnDialogViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }


    @Override
    public void onClick(View view) {
        if (this.viewClickListener != null) {
            this.viewClickListener.onDialogViewClick(view);
        }
    }

    public interface OnDialogViewClickListener {
        public void onDialogViewClick(View v);
    }

    /**
     * Callers release the bound views through this when finished with the dialog.
     */
    public void unbind() {
        if (unbinder != null)
            unbinder.unbind();
    }

}
