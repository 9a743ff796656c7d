/*
 * Builds and holds one data access object for each of fifteen entity types over a single database,
 * all tied to this session. The constructor clones each type's DaoConfig from the shared map and
 * sets up that copy's identity scope. It then builds the DAO from that config and registers the
 * DAO under its entity class so the base session can route generic calls. The configs are the
 * state shared between the DAOs and clear(), which empties every identity scope at once; the
 * getters hand out the DAOs built once in the constructor.
 */
package com.brarovia.newyunketang.local.table;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfoDao;
import com.brarovia.video.Config;
import com.brarovia.video.ConfigDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.DownloadDtoDao;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalLessonDtoDao;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import com.brarovia.video.dto.VideoKeyDto;
import com.brarovia.video.dto.VideoKeyDtoDao;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.dto.ViewLessonDtoDao;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.dto.WaterDtoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration; each one holds the identity scope that
     * clear() empties.
     */
    private final DaoConfig aboutSchoolInfoDaoConfig;
    private final DaoConfig highCustomInfoDaoConfig;
    private final DaoConfig searchHistoryInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig vIPDetailInfoDaoConfig;
    private final DaoConfig videoInfoDaoConfig;
    private final DaoConfig baseLessonInfoDaoConfig;
    private final DaoConfig configDaoConfig;
    private final DaoConfig downloadDtoDaoConfig;
    private final DaoConfig localLessonDtoDaoConfig;
    private final DaoConfig localVideoDtoDaoConfig;
    private final DaoConfig onlineVideoPlayStateDtoDaoConfig;
    private final DaoConfig videoKeyDtoDaoConfig;
    private final DaoConfig viewLessonDtoDaoConfig;
    private final DaoConfig waterDtoDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and never replaced because the
     * fields are final; each works through its matching config above.
     */
    private final AboutSchoolInfoDao aboutSchoolInfoDao;
    private final HighCustomInfoDao highCustomInfoDao;
    private final SearchHistoryInfoDao searchHistoryInfoDao;
    private final UserInfoDao userInfoDao;
    private final VIPDetailInfoDao vIPDetailInfoDao;
    private final VideoInfoDao videoInfoDao;
    private final BaseLessonInfoDao baseLessonInfoDao;
    private final ConfigDao configDao;
    private final DownloadDtoDao downloadDtoDao;
    private final LocalLessonDtoDao localLessonDtoDao;
    private final LocalVideoDtoDao localVideoDtoDao;
    private final OnlineVideoPlayStateDtoDao onlineVideoPlayStateDtoDao;
    private final VideoKeyDtoDao videoKeyDtoDao;
    private final ViewLessonDtoDao viewLessonDtoDao;
    private final WaterDtoDao waterDtoDao;

    /**
     * The map must hold an entry for every DAO class used below. A missing entry makes get return
     * null, the following clone throws NullPointerException, and the session is never built. The
     * type argument picks the caching mode, applied to all fifteen configs alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
                              daoConfigMap) {
        // Hands the database to AbstractDaoSession, which uses it for session-wide work such as
        // running transactions.
        super(db);

        // Cloning gives this session its own config object, so initIdentityScope below creates a
        // cache that belongs to this session alone rather than to every session made from the same
        // map.
        aboutSchoolInfoDaoConfig = daoConfigMap.get(AboutSchoolInfoDao.class).clone();
        aboutSchoolInfoDaoConfig.initIdentityScope(type);

        highCustomInfoDaoConfig = daoConfigMap.get(HighCustomInfoDao.class).clone();
        highCustomInfoDaoConfig.initIdentityScope(type);

        searchHistoryInfoDaoConfig = daoConfigMap.get(SearchHistoryInfoDao.class).clone();
        searchHistoryInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        vIPDetailInfoDaoConfig = daoConfigMap.get(VIPDetailInfoDao.class).clone();
        vIPDetailInfoDaoConfig.initIdentityScope(type);

        videoInfoDaoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
        videoInfoDaoConfig.initIdentityScope(type);

        // BaseLessonInfo and the types from the video packages go through the same clone-then-init
        // steps as this package's own types; only their imports differ.
        baseLessonInfoDaoConfig = daoConfigMap.get(BaseLessonInfoDao.class).clone();
        baseLessonInfoDaoConfig.initIdentityScope(type);

        configDaoConfig = daoConfigMap.get(ConfigDao.class).clone();
        configDaoConfig.initIdentityScope(type);

        downloadDtoDaoConfig = daoConfigMap.get(DownloadDtoDao.class).clone();
        downloadDtoDaoConfig.initIdentityScope(type);

        localLessonDtoDaoConfig = daoConfigMap.get(LocalLessonDtoDao.class).clone();
        localLessonDtoDaoConfig.initIdentityScope(type);

        localVideoDtoDaoConfig = daoConfigMap.get(LocalVideoDtoDao.class).clone();
        localVideoDtoDaoConfig.initIdentityScope(type);

        onlineVideoPlayStateDtoDaoConfig = daoConfigMap.get(OnlineVideoPlayStateDtoDao.class).clone();
        onlineVideoPlayStateDtoDaoConfig.initIdentityScope(type);

        videoKeyDtoDaoConfig = daoConfigMap.get(VideoKeyDtoDao.class).clone();
        videoKeyDtoDaoConfig.initIdentityScope(type);

        viewLessonDtoDaoConfig = daoConfigMap.get(ViewLessonDtoDao.class).clone();
        viewLessonDtoDaoConfig.initIdentityScope(type);

        waterDtoDaoConfig = daoConfigMap.get(WaterDtoDao.class).clone();
        waterDtoDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are prepared, because each constructor takes its
        // config with the identity scope already set; passing this links each DAO back to the
        // session.
        aboutSchoolInfoDao = new AboutSchoolInfoDao(aboutSchoolInfoDaoConfig, this);
        highCustomInfoDao = new HighCustomInfoDao(highCustomInfoDaoConfig, this);
        searchHistoryInfoDao = new SearchHistoryInfoDao(searchHistoryInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        vIPDetailInfoDao = new VIPDetailInfoDao(vIPDetailInfoDaoConfig, this);
        videoInfoDao = new VideoInfoDao(videoInfoDaoConfig, this);
        baseLessonInfoDao = new BaseLessonInfoDao(baseLessonInfoDaoConfig, this);
        configDao = new ConfigDao(configDaoConfig, this);
        downloadDtoDao = new DownloadDtoDao(downloadDtoDaoConfig, this);
        localLessonDtoDao = new LocalLessonDtoDao(localLessonDtoDaoConfig, this);
        localVideoDtoDao = new LocalVideoDtoDao(localVideoDtoDaoConfig, this);
        onlineVideoPlayStateDtoDao = new OnlineVideoPlayStateDtoDao(onlineVideoPlayStateDtoDaoConfig, this);
        videoKeyDtoDao = new VideoKeyDtoDao(videoKeyDtoDaoConfig, this);
        viewLessonDtoDao = new ViewLessonDtoDao(viewLessonDtoDaoConfig, this);
        waterDtoDao = new WaterDtoDao(waterDtoDaoConfig, this);

        // Registering maps each entity class to its DAO so that AbstractDaoSession's generic
        // methods, such as insert(entity) or load(Class, key), can pick the right DAO from the
        // object's class. An entity class left out here could not be handled through those
        // methods.
        registerDao(AboutSchoolInfo.class, aboutSchoolInfoDao);
        registerDao(HighCustomInfo.class, highCustomInfoDao);
        registerDao(SearchHistoryInfo.class, searchHistoryInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(VIPDetailInfo.class, vIPDetailInfoDao);
        registerDao(VideoInfo.class, videoInfoDao);
        registerDao(BaseLessonInfo.class, baseLessonInfoDao);
        registerDao(Config.class, configDao);
        registerDao(DownloadDto.class, downloadDtoDao);
        registerDao(LocalLessonDto.class, localLessonDtoDao);
        registerDao(LocalVideoDto.class, localVideoDtoDao);
        registerDao(OnlineVideoPlayStateDto.class, onlineVideoPlayStateDtoDao);
        registerDao(VideoKeyDto.class, videoKeyDtoDao);
        registerDao(ViewLessonDto.class, viewLessonDtoDao);
        registerDao(WaterDto.class, waterDtoDao);
    }
    
    /**
     * Empties the identity scope of every config, so entity objects cached so far are dropped and
     * later loads build new objects from the database; rows in the database are not touched. Every
     * config field must be named here, or that type keeps its cache.
     */
    public void clear() {
        aboutSchoolInfoDaoConfig.clearIdentityScope();
        highCustomInfoDaoConfig.clearIdentityScope();
        searchHistoryInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        vIPDetailInfoDaoConfig.clearIdentityScope();
        videoInfoDaoConfig.clearIdentityScope();
        baseLessonInfoDaoConfig.clearIdentityScope();
        configDaoConfig.clearIdentityScope();
        downloadDtoDaoConfig.clearIdentityScope();
        localLessonDtoDaoConfig.clearIdentityScope();
        localVideoDtoDaoConfig.clearIdentityScope();
        onlineVideoPlayStateDtoDaoConfig.clearIdentityScope();
        videoKeyDtoDaoConfig.clearIdentityScope();
        viewLessonDtoDaoConfig.clearIdentityScope();
        waterDtoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session; no new DAO is
     * made per call.
     */
    public AboutSchoolInfoDao getAboutSchoolInfoDao() {
        return aboutSchoolInfoDao;
    }

    public HighCustomInfoDao getHighCustomInfoDao() {
        return highCustomInfoDao;
    }

    public SearchHistoryInfoDao getSearchHistoryInfoDao() {
        return searchHistoryInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public VIPDetailInfoDao getVIPDetailInfoDao() {
        return vIPDetailInfoDao;
    }

    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

    public BaseLessonInfoDao getBaseLessonInfoDao() {
        return baseLessonInfoDao;
    }

    public ConfigDao getConfigDao() {
        return configDao;
    }

    public DownloadDtoDao getDownloadDtoDao() {
        return downloadDtoDao;
    }

    public LocalLessonDtoDao getLocalLessonDtoDao() {
        return localLessonDtoDao;
    }

    public LocalVideoDtoDao getLocalVideoDtoDao() {
        return localVideoDtoDao;
    }

    public OnlineVideoPlayStateDtoDao getOnlineVideoPlayStateDtoDao() {
        return onlineVideoPlayStateDtoDao;
    }

    public VideoKeyDtoDao getVideoKeyDtoDao() {
        return videoKeyDtoDao;
    }

    public ViewLessonDtoDao getViewLessonDtoDao() {
        return viewLessonDtoDao;
    }

    public WaterDtoDao getWaterDtoDao() {
        return waterDtoDao;
    }

}
