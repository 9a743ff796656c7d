/*
 * Holds a lesson's basic record behind an entity wrapper that can be passed between Android
 * components as a Parcelable. The record covers title, intro, cover, teacher, pricing, access and
 * platform flags. The wrapper parcels its single LessonInfo, which writes its 23 fields in a fixed
 * order and is rebuilt field by field in that same order through its CREATOR. Primitive and boxed
 * fields are parcelled differently, so whether a field can be absent depends on its declared type.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LessonInfoEntity extends BaseEntity implements Parcelable {

	/**
	 * Null until set; it is parcelled and restored as null.
	 */
	private LessonInfo data;
	public LessonInfo getData() {
		return data;
	}

	public void setData(LessonInfo data) {
		this.data = data;
	}

	/**
	 * The six int fields (id, teacher, is_best, is_collection, is_open_android, is_open_ios)
	 * default to 0 and cannot be null. The Integer, Float and String fields stay null when absent.
	 */
	public static class LessonInfo implements Parcelable{
		private int id;
		private int teacher;
		private String video_title;
		private String video_intro;
		private String cover;
		/**
		 * is_best is an int here, while LessonDetailIntroInfo keeps a field of the same name as a
		 * String, so moving a value between the two types needs a conversion.
		 */
		private int is_best;
		private Integer onLearn;
		private Float v_price;
		private int is_collection;
		private String teacherName;
		private String intro;

		private String teacherPic;
		private Integer auth;
		private Integer download;
		private Integer watch_online;
		/**
		 * deadline and WaterUploadTime are kept as plain strings and are not parsed into times
		 * anywhere in this class.
		 */
		private String deadline;

		private Integer number;
		private Integer used;
		private int is_open_android;
		private int is_open_ios;
		private String infotext;
		private String WaterUploadTime;
		private Float concessional_price;

		public Float getConcessional_price() {
			return concessional_price;
		}

		public void setConcessional_price(Float concessional_price) {
			this.concessional_price = concessional_price;
		}

		public String getWaterUploadTime() {
			return WaterUploadTime;
		}

		public void setWaterUploadTime(String waterUploadTime) {
			WaterUploadTime = waterUploadTime;
		}

		public String getInfotext() {
			return infotext;
		}

		public void setInfotext(String infotext) {
			this.infotext = infotext;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getTeacher() {
			return teacher;
		}

		public void setTeacher(int teacher) {
			this.teacher = teacher;
		}
		public String getVideo_title() {
			return video_title;
		}
		public void setVideo_title(String video_title) {
			this.video_title = video_title;
		}
		public String getVideo_intro() {
			return video_intro;
		}

		public void setVideo_intro(String video_intro) {
			this.video_intro = video_intro;
		}

		public String getCover() {
			return cover;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public int getIs_best() {
			return is_best;
		}

		public void setIs_best(int is_best) {
			this.is_best = is_best;
		}

		public Integer getOnLearn() {
			return onLearn;
		}

		public void setOnLearn(Integer onLearn) {
			this.onLearn = onLearn;
		}

		public Float getV_price() {
			return v_price;
		}

		public void setV_price(Float v_price) {
			this.v_price = v_price;
		}

		public int getIs_collection() {
			return is_collection;
		}

		public void setIs_collection(int is_collection) {
			this.is_collection = is_collection;
		}

		public String getTeacherName() {
			return teacherName;
		}

		public void setTeacherName(String teacherName) {
			this.teacherName = teacherName;
		}

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public String getTeacherPic() {
			return teacherPic;
		}

		public void setTeacherPic(String teacherPic) {
			this.teacherPic = teacherPic;
		}

		public Integer getAuth() {
			return auth;
		}

		public void setAuth(Integer auth) {
			this.auth = auth;
		}

		public Integer getDownload() {
			return download;
		}

		public void setDownload(Integer download) {
			this.download = download;
		}

		public Integer getWatch_online() {
			return watch_online;
		}

		public void setWatch_online(Integer watch_online) {
			this.watch_online = watch_online;
		}

		public String getDeadline() {
			return deadline;
		}

		public void setDeadline(String deadline) {
			this.deadline = deadline;
		}

		public Integer getNumber() {
			return number;
		}
		public void setNumber(Integer number) {
			this.number = number;
		}
		public Integer getUsed() {
			return used;
		}
		public void setUsed(Integer used) {
			this.used = used;
		}

		public int getIs_open_android() {
			return is_open_android;
		}

		public void setIs_open_android(int is_open_android) {
			this.is_open_android = is_open_android;
		}

		public int getIs_open_ios() {
			return is_open_ios;
		}

		public void setIs_open_ios(int is_open_ios) {
			this.is_open_ios = is_open_ios;
		}

		public LessonInfo() {
			super();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the six primitive ints with writeInt, boxed numbers with writeValue and text with
		 * writeString. The Parcel constructor reads in exactly this order, so a new field goes at
		 * the same position in both.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.id);
			dest.writeInt(this.teacher);
			dest.writeString(this.video_title);
			dest.writeString(this.video_intro);
			dest.writeString(this.cover);
			dest.writeInt(this.is_best);
			// writeValue tags the type first, so a null onLearn is restored as null; the same
			// holds for v_price and the other boxed fields below.
			dest.writeValue(this.onLearn);
			dest.writeValue(this.v_price);
			dest.writeInt(this.is_collection);
			dest.writeString(this.teacherName);
			dest.writeString(this.intro);
			dest.writeString(this.teacherPic);
			dest.writeValue(this.auth);
			dest.writeValue(this.download);
			dest.writeValue(this.watch_online);
			dest.writeString(this.deadline);
			dest.writeValue(this.number);
			dest.writeValue(this.used);
			dest.writeInt(this.is_open_android);
			dest.writeInt(this.is_open_ios);
			dest.writeString(this.infotext);
			dest.writeString(this.WaterUploadTime);
			dest.writeValue(this.concessional_price);
		}

		/**
		 * Mirrors writeToParcel, reading each field the same way it was written. For example, the
		 * boxed v_price is read with readValue and cast to Float, while id is read with readInt.
		 */
		protected LessonInfo(Parcel in) {
			this.id = in.readInt();
			this.teacher = in.readInt();
			this.video_title = in.readString();
			this.video_intro = in.readString();
			this.cover = in.readString();
			this.is_best = in.readInt();
			this.onLearn = (Integer) in.readValue(Integer.class.getClassLoader());
			this.v_price = (Float) in.readValue(Float.class.getClassLoader());
			this.is_collection = in.readInt();
			this.teacherName = in.readString();
			this.intro = in.readString();
			this.teacherPic = in.readString();
			this.auth = (Integer) in.readValue(Integer.class.getClassLoader());
			this.download = (Integer) in.readValue(Integer.class.getClassLoader());
			this.watch_online = (Integer) in.readValue(Integer.class.getClassLoader());
			this.deadline = in.readString();
			this.number = (Integer) in.readValue(Integer.class.getClassLoader());
			this.used = (Integer) in.readValue(Integer.class.getClassLoader());
			this.is_open_android = in.readInt();
			this.is_open_ios = in.readInt();
			this.infotext = in.readString();
			this.WaterUploadTime = in.readString();
			this.concessional_price = (Float) in.readValue(Float.class.getClassLoader());
		}

		/**
		 * LessonInfoEntity's readParcelable uses this creator to rebuild the nested LessonInfo.
		 */
		public static final Parcelable.Creator<LessonInfo> CREATOR = new Parcelable.Creator<LessonInfo>() {
			@Override
			public LessonInfo createFromParcel(Parcel source) {
				return new LessonInfo(source);
			}

			@Override
			public LessonInfo[] newArray(int size) {
				return new LessonInfo[size];
			}
		};
	}


	/**
	 * No file descriptors are parcelled, so this returns 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records the class name before calling LessonInfo.writeToParcel, so the
		// reader can find LessonInfo.CREATOR.
		dest.writeParcelable(this.data, flags);
	}

	public LessonInfoEntity() {
	}

	protected LessonInfoEntity(Parcel in) {
		// Passing LessonInfo's class loader lets the nested class named in the parcel be resolved;
		// a null data comes back as null.
		this.data = in.readParcelable(LessonInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<LessonInfoEntity> CREATOR = new Parcelable.Creator<LessonInfoEntity>() {
		@Override
		public LessonInfoEntity createFromParcel(Parcel source) {
			return new LessonInfoEntity(source);
		}

		@Override
		public LessonInfoEntity[] newArray(int size) {
			return new LessonInfoEntity[size];
		}
	};
}
