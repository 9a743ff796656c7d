/*
 * Wraps one set of four course task counts and passes it between components inside a Parcel. The
 * entity writes its BaseEntity fields through super.writeToParcel and then the nested CourseTask
 * with writeParcelable. The Parcel constructor reads the base fields first and then the task,
 * using CourseTask's class loader. CourseTask stores its counters as primitive ints, so an unset
 * count is 0 rather than null.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseTaskEntity extends BaseEntity implements Parcelable {

    private CourseTask data;

    public CourseTask getData() {
        return data;
    }

    public void setData(CourseTask data) {
        this.data = data;
    }

    public CourseTaskEntity() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable writes the class name ahead of the object and writes a null marker when
        // data is null, so data may be null here.
        dest.writeParcelable(this.data, flags);
    }

    protected CourseTaskEntity(Parcel in) {
        super(in);
        // The class loader lets readParcelable find CourseTask.CREATOR from the class name written
        // above.
        this.data = in.readParcelable(CourseTask.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CourseTaskEntity> CREATOR = new Parcelable.Creator<CourseTaskEntity>() {
        @Override
        public CourseTaskEntity createFromParcel(Parcel source) {
            return new CourseTaskEntity(source);
        }

        @Override
        public CourseTaskEntity[] newArray(int size) {
            return new CourseTaskEntity[size];
        }
    };

    public static class CourseTask implements Parcelable {
        public int paper_homework_count;
        public int paper_exercise_count;
        public int paper_exam_count;
        public int course_resource_count;

        public CourseTask() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Four ints in a fixed order; CourseTask(Parcel) reads them back in the same order, so
            // reordering either side would swap the counts silently.
            dest.writeInt(this.paper_homework_count);
            dest.writeInt(this.paper_exercise_count);
            dest.writeInt(this.paper_exam_count);
            dest.writeInt(this.course_resource_count);
        }

        protected CourseTask(Parcel in) {
            this.paper_homework_count = in.readInt();
            this.paper_exercise_count = in.readInt();
            this.paper_exam_count = in.readInt();
            this.course_resource_count = in.readInt();
        }

        public static final Parcelable.Creator<CourseTask> CREATOR = new Parcelable.Creator<CourseTask>() {
            @Override
            public CourseTask createFromParcel(Parcel source) {
                return new CourseTask(source);
            }

            @Override
            public CourseTask[] newArray(int size) {
                return new CourseTask[size];
            }
        };
    }
}
