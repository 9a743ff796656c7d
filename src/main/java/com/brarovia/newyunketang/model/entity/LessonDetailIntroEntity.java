/*
 * Carries the detail-page data for one lesson, wrapped in an entity that can cross Android
 * component boundaries as a Parcelable. The data covers description, teacher, pricing,
 * live-session and access fields. The wrapper parcels only its single LessonDetailIntroInfo, which
 * writes all its fields in one fixed order and rebuilds them in the same order through its
 * CREATOR. convertToBaseInfo copies a display and pricing subset into a new BaseLessonInfo, so
 * code that needs only summary data can work from a detail response.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;

// 课程详情的介绍数据实体
public class LessonDetailIntroEntity extends BaseEntity implements Parcelable {
	/**
	 * Null until set; the Parcel round trip keeps a null value null.
	 */
	private LessonDetailIntroInfo data;

	public LessonDetailIntroInfo getData() {
		return data;
	}

	public void setData(LessonDetailIntroInfo data) {
		this.data = data;
	}
	/**
	 * Some field names differ only by case, such as TeacherPic and teacherPic. These are separate
	 * fields, and each is parcelled and printed on its own.
	 */
	public static class LessonDetailIntroInfo implements Parcelable {
		private String intro;
		private String Tid;
		private Integer agencyId;
		private String TeacherIntro;
		private String TeacherPic;
		/**
		 * isCollection, commentTotal and buyAuth are primitive ints, so they default to 0 and
		 * cannot hold null, unlike the boxed Integer fields.
		 */
		private int isCollection;
		private int commentTotal;
		private int buyAuth;
		private String infotext;
		private Integer download;
		private Integer watch_online;
		private Integer live_type;
		private Integer auth;
		private Integer live_number;
		private Integer learn;
		private Long startTime;
		private Integer status;
		private String TeacherUid;
		private Integer overproof;
		private String video_title;
		private String cover;
		private Float v_price;
		private Float concessional_price;
		private Integer is_vip_free;
		private String teacherName;
		private String is_best;
		/**
		 * Distinct from TeacherPic, which is the field getTeacherPic and setTeacherPic use. This
		 * field has no accessor of its own and is read only by convertToBaseInfo, toString and the
		 * parcel code.
		 */
		private String teacherPic;
		private String expire;

		/**
		 * Builds a new BaseLessonInfo from nine fields and passes boxed values straight through,
		 * so a null price, is_vip_free or auth stays null in the result. It copies the lowercase
		 * teacherPic, not the value getTeacherPic returns. Fields such as intro, status, startTime
		 * and expire are not carried over.
		 */
		public BaseLessonInfo convertToBaseInfo() {
			BaseLessonInfo lessonInfo = new BaseLessonInfo();
			lessonInfo.setVideo_title(video_title);
			lessonInfo.setCover(cover);
			lessonInfo.setV_price(v_price);
			lessonInfo.setConcessional_price(concessional_price);
			lessonInfo.setIs_vip_free(is_vip_free);
			lessonInfo.setTeacherName(teacherName);
			lessonInfo.setIs_best(is_best);
			lessonInfo.setTeacherPic(teacherPic);
			lessonInfo.setAuth(auth);
			return lessonInfo;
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
			return v_price;
		}

		public void setV_price(Float v_price) {
			this.v_price = v_price;
		}

		public Float getConcessional_price() {
			return concessional_price;
		}

		public void setConcessional_price(Float concessional_price) {
			this.concessional_price = concessional_price;
		}

		public Integer getIs_vip_free() {
			return is_vip_free;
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

		public void setExpire(String expire) {
			this.expire = expire;
		}

		/**
		 * Lists every field, including both TeacherPic and teacherPic, with strings in quotes;
		 * null values print as null.
		 */
		@Override
		public String toString() {
			return "LessonDetailIntroInfo{" +
					"intro='" + intro + '\'' +
					", Tid='" + Tid + '\'' +
					", agencyId=" + agencyId +
					", TeacherIntro='" + TeacherIntro + '\'' +
					", TeacherPic='" + TeacherPic + '\'' +
					", isCollection=" + isCollection +
					", commentTotal=" + commentTotal +
					", buyAuth=" + buyAuth +
					", infotext='" + infotext + '\'' +
					", download=" + download +
					", watch_online=" + watch_online +
					", live_type=" + live_type +
					", auth=" + auth +
					", live_number=" + live_number +
					", learn=" + learn +
					", startTime=" + startTime +
					", status=" + status +
					", TeacherUid='" + TeacherUid + '\'' +
					", overproof=" + overproof +
					", video_title='" + video_title + '\'' +
					", cover='" + cover + '\'' +
					", v_price=" + v_price +
					", concessional_price=" + concessional_price +
					", is_vip_free=" + is_vip_free +
					", teacherName='" + teacherName + '\'' +
					", is_best='" + is_best + '\'' +
					", teacherPic='" + teacherPic + '\'' +
					", expire='" + expire + '\'' +
					'}';
		}

		public String getExpire() {
			return expire;
		}

		public Integer getOverproof() {
			return overproof;
		}

		public void setOverproof(Integer overproof) {
			this.overproof = overproof;
		}

		public String getTeacherUid() {
			return TeacherUid;
		}

		public void setTeacherUid(String teacherUid) {
			TeacherUid = teacherUid;
		}

		public Long getStartTime() {
			return startTime;
		}

		public void setStartTime(Long startTime) {
			this.startTime = startTime;
		}

		public Integer getLive_number() {
			return live_number;
		}

		public void setLive_number(Integer live_number) {
			this.live_number = live_number;
		}

		public Integer getLearn() {
			return learn;
		}

		public void setLearn(Integer learn) {
			this.learn = learn;
		}

		public Integer getStatus() {
			return status;
		}

		public void setStatus(Integer status) {
			this.status = status;
		}

		public Integer getAuth() {
			return auth;
		}

		public void setAuth(Integer auth) {
			this.auth = auth;
		}

		public Integer getWatch_online() {
			return watch_online;
		}

		public void setWatch_online(Integer watch_online) {
			this.watch_online = watch_online;
		}

		public Integer getLive_type() {
			return live_type;
		}

		public void setLive_type(Integer live_type) {
			this.live_type = live_type;
		}

		public Integer getDownload() {
			return download;
		}

		public void setDownload(Integer download) {
			this.download = download;
		}

		public int getBuyAuth() {
			return buyAuth;
		}

		public void setBuyAuth(int buyAuth) {
			this.buyAuth = buyAuth;
		}

		public String getInfotext() {
			return infotext;
		}

		public void setInfotext(String infotext) {
			this.infotext = infotext;
		}

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public String getTid() {
			return Tid;
		}

		public void setTid(String tid) {
			Tid = tid;
		}

		public Integer getAgencyId() {
			return agencyId;
		}

		public void setAgencyId(Integer agencyId) {
			this.agencyId = agencyId;
		}

		public String getTeacherIntro() {
			return TeacherIntro;
		}

		public void setTeacherIntro(String teacherIntro) {
			TeacherIntro = teacherIntro;
		}

		public String getTeacherPic() {
			return TeacherPic;
		}

		public void setTeacherPic(String teacherPic) {
			TeacherPic = teacherPic;
		}

		public int getIsCollection() {
			return isCollection;
		}

		public void setIsCollection(int isCollection) {
			this.isCollection = isCollection;
		}

		public int getCommentTotal() {
			return commentTotal;
		}

		public void setCommentTotal(int commentTotal) {
			this.commentTotal = commentTotal;
		}

		public LessonDetailIntroInfo() {
			super();
		}

		/**
		 * Sets only the live-session and access fields. Everything else keeps its default, which
		 * is null for objects and 0 for the three primitive ints.
		 */
		public LessonDetailIntroInfo(Integer live_type, Integer auth, Integer live_number, Integer learn, Long startTime, Integer status, String teacherUid) {
			this.live_type = live_type;
			this.auth = auth;
			this.live_number = live_number;
			this.learn = learn;
			this.startTime = startTime;
			this.status = status;
			this.TeacherUid = teacherUid;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes all 28 fields: writeInt for the three primitive ints, writeValue for boxed
		 * numbers so nulls survive, and writeString for text. The Parcel constructor reads them in
		 * this exact order, so a new field must go at the same position in both.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.intro);
			dest.writeString(this.Tid);
			dest.writeValue(this.agencyId);
			dest.writeString(this.TeacherIntro);
			dest.writeString(this.TeacherPic);
			dest.writeInt(this.isCollection);
			dest.writeInt(this.commentTotal);
			dest.writeInt(this.buyAuth);
			dest.writeString(this.infotext);
			dest.writeValue(this.download);
			dest.writeValue(this.watch_online);
			dest.writeValue(this.live_type);
			dest.writeValue(this.auth);
			dest.writeValue(this.live_number);
			dest.writeValue(this.learn);
			// startTime is a Long and goes through writeValue like the Integers, so a missing
			// start time is kept as null rather than 0.
			dest.writeValue(this.startTime);
			dest.writeValue(this.status);
			dest.writeString(this.TeacherUid);
			dest.writeValue(this.overproof);
			dest.writeString(this.video_title);
			dest.writeString(this.cover);
			dest.writeValue(this.v_price);
			dest.writeValue(this.concessional_price);
			dest.writeValue(this.is_vip_free);
			dest.writeString(this.teacherName);
			dest.writeString(this.is_best);
			dest.writeString(this.teacherPic);
			dest.writeString(this.expire);
		}

		/**
		 * Mirrors writeToParcel, and each cast matches the boxed type written. Reading with a
		 * different method from the one used to write, such as readInt for a writeValue field,
		 * would misalign every field after it.
		 */
		protected LessonDetailIntroInfo(Parcel in) {
			this.intro = in.readString();
			this.Tid = in.readString();
			this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
			this.TeacherIntro = in.readString();
			this.TeacherPic = in.readString();
			this.isCollection = in.readInt();
			this.commentTotal = in.readInt();
			this.buyAuth = in.readInt();
			this.infotext = in.readString();
			this.download = (Integer) in.readValue(Integer.class.getClassLoader());
			this.watch_online = (Integer) in.readValue(Integer.class.getClassLoader());
			this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
			this.auth = (Integer) in.readValue(Integer.class.getClassLoader());
			this.live_number = (Integer) in.readValue(Integer.class.getClassLoader());
			this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
			this.startTime = (Long) in.readValue(Long.class.getClassLoader());
			this.status = (Integer) in.readValue(Integer.class.getClassLoader());
			this.TeacherUid = in.readString();
			this.overproof = (Integer) in.readValue(Integer.class.getClassLoader());
			this.video_title = in.readString();
			this.cover = in.readString();
			this.v_price = (Float) in.readValue(Float.class.getClassLoader());
			this.concessional_price = (Float) in.readValue(Float.class.getClassLoader());
			this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
			this.teacherName = in.readString();
			this.is_best = in.readString();
			this.teacherPic = in.readString();
			this.expire = in.readString();
		}

		/**
		 * LessonDetailIntroEntity's readParcelable uses this creator once it has resolved the
		 * class name stored in the parcel.
		 */
		public static final Parcelable.Creator<LessonDetailIntroInfo> CREATOR = new Parcelable.Creator<LessonDetailIntroInfo>() {
			@Override
			public LessonDetailIntroInfo createFromParcel(Parcel source) {
				return new LessonDetailIntroInfo(source);
			}

			@Override
			public LessonDetailIntroInfo[] newArray(int size) {
				return new LessonDetailIntroInfo[size];
			}
		};
	}

	/**
	 * No file descriptors are parcelled, so the contents flag is 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable stores the class name and then calls
		// LessonDetailIntroInfo.writeToParcel; when data is null it writes only a null marker.
		dest.writeParcelable(this.data, flags);
	}

	public LessonDetailIntroEntity() {
	}

	protected LessonDetailIntroEntity(Parcel in) {
		// The class loader lets readParcelable resolve the nested LessonDetailIntroInfo class name
		// recorded by writeParcelable.
		this.data = in.readParcelable(LessonDetailIntroInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<LessonDetailIntroEntity> CREATOR = new Parcelable.Creator<LessonDetailIntroEntity>() {
		@Override
		public LessonDetailIntroEntity createFromParcel(Parcel source) {
			return new LessonDetailIntroEntity(source);
		}

		@Override
		public LessonDetailIntroEntity[] newArray(int size) {
			return new LessonDetailIntroEntity[size];
		}
	};
}
