/*
 * Marker interface that adds nothing to MultiItemEntity, so that home items share one common type.
 */
package cn.zenmedor.edr_s.modules.home.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface IStudentHome extends MultiItemEntity {

}
