/*
 * Holds the WaterDto rows that supply the text shown on the video watermark. It offers the generic
 * IBaseDB operations plus deleteAll, so a caller can clear the table and then insertAll a fresh
 * set. setDaoSession must run on the singleton first.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.WaterDto;

import java.util.Collection;
import java.util.List;

/**
 * des: 获取水印上的提示
 */

public class WaterDao implements IBaseDB<WaterDto>{
    private DaoSession daoSession;
    private static WaterDao instance = null;

    public static WaterDao getInstance() {
        if (instance == null) {
            instance = new WaterDao();
        }
        return instance;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(WaterDto object) {
        daoSession.insertOrReplace(object);
    }

    @Override
    public void insertAll(Collection<WaterDto> collection) {
        daoSession.getWaterDtoDao().insertOrReplaceInTx(collection);
    }

    @Override
    public void delete(WaterDto object) {
        daoSession.delete(object);
    }

    public void deleteAll(){
        // Removes every row in the WaterDto table in one call.
        daoSession.getWaterDtoDao().deleteAll();
    }

    @Override
    public void update(WaterDto object) {
        daoSession.update(object);
    }

    @Override
    public List<WaterDto> findAll() {
        return daoSession.loadAll(WaterDto.class);
    }

}
