/*
 * Holds a lesson's comment summary so it can be passed between Android components as a Parcelable.
 * The outer wrapper holds one CommentScoreInfo, which holds a comment count, an overall score and
 * a list of CommentInfo records. Each level flattens itself into a Parcel and is rebuilt through
 * its CREATOR. The outer writeParcelable call calls the inner writeToParcel, and writeTypedList
 * does the same for each CommentInfo. Each protected Parcel constructor must read fields in
 * exactly the order writeToParcel wrote them, so both sides have to change together.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LessonCommentEntity extends BaseEntity implements Parcelable {

	/**
	 * Null until set; writeParcelable records the null and the Parcel constructor reads it back as
	 * null.
	 */
	private CommentScoreInfo data;
	public CommentScoreInfo getData() {
		return data;
	}
	public void setData(CommentScoreInfo data) {
		this.data = data;
	}



	/**
	 * commentNumber and TotalScore are stored as given and are not computed from commentList, so
	 * they can differ from the list's size.
	 */
	public static class CommentScoreInfo implements Parcelable {
		private int commentNumber;
		private float TotalScore;
		private List<CommentInfo> commentList;
		public int getCommentNumber() {
			return commentNumber;
		}
		public void setCommentNumber(int commentNumber) {
			this.commentNumber = commentNumber;
		}
		public float getTotalScore() {
			return TotalScore;
		}
		public void setTotalScore(float totalScore) {
			TotalScore = totalScore;
		}
		public List<CommentInfo> getCommentList() {
			return commentList;
		}
		public void setCommentList(List<CommentInfo> commentList) {
			this.commentList = commentList;
		}



		/**
		 * Every field is boxed or a String, so any of them can be absent; writeValue tags each
		 * number with its type, so a null Integer, Long or Float comes back as null rather than 0.
		 */
		public static class CommentInfo implements Parcelable {

			private Integer id;
			private Integer student_id;
			private Integer course_id;
			private Integer agency_id;
			private String content;
			private Integer type;
			private String respond;
			private Integer is_show;
			private Long ctime;
			private String nickname;
			private String face;
			private Float score;

			public Integer getId() {
				return id;
			}
			public void setId(Integer id) {
				this.id = id;
			}
			public Integer getStudent_id() {
				return student_id;
			}
			public void setStudent_id(Integer student_id) {
				this.student_id = student_id;
			}
			public Integer getCourse_id() {
				return course_id;
			}
			public void setCourse_id(Integer course_id) {
				this.course_id = course_id;
			}
			public Integer getAgency_id() {
				return agency_id;
			}
			public void setAgency_id(Integer agency_id) {
				this.agency_id = agency_id;
			}
			public String getContent() {
				return content;
			}
			public void setContent(String content) {
				this.content = content;
			}
			public Integer getType() {
				return type;
			}
			public void setType(Integer type) {
				this.type = type;
			}
			public String getRespond() {
				return respond;
			}
			public void setRespond(String respond) {
				this.respond = respond;
			}
			public Integer getIs_show() {
				return is_show;
			}
			public void setIs_show(Integer is_show) {
				this.is_show = is_show;
			}
			public Long getCtime() {
				return ctime;
			}
			public void setCtime(Long ctime) {
				this.ctime = ctime;
			}
			public String getNickname() {
				return nickname;
			}
			public void setNickname(String nickname) {
				this.nickname = nickname;
			}
			public String getFace() {
				return face;
			}
			public void setFace(String face) {
				this.face = face;
			}

			public Float getScore() {
				return score;
			}
			public void setScore(Float score) {
				this.score = score;
			}
			public CommentInfo() {
				super();
			}


			/**
			 * No file descriptors are parcelled, so the contents flag is 0.
			 */
			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Writes twelve values in a fixed order, using writeValue for boxed numbers and
			 * writeString for text. Adding a field here without the same change in the Parcel
			 * constructor shifts every later read.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeValue(this.id);
				dest.writeValue(this.student_id);
				dest.writeValue(this.course_id);
				dest.writeValue(this.agency_id);
				dest.writeString(this.content);
				dest.writeValue(this.type);
				dest.writeString(this.respond);
				dest.writeValue(this.is_show);
				dest.writeValue(this.ctime);
				dest.writeString(this.nickname);
				dest.writeString(this.face);
				dest.writeValue(this.score);
			}

			/**
			 * Reads in the same order as writeToParcel, and each cast matches the boxed type
			 * written; for example, ctime was written as a Long, so it is cast to Long.
			 */
			protected CommentInfo(Parcel in) {
				this.id = (Integer) in.readValue(Integer.class.getClassLoader());
				this.student_id = (Integer) in.readValue(Integer.class.getClassLoader());
				this.course_id = (Integer) in.readValue(Integer.class.getClassLoader());
				this.agency_id = (Integer) in.readValue(Integer.class.getClassLoader());
				this.content = in.readString();
				this.type = (Integer) in.readValue(Integer.class.getClassLoader());
				this.respond = in.readString();
				this.is_show = (Integer) in.readValue(Integer.class.getClassLoader());
				this.ctime = (Long) in.readValue(Long.class.getClassLoader());
				this.nickname = in.readString();
				this.face = in.readString();
				this.score = (Float) in.readValue(Float.class.getClassLoader());
			}

			public static final Parcelable.Creator<CommentInfo> CREATOR = new Parcelable.Creator<CommentInfo>() {
				@Override
				public CommentInfo createFromParcel(Parcel source) {
					return new CommentInfo(source);
				}

				@Override
				public CommentInfo[] newArray(int size) {
					return new CommentInfo[size];
				}
			};
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Primitives are written raw, so if they were never set they read back as 0 and 0.0.
			dest.writeInt(this.commentNumber);
			dest.writeFloat(this.TotalScore);
			// writeTypedList stores the element count, or -1 for a null list, then each
			// CommentInfo through its own writeToParcel without class names. This is why the
			// reader must supply CommentInfo.CREATOR.
			dest.writeTypedList(this.commentList);
		}

		public CommentScoreInfo() {
		}

		protected CommentScoreInfo(Parcel in) {
			this.commentNumber = in.readInt();
			this.TotalScore = in.readFloat();
			// For a list written as null this returns null; otherwise it returns a new ArrayList
			// built element by element by CommentInfo.CREATOR.
			this.commentList = in.createTypedArrayList(CommentInfo.CREATOR);
		}

		public static final Parcelable.Creator<CommentScoreInfo> CREATOR = new Parcelable.Creator<CommentScoreInfo>() {
			@Override
			public CommentScoreInfo createFromParcel(Parcel source) {
				return new CommentScoreInfo(source);
			}

			@Override
			public CommentScoreInfo[] newArray(int size) {
				return new CommentScoreInfo[size];
			}
		};
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable writes the class name before the object, which lets readParcelable find
		// CommentScoreInfo.CREATOR.
		dest.writeParcelable(this.data, flags);
	}

	public LessonCommentEntity() {
	}

	protected LessonCommentEntity(Parcel in) {
		// The CommentScoreInfo class loader is passed so the nested class named in the parcel can
		// be resolved; a null data comes back as null.
		this.data = in.readParcelable(CommentScoreInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<LessonCommentEntity> CREATOR = new Parcelable.Creator<LessonCommentEntity>() {
		@Override
		public LessonCommentEntity createFromParcel(Parcel source) {
			return new LessonCommentEntity(source);
		}

		@Override
		public LessonCommentEntity[] newArray(int size) {
			return new LessonCommentEntity[size];
		}
	};
}
