/*
 * Shows a dialog-styled activity with two choices: one closes it, and the other closes it and
 * opens BabyMessageEditActivity. Touches outside the window do not dismiss it, so the user has to
 * pick one.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.zenmedor.edr_s.R;

//设置弹框
public class BabyRemindDialogActivity extends Activity implements View.OnClickListener {
    LinearLayout ll_exit, ll_babyedit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_baby_remind);
        //点击空白处不能取消设置弹框
        setFinishOnTouchOutside(false);

        ll_exit = (LinearLayout) findViewById(R.id.ll_exit);
        ll_babyedit = (LinearLayout) findViewById(R.id.ll_babyedit);

        ll_exit.setOnClickListener(this);
        ll_babyedit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only ll_exit and ll_babyedit get this listener in
        // onCreate.
        switch (v.getId()) {
            case R.id.ll_babyedit:
                // finish only schedules the close, so the startActivity below still runs. Pressing
                // back on the edit screen then does not return to this dialog.
                finish();
                Intent intent = new Intent();
                intent.setClass(this, BabyMessageEditActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_exit:
                finish();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
