/*
 * Models a response whose data is a list of lesson records, each declared with non-null fields
 * that Gson fills from the JSON keys. Every record is Parcelable, without presence flags:
 * writeToParcel writes all 17 fields in declaration order, and Creator.createFromParcel reads them
 * back in that same order with matching types. Adding, removing or reordering a field means
 * changing both methods at the same position. Otherwise, every later read gets the wrong bytes.
 */
package com.brarovia.newyunketang.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeacherLessonEntity(
    @SerializedName("data")
    val data: List<Data>
) : BaseEntity() {
    data class Data(
        @SerializedName("agencyId")
        val agencyId: String,
        @SerializedName("auth")
        val auth: Int,
        @SerializedName("cover")
        val cover: String,
        @SerializedName("fileNums")
        val fileNums: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("is_best")
        val isBest: String,
        @SerializedName("is_vip_free")
        val isVipFree: Int,
        @SerializedName("learn")
        val learn: Int,
        @SerializedName("teacherName")
        val teacherName: String,
        @SerializedName("v_price")
        val vPrice: Float,
        @SerializedName("concessional_price")
        val concessionalPrice:Float,
        @SerializedName("video_title")
        val videoTitle: String,
        @SerializedName("way")
        val way: Int,
        @SerializedName("courseNum")
        val courseNum: Int,
        @SerializedName("lesson_type")
        val lessonType: Int,
        @SerializedName("startTime")
        val startTime: Long,
        @SerializedName("status")
        val status: Int
    ) : Parcelable {

        /**
         * A Gson-built record can still hold null in a String field, and writeString writes a null
         * marker for it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agencyId)
            parcel.writeInt(auth)
            parcel.writeString(cover)
            parcel.writeString(fileNums)
            parcel.writeString(id)
            parcel.writeString(isBest)
            parcel.writeInt(isVipFree)
            parcel.writeInt(learn)
            parcel.writeString(teacherName)
            // vPrice and concessionalPrice are both floats written next to each other. Swapping
            // them in either method would silently swap the two prices, with no type mismatch to
            // expose it.
            parcel.writeFloat(vPrice)
            parcel.writeFloat(concessionalPrice)
            parcel.writeString(videoTitle)
            parcel.writeInt(way)
            parcel.writeInt(courseNum)
            parcel.writeInt(lessonType)
            // startTime is the only long in the sequence, so the reader must call readLong at
            // exactly this position.
            parcel.writeLong(startTime)
            parcel.writeInt(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Data> {
            /**
             * Constructor arguments are positional, so each read must line up with the parameter
             * of the same index. Reading an int where a string was written would shift every later
             * field.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                // A null string left by Gson is read back as an empty string.
                return Data(
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt())
            }

            /**
             * The framework fills the null slots of this array.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }


}
