/*
 * Back-tips dialog whose only change is a width of 40% of the screen width, e.g. 1920 px gives 768
 * px.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.widget;

import android.content.Context;

import cn.zenmedor.edr_s.modules.course.classroom.widget.BackTipsDialog;

public class BackTipsDialogV2 extends BackTipsDialog {
    public BackTipsDialogV2(Context context) {
        super(context);
    }

    @Override
    protected int initWidth() {
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.4f);
    }
}
