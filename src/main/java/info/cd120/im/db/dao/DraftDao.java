package info.cd120.im.db.dao;

import info.cd120.im.db.entity.IMDraft;

/**
 * description: 消息草稿数据库操作接口
 *
 */
public interface DraftDao {

    /**
     * 插入消息草稿，冲突替换
     * @param draft 消息草稿
     */
    void insert(IMDraft draft);

    /**
     * 根据业务id查找消息草稿
     * @param bizId 业务id
     * @return  消息草稿
     */
    String findDraft(String bizId);
}
