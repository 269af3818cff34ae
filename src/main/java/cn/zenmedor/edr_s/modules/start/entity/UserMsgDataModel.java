package cn.zenmedor.edr_s.modules.start.entity;

/**
 * Element type of an unused list in BabyMessageEditActivity.
 */
public class UserMsgDataModel {
}
