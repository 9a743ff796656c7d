/*
 * Lesson record that is stored through greenDAO, sent between Android components as a Parcel and
 * shown as an expandable row whose children are DownloadDto items. BaseLessonInfoDao fills the
 * scalar fields through the ten-argument constructor or the setters, then calls __setDaoSession so
 * that delete, refresh, update and the lazy getDownloadInfos can reach the database. writeToParcel
 * and the Parcel constructor must read and write fields in exactly the same order. An instance
 * rebuilt from a Parcel has no session, so it can only use data that was already loaded.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.DownloadDto;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 课程
 */
public class BaseLessonInfo extends AbstractExpandableItem<DownloadDto> implements Parcelable, MultiItemEntity {

    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient BaseLessonInfoDao myDao;

    /**
     * Null means "not loaded yet"; getDownloadInfos fills it from the database on demand, and
     * resetDownloadInfos sets it back to null.
     */
    private List<DownloadDto> downloadInfos;

    private long id;
    private String video_title;
    private String cover;
    private Float v_price;
    private Float concessional_price;
    private Integer is_vip_free;
    private String teacherName;
    private String is_best;
    private int auth;
    private String teacherPic;
    /**
     * Has no database column and is not a constructor parameter, so it is set only through
     * setLessonType or restored from a Parcel.
     */
    private LessonType lessonType;
    /**
     * Parameter order follows the table's column order, which BaseLessonInfoDao.readEntity relies
     * on when it builds rows from a cursor.
     */
    public BaseLessonInfo(long id, String video_title, String cover, Float v_price,
            Float concessional_price, Integer is_vip_free, String teacherName,
            String is_best, int auth, String teacherPic) {
        this.id = id;
        this.video_title = video_title;
        this.cover = cover;
        this.v_price = v_price;
        this.concessional_price = concessional_price;
        this.is_vip_free = is_vip_free;
        this.teacherName = teacherName;
        this.is_best = is_best;
        this.auth = auth;
        this.teacherPic = teacherPic;
    }
    public BaseLessonInfo() {
    }

    public LessonType getLessonType() {
        return lessonType;
    }

    public void setLessonType(LessonType lessonType) {
        this.lessonType = lessonType;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setDownloadInfos(List<DownloadDto> downloadInfos) {
        this.downloadInfos = downloadInfos;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Float getV_price() {
        // A missing price reads as 0.0f, and the DAO binds through this getter. A null price is
        // therefore saved as 0.0 rather than NULL.
        return v_price == null ? 0.0f : v_price;
    }

    public void setV_price(Float v_price) {
        this.v_price = v_price;
    }

    public Integer getIs_vip_free() {
        // A missing flag reads as 0, and because the DAO binds through this getter, the column is
        // written as 0 rather than NULL.
        return is_vip_free == null? 0 : is_vip_free;
    }

    public void setIs_vip_free(Integer is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getIs_best() {
        return is_best;
    }

    public void setIs_best(String is_best) {
        this.is_best = is_best;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

  /**
   * To-many relationship, resolved on first access (and after reset).
   * Changes to to-many relations are not persisted, make changes to the target entity.
   */
  public List<DownloadDto> getDownloadInfos() {
    // Queries only on first access or after a reset; once a list is assigned, later calls return
    // it without touching the session.
    if (downloadInfos == null) {
      final DaoSession daoSession = this.daoSession;
      if (daoSession == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      // The query runs outside the lock, so two threads may both query. The re-check under the
      // lock keeps whichever list was assigned first.
      List<DownloadDto> downloadInfosNew = daoSession.getDownloadDtoDao()._queryBaseLessonInfo_DownloadInfos(id);
      synchronized (this) {
        if(downloadInfos == null) {
          downloadInfos = downloadInfosNew;
        }
      }
    }
    return downloadInfos;
  }

  /** Resets a to-many relation, making the next get call to query for a fresh result. */
  public synchronized void resetDownloadInfos() {
    // Synchronized on the same monitor as the assignment in getDownloadInfos, so a reset cannot
    // interleave with that check-and-set.
    downloadInfos = null;
  }

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
   * Entity must attached to an entity context.
   */
  public void delete() {
    // myDao is null when the entity was never attached, when it was attached through a DAO built
    // without a session, or when it was rebuilt from a Parcel.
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
    // Passing null detaches the entity, so delete, refresh and update will throw afterwards.
    myDao = daoSession != null ? daoSession.getBaseLessonInfoDao() : null;
  }

    @Override
    public String toString() {
        // Reads the field directly, so printing never triggers a database query; an unloaded
        // relation shows as null.
        return "BaseLessonInfo{" +
                "downloadInfos=" + downloadInfos +
                ", id=" + id +
                ", video_title='" + video_title + '\'' +
                ", cover='" + cover + '\'' +
                ", v_price=" + v_price +
                ", is_vip_free=" + is_vip_free +
                ", teacherName='" + teacherName + '\'' +
                ", is_best='" + is_best + '\'' +
                ", auth=" + auth +
                ", teacherPic='" + teacherPic + '\'' +
                ", lessonType=" + lessonType +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the field, not the getter, so no query runs. A null list is written as null and
        // comes back as null.
        dest.writeTypedList(this.downloadInfos);
        dest.writeLong(this.id);
        dest.writeString(this.video_title);
        dest.writeString(this.cover);
        dest.writeValue(this.v_price);
        dest.writeValue(this.concessional_price);
        dest.writeValue(this.is_vip_free);
        dest.writeString(this.teacherName);
        dest.writeString(this.is_best);
        dest.writeInt(this.auth);
        dest.writeString(this.teacherPic);
        // -1 marks a missing type, since any real ordinal is 0 or greater.
        dest.writeInt(this.lessonType == null ? -1 : this.lessonType.ordinal());
    }

    public Float getConcessional_price() {
        return concessional_price;
    }

    public void setConcessional_price(Float concessional_price) {
        this.concessional_price = concessional_price;
    }

    protected BaseLessonInfo(Parcel in) {
        // Reads in the same order as writeToParcel. The session fields are not restored, so
        // calling getDownloadInfos on a copy whose list is null throws DaoException.
        this.downloadInfos = in.createTypedArrayList(DownloadDto.CREATOR);
        this.id = in.readLong();
        this.video_title = in.readString();
        this.cover = in.readString();
        this.v_price = (Float) in.readValue(Float.class.getClassLoader());
        this.concessional_price = (Float) in.readValue(Float.class.getClassLoader());
        this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teacherName = in.readString();
        this.is_best = in.readString();
        this.auth = in.readInt();
        this.teacherPic = in.readString();
        int tmpLessonType = in.readInt();
        // The stored ordinal indexes values(); for example, 1 yields the second declared constant.
        // Reordering LessonType constants changes what a given number means.
        this.lessonType = tmpLessonType == -1 ? null : LessonType.values()[tmpLessonType];
    }

    public static final Parcelable.Creator<BaseLessonInfo> CREATOR = new Parcelable.Creator<BaseLessonInfo>() {
        @Override
        public BaseLessonInfo createFromParcel(Parcel source) {
            return new BaseLessonInfo(source);
        }

        @Override
        public BaseLessonInfo[] newArray(int size) {
            return new BaseLessonInfo[size];
        }
    };
}
