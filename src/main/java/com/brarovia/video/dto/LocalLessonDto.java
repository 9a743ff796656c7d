/*
 * Represents a locally stored lesson and its playback state. It is persisted through a greenDAO
 * session and shown as the top level (level 0, item type 0) of an expandable list whose children
 * are LocalVideoDto items. Its video list loads lazily from LocalVideoDtoDao by this lesson's id
 * and stays cached until resetLocalVideoInfos clears it. delete, refresh, update, and a load with
 * no list cached, need __setDaoSession to have attached a session first; otherwise they throw
 * DaoException. Parcels carry the video list but not the session.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.local.table.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 字段说明 
    主键id id
    课程id(即bid) lessonId
    课程名 lessonName
    课程封面路径(本地路径) lessonCover
    当前阶段 random
    课程授权码 authCode
 */
public class LocalLessonDto extends AbstractExpandableItem<LocalVideoDto> implements MultiItemEntity, Parcelable{
    /**
     * transient keeps the session and DAO out of Java serialization; the Parcel code skips them
     * too, so an unparcelled copy starts detached.
     */
    private transient DaoSession daoSession;
    private transient LocalLessonDtoDao myDao;
    /**
     * Row id of the lesson; getLocalVideoInfos passes it to the video query.
     */
    private Long id;
    private int lessonId;
    private String lessonName;
    private String lessonCover;//本地路径
    private int random;
    private String authCode;
    private long deadLine;
    private int playLimit;//是否开启播放期限 0 :不开启 , 1 :开启
    private int localPlayCount;//本地播放个数
    private int currentPlay;//当前播放视频在列表的位置
    private String lastPlayVideoPath;//最后一次播放视频的路径

    private Integer auth;
    private String teacherName;  //讲师
    private Integer onLearn; // 1:正在学习, 0:历史学习
    /**
     * Null means not loaded yet; getLocalVideoInfos fills it on first access.
     */
    private List<LocalVideoDto> localVideoInfos;

    /**
     * A list set here bypasses the lazy query and is returned as-is until resetLocalVideoInfos.
     */
    public void setLocalVideoInfos(List<LocalVideoDto> localVideoInfos) {
        this.localVideoInfos = localVideoInfos;
    }

    @Override
    public String toString() {
        // Shows only id, lessonId and lessonName.
        return "LocalLessonDto{" +
                "id=" + id +
                ", lessonId=" + lessonId +
                ", lessonName='" + lessonName + '\'' +
                '}';
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }
    public String getLessonCover() {
        return lessonCover;
    }
    public void setLessonCover(String lessonCover) {
        this.lessonCover = lessonCover;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getRandom() {
        return random;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
    @Override
    public int getLevel() {
        // Level 0 marks the top of the expandable tree.
        return 0;
    }
    @Override
    public int getItemType() {
        // Item type 0 separates lesson rows from DownloadDto rows, which report 1.
        return 0;
    }
    /**
     * Sets all scalar fields; the video list and the session stay null.
     */
    public LocalLessonDto(Long id, int lessonId, String lessonName,
            String lessonCover, int random, String authCode, long deadLine,
            int playLimit, int localPlayCount, int currentPlay,
            String lastPlayVideoPath, Integer auth, String teacherName,
            Integer onLearn) {
        this.id = id;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.lessonCover = lessonCover;
        this.random = random;
        this.authCode = authCode;
        this.deadLine = deadLine;
        this.playLimit = playLimit;
        this.localPlayCount = localPlayCount;
        this.currentPlay = currentPlay;
        this.lastPlayVideoPath = lastPlayVideoPath;
        this.auth = auth;
        this.teacherName = teacherName;
        this.onLearn = onLearn;
    }


    public LocalLessonDto() {
    }


    public long getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
    }

    public int getPlayLimit() {
        return playLimit;
    }

    public void setPlayLimit(int playLimit) {
        this.playLimit = playLimit;
    }

    public int getCurrentPlay() {
        return currentPlay;
    }

    public void setCurrentPlay(int currentPlay) {
        this.currentPlay = currentPlay;
    }

    public String getLastPlayVideoPath() {
        return lastPlayVideoPath;
    }

    public void setLastPlayVideoPath(String lastPlayVideoPath) {
        this.lastPlayVideoPath = lastPlayVideoPath;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LocalVideoDto> getLocalVideoInfos() {
        // The query runs outside the lock. The second null check inside it keeps whichever list
        // was stored first if two threads raced, so all callers get the same list object.
        if (localVideoInfos == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocalVideoDtoDao targetDao = daoSession.getLocalVideoDtoDao();
            List<LocalVideoDto> localVideoInfosNew = targetDao._queryLocalLessonDto_LocalVideoInfos(id);
            synchronized (this) {
                if (localVideoInfos == null) {
                    localVideoInfos = localVideoInfosNew;
                }
            }
        }
        return localVideoInfos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLocalVideoInfos() {
        // Synchronized to pair with the locked assignment in getLocalVideoInfos; the next get
        // queries the database again.
        localVideoInfos = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao stays null until __setDaoSession attaches a session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so delete, refresh and update throw again.
        myDao = daoSession != null ? daoSession.getLocalLessonDtoDao() : null;
    }

    public int getLocalPlayCount() {
        return localPlayCount;
    }

    public void setLocalPlayCount(int localPlayCount) {
        this.localPlayCount = localPlayCount;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAuth() {
        return this.auth;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Integer getOnLearn() {
        return this.onLearn;
    }

    public void setOnLearn(Integer onLearn) {
        this.onLearn = onLearn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id, auth or onLearn as null. The Parcel constructor must read in
        // exactly this order.
        dest.writeValue(this.id);
        dest.writeInt(this.lessonId);
        dest.writeString(this.lessonName);
        dest.writeString(this.lessonCover);
        dest.writeInt(this.random);
        dest.writeString(this.authCode);
        dest.writeLong(this.deadLine);
        dest.writeInt(this.playLimit);
        dest.writeInt(this.localPlayCount);
        dest.writeInt(this.currentPlay);
        dest.writeString(this.lastPlayVideoPath);
        dest.writeValue(this.auth);
        dest.writeString(this.teacherName);
        dest.writeValue(this.onLearn);
        // Uses the field rather than getLocalVideoInfos, so parcelling never triggers a database
        // load; an unloaded null list is written as null and read back as null.
        dest.writeTypedList(this.localVideoInfos);
    }

    protected LocalLessonDto(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.lessonId = in.readInt();
        this.lessonName = in.readString();
        this.lessonCover = in.readString();
        this.random = in.readInt();
        this.authCode = in.readString();
        this.deadLine = in.readLong();
        this.playLimit = in.readInt();
        this.localPlayCount = in.readInt();
        this.currentPlay = in.readInt();
        this.lastPlayVideoPath = in.readString();
        this.auth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teacherName = in.readString();
        this.onLearn = (Integer) in.readValue(Integer.class.getClassLoader());
        // A restored non-null list is returned by getLocalVideoInfos without any session. A null
        // one makes that call throw DaoException until a session is attached.
        this.localVideoInfos = in.createTypedArrayList(LocalVideoDto.CREATOR);
    }

    /**
     * Factory Android uses to rebuild instances; it leaves daoSession and myDao unset.
     */
    public static final Creator<LocalLessonDto> CREATOR = new Creator<LocalLessonDto>() {
        @Override
        public LocalLessonDto createFromParcel(Parcel source) {
            return new LocalLessonDto(source);
        }

        @Override
        public LocalLessonDto[] newArray(int size) {
            return new LocalLessonDto[size];
        }
    };
}
