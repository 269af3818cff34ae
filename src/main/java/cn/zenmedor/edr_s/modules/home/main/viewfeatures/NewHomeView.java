/*
 * View contract for a home screen whose data comes as one HomeDataModel, split into section lists
 * that each go to their own show method.
 */
package cn.zenmedor.edr_s.modules.home.main.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeDataModel;

import java.util.List;

public interface NewHomeView extends BaseView {

    /**
     * Each method gets one section list of HomeDataModel.DataDTO plus an isLoadMore flag, which
     * lets the view tell a paged follow-up load apart from a first load.
     */
    void showFreeAuditionData(List<HomeDataModel.DataDTO.FreeAuditionDTO> freeAudition, boolean isLoadMore);

    void showBannerData(List<HomeDataModel.DataDTO.BannerDTO> banner, boolean isLoadMore);

    void showCurriculumShowData(List<HomeDataModel.DataDTO.CurriculumShowDTO> curriculumShow, boolean isLoadMore);

    void showPrivateClubData(List<HomeDataModel.DataDTO.PrivateClubDTO> privateClub, boolean isLoadMore);

    void showGrowthChangeData(List<HomeDataModel.DataDTO.GrowthChangeDTO> growthChange, boolean isLoadMore);

    void showEverybodySayData(List<HomeDataModel.DataDTO.EverybodySayDTO> everybodySay, boolean isLoadMore);

    void showModularData(List<HomeDataModel.DataDTO.ModularDTO> modular, boolean isLoadMore);

}
