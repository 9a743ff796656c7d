/*
 * Carries a teacher's picture, name, intro and id between Android components as a Parcelable.
 * writeToParcel writes the three strings and then the int, and Creator reads them back in that
 * same order, so the two must always change together.
 */
package com.brarovia.newyunketang.view.home.dto

import android.os.Parcel
import android.os.Parcelable

data class TeacherInfo(
    val pic: String,
    val name: String,
    val intro: String,
    val teacherId: Int
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pic)
        out.writeString(name)
        out.writeString(intro)
        out.writeInt(teacherId)
    }

    class Creator : Parcelable.Creator<TeacherInfo> {
        override fun createFromParcel(parcel: Parcel): TeacherInfo {
            return TeacherInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TeacherInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherInfo> = Creator()
    }
}
