/*
 * Models a response whose payload holds a count and a list of message records, with Gson mapping
 * each JSON key to a nullable property. The message records can also be passed through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must stay in step field by field: content,
 * id, isDel, isRead, time and type, in that order. CREATOR is the static field Android uses to
 * rebuild records from a Parcel.
 */
package com.brarovia.newyunketang.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageEntity(
    @SerializedName("data")
    val `data`: Data?
) : BaseEntity() {
    data class Data(
        @SerializedName("count")
        val count: Int?,
        @SerializedName("list")
        val list: List<MessageInfo>?
    ) {
        data class MessageInfo(
            @SerializedName("content")
            val content: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("is_del")
            val isDel: String?,
            @SerializedName("is_read")
            val isRead: Int?,
            @SerializedName("time")
            val time: Long?,
            @SerializedName("type")
            val type: String?
        ) : Parcelable {

            // Nullable numbers are written as a presence flag followed by the value
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Strings need no flag because writeString accepts null and readString returns it.
                parcel.writeString(content)
                // A local copy gives writeInt a value already checked as non-null.
                val id = this.id
                if (id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(id)
                }
                parcel.writeString(isDel)
                val isRead = this.isRead
                if (isRead == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(isRead)
                }
                val time = this.time
                // The flag is an int but the value is a long, so the reader must call readInt and
                // then readLong; when time is null, only the int 0 is written.
                if (time == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(time)
                }
                parcel.writeString(type)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<MessageInfo> {
                override fun createFromParcel(parcel: Parcel): MessageInfo {
                    // Arguments are evaluated left to right in constructor order, matching the
                    // write order, so each flag is read just before its value. For example, if id
                    // is 5, the stream holds 1 then 5; the reader sees 1 and reads 5, while a flag
                    // of 0 skips the value read and gives null.
                    return MessageInfo(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<MessageInfo?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MessageInfo> = Creator()
            }
        }
    }
}
