/*
 * Binds each ModularDTO to one row of the item_modular layout, loading its icon image from a URL
 * with Glide and showing its name as text.
 */
package cn.zenmedor.edr_s.modules.home.main.newhome;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppQuickAdapter;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeDataModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ModularListAdapter extends BaseAppQuickAdapter<HomeDataModel.DataDTO.ModularDTO, BaseViewHolder> {

    public ModularListAdapter(List<HomeDataModel.DataDTO.ModularDTO> data) {
        super(R.layout.item_modular, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataModel.DataDTO.ModularDTO dto) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        AppCompatTextView tvName = holder.getView(R.id.tv_name);

        // Glide ties the request to ivIcon, so when a recycled row is rebound, the earlier pending
        // load for that view is replaced by this one.
        GlideApp.with(ivIcon).load(dto.getIconUrl()).into(ivIcon);
        tvName.setText(dto.getIconName());
    }
}
