/*
 * Maps each home, profile and course-center function button to the integer code in its type field;
 * the codes run 1 to 13, then 15 and 99, with no entry for 14.
 */
package com.brarovia.newyunketang.view.home.enums

/**
 * 首页多功能区域按钮
 */
enum class HomeMultiFunType(val type: Int) {

    FUN_TYPE_HOME(1),//首页

    FUN_TYPE_CLASS_LESSON(2),//课程中心

    FUN_TYPE_INFORMATION_LESSON(3),//资讯直播

    FUN_TYPE_EXAM(4),//题库

    FUN_TYPE_MY_SETTING(5), //设置


    //以下是我的页面
    FUN_TYPE_MY_VIP(6),//会员续费

    FUN_TYPE_DISTRIBUTE_SALE(7),//分销


    FUN_TYPE_ORDER(8),//我的订单

    FUN_TYPE_COUPON(9),//我的优惠券

    FUN_TYPE_MY_LESSON(10),//我的课程1

    FUN_TYPE_ABOUT_SCHOOL(11),//关于学校

    //以下是课程中心选项卡
    FUN_TYPE_RECORD_LESSON(12), //录播课程

    FUN_TYPE_LIVE(13), //直播     

    FUN_TYPE_QA(15),//答疑


    //自定义url
    FUN_TYPE_CUSTOM_LINK(99),//自定义

}
