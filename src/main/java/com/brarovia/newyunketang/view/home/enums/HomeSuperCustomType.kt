/*
 * Maps each super-custom home block to its integer type code. Codes do not follow declaration
 * order: CUSTOM_TYPE_QA is declared after 17 but carries 10, and 11 and 12 have no entry, so
 * ordinal and type differ.
 */
package com.brarovia.newyunketang.view.home.enums

/**
 * 首页超级自定义
 */
enum class HomeSuperCustomType(val type: Int) {

    CUSTOM_TYPE_RECORD_LESSON(1),//录播课

    CUSTOM_TYPE_PUBLIC_LESSON(2),//公开课

    CUSTOM_TYPE_MONEY_LESSON(3),//学费课程

    CUSTOM_TYPE_LIVE_LESSON(4),//直播课程

    CUSTOM_TYPE_CLASS_LESSON(5),//课程中心


    CUSTOM_TYPE_EXAM(6),//考试

    CUSTOM_TYPE_SCHOOL_INFO(7),//学校信息

    CUSTOM_TYPE_TEACHER(8),//老师

    CUSTOM_TYPE_INFORMATION(9),//资讯直播


    CUSTOM_TYPE_DANKE(13),//蛋壳公寓

    CUSTOM_TYPE_ZHUANLAN(14),//作家专栏

    CUSTOM_TYPE_XUNLIANYIN(15),//训练营

    CUSTOM_TYPE_XIAOSHEQUN(16),//小社群

    CUSTOM_TYPE_SHIWUSHANGPIN(17),//实物商品

    CUSTOM_TYPE_QA(10),//答疑


    CUSTOM_TYPE_CUSTOM(99),//自定义

}
