/*
 * View callback that receives a list of works entities along with a flag the caller sets for
 * appending.
 */
package cn.zenmedor.edr_s.modules.personal.works.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.works.entity.MyWorksEntity;

import java.util.List;

public interface MyWorksView extends BaseView {
    void showMyworks(List<MyWorksEntity> listMyWorks, boolean append);
}
