package info.cd120.im.db.dao;

import info.cd120.im.db.entity.IMImageInfo;

/**
 * description: 图片信息数据库操作接口
 *
 */
public interface ImageInfoDao {

    /**
     * 插入图片信息，冲突替换
     * @param imageInfo 图片信息
     * @return  索引id
     */
    long insert(IMImageInfo imageInfo);
}
