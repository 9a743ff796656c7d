/*
 * Describes the shape of a home-page JSON response so that Gson can turn it into Kotlin objects;
 * the file holds only data classes and no logic. The outer HomeCustomEntity extends BaseEntity and
 * carries one Data object, read from the "data" key. Data splits the payload into sections keyed
 * by the strings "1" to "10" and "99", and @SerializedName binds each key to a list of one nested
 * record class. Two sections differ: "7" is a plain string and "99" is a list of lists. Every
 * class here is marked deprecated, and HomeCustomEntity2 is named as the replacement.
 */
package com.brarovia.newyunketang.model.entity

import com.google.gson.annotations.SerializedName

/**
 * ReplaceWith lets the IDE offer to rewrite each use of this type as HomeCustomEntity2. No level
 * is given, so it defaults to WARNING and existing call sites still compile.
 */
@Deprecated("使用 HomeCustomEntity2", ReplaceWith("HomeCustomEntity2"))
data class HomeCustomEntity(@SerializedName("data") val data: Data) : BaseEntity() {
    /**
     * Every section is nullable, so a response that omits a key leaves that property null rather
     * than an empty list, and callers must check each section before iterating it. Each property
     * name ends with the number of its JSON key, for example moneyLesson3 for "3". Section "99" is
     * decoded as an array of arrays, so x99[0][1] is the second record of the first group.
     */
    @Deprecated("不再使用")
    data class Data(
        @SerializedName("1")
        val recordLesson1: List<RecordLesson1>?,
        @SerializedName("2")
        val publicLesson2: List<PublicLesson2>?,
        @SerializedName("3")
        val moneyLesson3: List<MoneyLesson3>?,
        @SerializedName("4")
        val liveLesson4: List<LiveLesson4>?,
        @SerializedName("5")
        val classLesson5: List<ClassLesson5>?,
        @SerializedName("6")
        val exam6: List<Exam6>?,
        @SerializedName("7")
        val schoolInfo: String?,
        @SerializedName("8")
        val teacher8: List<Teacher8>?,
        @SerializedName("9")
        val information9: List<Information9>?,
        @SerializedName("10")
        val qa10: List<QA10>?,
        @SerializedName("99")
        val x99: List<List<X99>>?
    ) {
        /**
         * All fields are Strings, including replyNums and viewNums, so the counts must be parsed
         * before any arithmetic. Like the other records here, its properties are non-null in
         * Kotlin. Gson fills them by reflection without running the constructor's null checks, so
         * a key missing from the JSON can still leave one null at runtime.
         */
        @Deprecated("不再使用")
        data class QA10(
            @SerializedName("ctime")
            val ctime: String,
            @SerializedName("login")
            val login: String,
            @SerializedName("question_id")
            val questionId: String,
            @SerializedName("question_title")
            val questionTitle: String,
            @SerializedName("replyNums")
            val replyNums: String,
            @SerializedName("studentId")
            val studentId: String,
            @SerializedName("uname")
            val uname: String,
            @SerializedName("userface")
            val userface: String,
            @SerializedName("viewNums")
            val viewNums: String
        )

        /**
         * courseNumber is decoded on its own and is never checked against courseList, so it need
         * not equal courseList.size. Pick one of the two as the source of truth when showing a
         * count.
         */
        @Deprecated("不再使用")
        data class Teacher8(
            @SerializedName("courseList")
            val courseList: List<Course>,
            @SerializedName("courseNumber")
            val courseNumber: Int,
            @SerializedName("intro")
            val intro: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("pic")
            val pic: String,
            @SerializedName("tid")
            val tid: String
        ) {
            /**
             * Holds only a cover, an id and a title for each course listed under a teacher. Its id
             * is a String, the same as the other id fields in this file apart from Exam6.
             */
            @Deprecated("不再使用")
            data class Course(
                @SerializedName("cover")
                val cover: String,
                @SerializedName("id")
                val id: String,
                @SerializedName("video_title")
                val videoTitle: String
            )
        }

        /**
         * utime is decoded as a Long, while the time fields of QA10 and MoneyLesson3 are Strings,
         * so the two kinds of time need different handling. count is an Int.
         */
        @Deprecated("不再使用")
        data class Information9(
            @SerializedName("count")
            val count: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("info_title")
            val infoTitle: String,
            @SerializedName("utime")
            val utime: Long
        )

        /**
         * Its flags mix types: isBest and isShowshop are Strings, while auth, isVipFree and way
         * are Ints, so one comparison cannot serve all of them. vPrice is a Float here.
         */
        @Deprecated("不再使用")
        data class MoneyLesson3(
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("ctime")
            val ctime: String,
            @SerializedName("fileNums")
            val fileNums: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_best")
            val isBest: String,
            @SerializedName("is_showshop")
            val isShowshop: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("uctime")
            val uctime: String,
            @SerializedName("uid")
            val uid: String,
            @SerializedName("v_price")
            val vPrice: Float,
            @SerializedName("video_category")
            val videoCategory: String,
            @SerializedName("video_title")
            val videoTitle: String,
            @SerializedName("way")
            val way: Int
        )


        /**
         * It shares almost every key with PublicLesson2, but lessonType is an Int and vPrice is a
         * Float here, where PublicLesson2 uses Strings for both. Code that handles both records
         * cannot treat these fields the same way.
         */
        @Deprecated("不再使用")
        data class LiveLesson4(
            @SerializedName("agencyId")
            val agencyId: String,
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("devices")
            val devices: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("learn")
            val learn: String,
            @SerializedName("lesson_type")
            val lessonType: Int,
            @SerializedName("live_number")
            val liveNumber: String,
            @SerializedName("live_type")
            val liveType: String,
            @SerializedName("roomId")
            val roomId: String,
            @SerializedName("startTime")
            val startTime: Long,
            @SerializedName("status")
            val status: Int,
            @SerializedName("teacher_id")
            val teacherId: String,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("teacherPic")
            val teacherPic: String,
            @SerializedName("TeacherUid")
            val teacherUid: String,
            @SerializedName("v_price")
            val vPrice: Float,
            @SerializedName("video_title")
            val videoTitle: String
        )

        /**
         * Unlike the lesson records, bankId and subjectId are Ints. createTime and updateTime are
         * Strings, but expireTime is an Int paired with expireType. The sales figure comes split
         * into bankSalesReal and bankSalesVirual, whose spelling matches the JSON key and must
         * stay as it is for the mapping to work.
         */
        @Deprecated("不再使用")
        data class Exam6(
            @SerializedName("bank_description")
            val bankDescription: String,
            @SerializedName("bank_id")
            val bankId: Int,
            @SerializedName("bank_ispublish")
            val bankIspublish: Int,
            @SerializedName("bank_name")
            val bankName: String,
            @SerializedName("bank_sales_real")
            val bankSalesReal: Int,
            @SerializedName("bank_sales_virual")
            val bankSalesVirual: Int,
            @SerializedName("bank_status")
            val bankStatus: Int,
            @SerializedName("bank_tag")
            val bankTag: String,
            @SerializedName("bank_thumb")
            val bankThumb: String,
            @SerializedName("bank_value")
            val bankValue: String,
            @SerializedName("create_time")
            val createTime: String,
            @SerializedName("expire_time")
            val expireTime: Int,
            @SerializedName("expire_type")
            val expireType: Int,
            @SerializedName("is_recommend")
            val isRecommend: Int,
            @SerializedName("question_count")
            val questionCount: Int,
            @SerializedName("student_count")
            val studentCount: Int,
            @SerializedName("subject_id")
            val subjectId: Int,
            @SerializedName("subject_name")
            val subjectName: String,
            @SerializedName("update_time")
            val updateTime: String
        )

        /**
         * courseNum is an Int and learn is a String here, while RecordLesson1 decodes learn as an
         * Int. Code that reads learn from both records must convert one of them.
         */
        @Deprecated("不再使用")
        data class ClassLesson5(
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("courseNum")
            val courseNum: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_best")
            val isBest: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("learn")
            val learn: String,
            @SerializedName("teacher_id")
            val teacherId: String,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("teacherPic")
            val teacherPic: String,
            @SerializedName("v_price")
            val vPrice: Float,
            @SerializedName("video_title")
            val videoTitle: String
        )

        /**
         * vPrice is a String here, so it must be parsed before it is compared or summed as a
         * number. When the server sends a bare JSON number, Gson stores its text in the String
         * field. lessonType is also a String.
         */
        @Deprecated("不再使用")
        data class PublicLesson2(
            @SerializedName("agencyId")
            val agencyId: String,
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("devices")
            val devices: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("learn")
            val learn: String,
            @SerializedName("lesson_type")
            val lessonType: String,
            @SerializedName("live_number")
            val liveNumber: String,
            @SerializedName("live_type")
            val liveType: String,
            @SerializedName("roomId")
            val roomId: String,
            @SerializedName("startTime")
            val startTime: Long,
            @SerializedName("status")
            val status: Int,
            @SerializedName("teacher_id")
            val teacherId: String,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("teacherPic")
            val teacherPic: String,
            @SerializedName("TeacherUid")
            val teacherUid: String,
            @SerializedName("v_price")
            val vPrice: String,
            @SerializedName("video_title")
            val videoTitle: String
        )

        /**
         * learn is an Int and fileNums is a String here, while X99 uses the opposite type for
         * fileNums. vPrice is a Float.
         */
        @Deprecated("不再使用")
        data class RecordLesson1(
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
            @SerializedName("video_title")
            val videoTitle: String,
            @SerializedName("way")
            val way: Int
        )

        /**
         * It has the same keys as RecordLesson1, but isVipFree and vPrice are Strings and fileNums
         * is an Int, so records from the two sections cannot be mixed without converting. These
         * records reach Data grouped in inner lists, one list for each group in the "99" section.
         */
        @Deprecated("不再使用")
        data class X99(
            @SerializedName("agencyId")
            val agencyId: String,
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("fileNums")
            val fileNums: Int,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_best")
            val isBest: String,
            @SerializedName("is_vip_free")
            val isVipFree: String,
            @SerializedName("learn")
            val learn: String,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("v_price")
            val vPrice: String,
            @SerializedName("video_title")
            val videoTitle: String,
            @SerializedName("way")
            val way: Int
        )
    }
}
