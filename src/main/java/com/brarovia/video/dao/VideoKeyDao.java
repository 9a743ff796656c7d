/*
 * Stores VideoKeyDto records keyed by a video key string, each holding a list of QADto entries,
 * and returns that list sorted for one video. The singleton needs setDaoSession before use. The
 * generic IBaseDB methods write and read whole records, and findByVideoKey does the lookup.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoKeyDto;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class VideoKeyDao implements IBaseDB<VideoKeyDto> {
    private DaoSession daoSession;
    private static VideoKeyDao instance = null;

    public static VideoKeyDao getInstance() {
        if (instance == null) {
            instance = new VideoKeyDao();
        }
        return instance;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(VideoKeyDto object) {
        daoSession.insertOrReplace(object);
    }

    @Override
    public void insertAll(Collection<VideoKeyDto> collection) {
        daoSession.getVideoKeyDtoDao().insertOrReplaceInTx(collection);
    }

    @Override
    public void delete(VideoKeyDto object) {
        daoSession.delete(object);
    }

    @Override
    public void update(VideoKeyDto object) {
        daoSession.update(object);
    }

    @Override
    public List<VideoKeyDto> findAll() {
        return daoSession.getVideoKeyDtoDao().loadAll();
    }

    /**
     * 根据课程视屏获取相应的关键字
     *
     * @param videokey
     * @return 关键字名字
     */
    public List<QADto> findByVideoKey(String videokey) {
        // This is a primary-key lookup; a key with no stored record makes the method return null
        // rather than an empty list.
        VideoKeyDto videoKeyDto = daoSession.getVideoKeyDtoDao().load(videokey);

        if (videoKeyDto != null) {
            List<QADto> qaDtos = videoKeyDto.getQA();

            // Sorts the list in place using the ordering defined by QADto's own compareTo.
            Collections.sort(qaDtos);

            return qaDtos;
        }
        return null;
    }

}
