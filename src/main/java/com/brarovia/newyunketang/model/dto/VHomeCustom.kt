/*
 * Wraps sections of the home custom page as items for a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library. Each nested data class holds one section's entries taken
 * from HomeCustomEntity.Data. Its getItemType returns the type number of a matching
 * HomeSuperCustomType constant, and the adapter reads that number to decide how to show the item.
 * Every class here is marked deprecated.
 */
package com.brarovia.newyunketang.model.dto

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brarovia.newyunketang.model.entity.HomeCustomEntity
import com.brarovia.newyunketang.view.home.enums.HomeSuperCustomType

/**
 * VHomeCustom has no members of its own and only groups the wrapper types; each wrapper is built
 * straight from its constructor values.
 */
@Deprecated("不再使用")
class VHomeCustom {
    /**
     * Besides its list, VX99 carries ShowViewAll and sectionName, which are stored unchanged for
     * whatever reads the item.
     */
    @Deprecated("不再使用")
    data class VX99(
        val x99: List<HomeCustomEntity.Data.X99>,
        val ShowViewAll: Int,
        val sectionName: String,
        val showType: Int
    ) : MultiItemEntity {
        /**
         * An adapter keyed on this value treats any two wrappers that return the same number as
         * the same kind of row.
         */
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_CUSTOM.type
        }
    }

    @Deprecated("不再使用")
    data class VQA10(
        val qa10: List<HomeCustomEntity.Data.QA10>
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_QA.type
        }
    }

    @Deprecated("不再使用")
    data class VInformation9(
        val information9: List<HomeCustomEntity.Data.Information9>,
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type
        }
    }

    @Deprecated("不再使用")
    data class VTeacher8(
        val teacher8: List<HomeCustomEntity.Data.Teacher8>,
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_TEACHER.type
        }
    }

    /**
     * Unlike the other wrappers, this one carries a single string rather than a list of entries,
     * and it has no showType.
     */
    @Deprecated("不再使用")
    data class VSchoolInfo7(
        val schoolInfo: String,
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_SCHOOL_INFO.type
        }
    }

    /**
     * showType is stored as given, and nothing in this class checks its range.
     */
    @Deprecated("不再使用")
    data class VExam6(
        val exam6: List<HomeCustomEntity.Data.Exam6>,
        val showType: Int
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_EXAM.type
        }
    }

    @Deprecated("不再使用")
    data class VClassLesson5(
        val classLesson5: List<HomeCustomEntity.Data.ClassLesson5>,
        val showType: Int
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type
        }
    }

    @Deprecated("不再使用")
    data class VLiveLesson4(
        val liveLesson4: List<HomeCustomEntity.Data.LiveLesson4>,
        val showType: Int
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type
        }
    }

    @Deprecated("不再使用")
    data class VMoneyLesson3(
        val moneyLesson3: List<HomeCustomEntity.Data.MoneyLesson3>,
        val showType: Int
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type
        }
    }

    @Deprecated("不再使用")
    data class VPublicLesson2(
        val publicLesson2: List<HomeCustomEntity.Data.PublicLesson2>,
        val showType: Int
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type
        }
    }

    /**
     * The trailing digit in each wrapper's name matches the digit in the HomeCustomEntity.Data
     * type it holds, here RecordLesson1.
     */
    @Deprecated("不再使用")
    data class VRecordLesson1(
        val recordLesson1: List<HomeCustomEntity.Data.RecordLesson1>,
        val showType: Int
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            return HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type
        }
    }
}
