/*
 * Broadcasts a study record for a recorded or live lesson inside the app through
 * LocalBroadcastManager. StudyRecordInfo carries the video id, watch time, lesson type and
 * realTime as a Parcelable extra. sendStudyRecord drops short or invalid records and sends a copy
 * of the shared template intent. The single instance comes from the companion's lazy getter
 * through a synchronized get().
 */
package com.brarovia.newyunketang.utils

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.brarovia.newyunketang.enums.LessonType

class StudyRecordUtil {
    data class StudyRecordInfo(
        var videoId: Int,
        var watchTime: Long,
        var lessonType:LessonType,
        var realTime: Long
    ):Parcelable{
        companion object CREATOR : Parcelable.Creator<StudyRecordInfo> {
            override fun createFromParcel(parcel: Parcel): StudyRecordInfo {
                // Fields must be read in the order writeToParcel writes them: int, long, the
                // type's enum name, then long. A null or unknown type name throws here.
                return StudyRecordInfo(
                    parcel.readInt(),
                    parcel.readLong(),
                    LessonType.valueOf(
                        parcel.readString()!!
                    ),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<StudyRecordInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(videoId)
            dest.writeLong(watchTime)
            dest.writeString(lessonType.name)
            dest.writeLong(realTime)
        }

    }

    /**
     * One template Intent is shared by every call; each send copies it and adds its own extra.
     */
    private val intent = Intent("SyncDataService_ACTION_SYNC_STUDY_DATA")

    fun sendStudyRecord(videoId: Int, watchTime: Long, lessonType: LessonType,realTime: Long, context: Context) {
        LogUtils.d("我要发了哦videoId:$videoId","LessonType:${lessonType.name}","watchTime:$watchTime","isRecord:${lessonType == LessonType.LESSON_TYPE_RECORD}","isLive:${lessonType == LessonType.LESSON_TYPE_LIVE}")
        // Only recorded or live lessons with a watchTime of at least 10000 and a positive videoId
        // are sent. For example, a watchTime of 9999 or a videoId of 0 sends nothing.
        if((lessonType == LessonType.LESSON_TYPE_RECORD || lessonType == LessonType.LESSON_TYPE_LIVE) && watchTime >= 1000 * 10 && videoId > 0){
            val sendIntent = Intent(intent)
            sendIntent.putExtra("SyncDataService_EXTRA_SYNC_STUDY_DATA", StudyRecordInfo(videoId, watchTime, lessonType,realTime))
            LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
        }
    }

    companion object {
        private var instance: StudyRecordUtil ?= null
            get() {
                if(field == null){
                    field = StudyRecordUtil()
                }
                return field
            }

        @Synchronized
        fun get(): StudyRecordUtil {
            // This is never null, because reading instance runs the getter, which creates the
            // object on first access.
            return instance!!
        }
    }
}
