/*
 * Fills one invite-record row: it masks the invitee's phone and name, converts the invite time
 * from seconds, prefixes the star count with a plus sign, sets a fixed status label and loads the
 * avatar with Glide.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.adapter;

import android.widget.ImageView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.InviteRecordDataModel;
import cn.zenmedor.edr_s.utils.DateUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InviteRecordAdapter extends BaseAppQuickAdapter<InviteRecordDataModel, BaseViewHolder> {

    public InviteRecordAdapter(List<InviteRecordDataModel> data) {
        super(R.layout.item_invited_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordDataModel dataModel) {

        if (dataModel.coverPhone != null) {
            StringBuilder phoneBuilder = new StringBuilder(dataModel.coverPhone);
            // Indexes 3 to 6 become four asterisks, and the end index is clamped to the length, so
            // 13812345678 shows as (138****5678); a phone shorter than three characters throws
            // StringIndexOutOfBoundsException.
            helper.setText(R.id.tv_phone, "(" + phoneBuilder.replace(3, 7, "****").toString() + ")");
        }
        if (dataModel.coverTrueName != null) {
            if (dataModel.coverTrueName.length() == 1) {
                helper.setText(R.id.tv_name, dataModel.coverTrueName);
            }
            if (dataModel.coverTrueName.length() > 1) {
                StringBuilder nameBuilder = new StringBuilder(dataModel.coverTrueName);
                // Everything from index 1 up to index 5 is replaced, so a two-character name
                // becomes its first character plus four asterisks; an empty name matches neither
                // branch and sets nothing.
                String firsyName = nameBuilder.replace(1, 5, "****").toString();
                helper.setText(R.id.tv_name, firsyName);
            }
        }


        // inviteTime holds whole seconds, so "60" becomes 60000 ms; a null or non-numeric value
        // throws NumberFormatException.
        helper.setText(R.id.tv_time, DateUtil.formatDateNoTime(Long.valueOf(dataModel.inviteTime) * 1000L));
        helper.setText(R.id.tv_star_num, "+" + dataModel.starsNum);
        helper.setText(R.id.tv_invite_status, "已邀请");
        ImageView image = helper.getView(R.id.iv_image);
        GlideApp.with(image).load(dataModel.coverHeadPortrait).into(image);
    }


}
