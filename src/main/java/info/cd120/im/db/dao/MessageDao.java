package info.cd120.im.db.dao;

import info.cd120.im.db.entity.IMMessage;

import java.util.List;

/**
 * description: 消息数据库操作接口
 *
 */
public interface MessageDao {

    /**
     * 插入消息，冲突忽略
     * @param message   消息
     * @return  消息索引
     */
    long insert(IMMessage message);


    /**
     * 根据消息id查询消息列表
     * @param ids   消息id列表
     * @return  消息列表
     */
    List<IMMessage> findByIds(List<String> ids);

    /**
     * 根据消息id分页查询消息列表
     * @param ids   消息id列表
     * @param fetchSize 查询个数
     * @return  消息列表
     */
    List<IMMessage> findByIdsLimited(List<String> ids, int fetchSize);

    /**
     * 在某个时间点后分页查询消息列表
     * @param ids   消息id列表
     * @param fetchSize 查询个数
     * @param time  时间点
     * @return  消息列表
     */
    List<IMMessage> findByIdsAfter(List<String> ids, int fetchSize, long time);

    /**
     * 查询登录用户的所有消息id列表
     * @param loginUser 用户编号
     * @return  消息id列表
     */
    List<String> findIdsByLoginUser(String loginUser);

    /**
     * 更新消息
     * @param t 消息
     */
    void update(IMMessage... t);

    /**
     * 标记这些业务的全部消息为已读
     * @param businessIds 业务id列表
     */
    void markReadByBusinessIds(List<String> businessIds);

    /**
     * 标记登录用户的全部消息为已读
     * @param loginUser 用户编号
     */
    void markAllRead(String loginUser);

    /**
     * 统计某个消息id的消息个数
     * @param id 消息id
     * @return 消息个数，0 表示不存在
     */
    int countById(String id);

    /**
     * 统计业务全部消息个数
     * @param businessId 业务id
     * @return  消息个数
     */
    int countByBusinessId(String businessId);

    /**
     * 统计业务关联部分消息个数
     * @param businessId    业务id
     * @param businessCode  业务代码
     * @return  消息个数
     */
    int countByBusinessIdAndCode(String businessId, String businessCode);
}
