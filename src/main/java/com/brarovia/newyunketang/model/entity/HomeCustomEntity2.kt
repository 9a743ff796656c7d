/*
 * Models a home-page layout response that Gson parses. The response holds a list of sections, each
 * with its own list of item records, and those items can carry nested course summaries. Each
 * section is a MultiItemEntity, so a multi-type adapter from the chad library calls getItemType to
 * choose a view layout for it. getItemType returns the section's type_id when it matches one of
 * sixteen HomeSuperCustomType constants. Otherwise it overwrites typeId with the fallback, so
 * later readers of typeId see the same value the adapter got.
 */
package com.brarovia.newyunketang.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brarovia.newyunketang.view.home.enums.HomeSuperCustomType
import com.google.gson.annotations.SerializedName

/**
 * The top-level "data" array becomes a MutableList of sections, and the class also inherits
 * whatever BaseEntity declares. Because this is a data class, generated equals and hashCode cover
 * only the constructor's data list.
 */
data class HomeCustomEntity2(@SerializedName("data") val data: MutableList<TypeData>) : BaseEntity() {
    /**
     * One section of the layout, with each JSON key mapped through SerializedName, so a Kotlin
     * property can be renamed as long as its annotation keeps the key. typeId is the only var
     * because getItemType may rewrite it. Since typeId is a constructor property, that rewrite
     * also changes this section's equals, hashCode and toString.
     */
    data class TypeData(
            @SerializedName("data") val data: MutableList<TypeDetailData>,
            @SerializedName("id") val id: Int,
            @SerializedName("is_show") val isShow: Int,
            @SerializedName("sec_name") val secName: String,
            @SerializedName("show_type") val showType: Int,
            @SerializedName("sort") val sort: Int,
            @SerializedName("teacher_ids") val teacherIds: String,
            @SerializedName("type_id")
            var typeId: Int,
            @SerializedName("instruction") val instruction: String,
            @SerializedName("show_view_all") val show_view_all: Int,
            @SerializedName("all") val all: String,
            @SerializedName("course_source_type") val courseSourceType: String,
            @SerializedName("course_source_value") val courseSourceValue: String,
            @SerializedName("url_view_all") val url_view_all: String) : MultiItemEntity {
        /**
         * One item within a section, holding in a single flat record the fields used by many item
         * kinds, such as courses, exams, teachers, questions and prices. courseList is the only
         * property declared nullable here.
         */
        data class TypeDetailData(@SerializedName("auth") val auth: Int,
                                  @SerializedName("course_source") val courseSource: String,
                                  @SerializedName("course_source_type") val courseSourceType: String,
                                  @SerializedName("course_source_value") val courseSourceValue: String,
                                  @SerializedName("cover") val cover: String,
                                  @SerializedName("ctime") val ctime: Long,
                                  @SerializedName("fileNums") val fileNums: String,
                                  @SerializedName("id") val id: Int,
                                  @SerializedName("instruction") val instruction: String,
                                  @SerializedName("is_best") val isBest: String,
                                  @SerializedName("is_show") val isShow: Int,
                                  @SerializedName("is_showshop") val isShowshop: String,
                                  @SerializedName("is_vip_free") val isVipFree: Int,
                                  @SerializedName("sec_name") val secName: String,
                                  @SerializedName("show_type") val showType: Int,
                                  @SerializedName("show_view_all") val showViewAll: String,
                                  @SerializedName("sort") val sort: Int,
                                  @SerializedName("teacherName") val teacherName: String,
                                  @SerializedName("type_id") val typeId: Int,
                                  @SerializedName("uctime") val uctime: String,
                                  @SerializedName("uid") val uid: String,
                                  @SerializedName("v_price") val vPrice: Float,
                                  @SerializedName("concessional_price") val concessionalPrice: Float,
                                  @SerializedName("video_category") val videoCategory: String,
                                  @SerializedName("video_title") val videoTitle: String,
                                  @SerializedName("way") val way: Int,
                                  @SerializedName("learn") val learn: Int,
                                  @SerializedName("startTime") val startTime: Long,
                                  @SerializedName("status") val status: Int,
                                  @SerializedName("lesson_type") val lessonType: Int,
                                  @SerializedName("courseNum") val courseNum: Int,
                                  @SerializedName("count") val count: Int,
                                  @SerializedName("info_title") val infoTitle: String,
                                  @SerializedName("utime") val utime: Long,
                                  @SerializedName("pic") val pic: String,
                                  @SerializedName("name") val name: String,
                                  @SerializedName("courseList") val courseList: List<Course>?,
                                  @SerializedName("courseNumber") val courseNumber: Int,
                                  @SerializedName("tid") val teacherId: Int,
                                  @SerializedName("intro") val intro: String,
                                  @SerializedName("bank_thumb") val bankThumb: String,
                                  @SerializedName("bank_tag") val bankTag: String,
                                  @SerializedName("student_count") val studentCount: Int,
                                  @SerializedName("bank_value") val bankValue: Float,
                                  @SerializedName("link") val link: String,
                                  @SerializedName("login") val login: String,
                                  @SerializedName("question_content") val questionContent: String,
                                  @SerializedName("question_id") val questionId: String,
                                  @SerializedName("question_title") val questionTitle: String,
                                  @SerializedName("replyNums") val replyNums: String,
                                  @SerializedName("studentId") val studentId: String,
                                  @SerializedName("uname") val uname: String,
                                  @SerializedName("userface") val userface: String,
                                  @SerializedName("viewNums") val viewNums: String,
                                  @SerializedName("title") val title: String,
                                  @SerializedName("price") val price: Float,
                                  @SerializedName("line_price") val line_price: Float
                                  ) {

            // Short course summary nested in courseList that keeps only id, cover and video_title
            // from each JSON entry; Gson skips any other keys in those entries.
            data class Course(@SerializedName("id") val id: Int,
                              @SerializedName("cover") val cover: String,
                              @SerializedName("video_title") val videoTitle: String)
        }

        /**
         * Works out the adapter view type by comparing typeId with each known constant in turn,
         * and the first match returns typeId unchanged. For example, a section whose type_id
         * equals CUSTOM_TYPE_EXAM.type returns that same number. A section whose type_id matches
         * none of the sixteen constants falls through every check to the fallback at the end.
         */
        override fun getItemType(): Int {
            // Every branch returns typeId itself, so these checks only decide whether the value is
            // recognised, not which number comes back. A new section type needs its own check
            // here, or it will be remapped to the fallback.
            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type) {
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type) {
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_EXAM.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_SCHOOL_INFO.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_TEACHER.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_QA.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_CUSTOM.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_DANKE.type){
                return typeId
            }

            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_ZHUANLAN.type){
                return typeId
            }

            // The last three checks use else-if chaining, which behaves the same as the separate
            // ifs above because every matching branch returns at once.
            if (typeId == HomeSuperCustomType.CUSTOM_TYPE_XUNLIANYIN.type){
                return typeId
            }else if (typeId == HomeSuperCustomType.CUSTOM_TYPE_XIAOSHEQUN.type){
                return typeId
            }else if (typeId == HomeSuperCustomType.CUSTOM_TYPE_SHIWUSHANGPIN.type){
                return typeId
            }
            // Unknown types are stored and reported as 16
            typeId = 16
            // Because of the write above, a second call sees 16 in typeId. If 16 equals one of the
            // constants, that call returns through the matching branch; otherwise it falls through
            // again. Either way the result stays 16, but code that reads typeId before the adapter
            // first calls this method may see a different value than code that reads it
            // afterwards.
            return 16
        }
    }
}
