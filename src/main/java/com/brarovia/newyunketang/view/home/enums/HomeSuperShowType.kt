/*
 * Maps each super-custom display mode to its integer showType code.
 */
package com.brarovia.newyunketang.view.home.enums

/**
 * 超级自定义-界面展示类型
 */
enum class HomeSuperShowType(val showType: Int) {

    SHOW_TYPE_NONE(0), //不显示

    SHOW_TYPE_LINEAR_LAYOUT(1), //列表

    SHOW_TYPE_GRID_LAYOUT(2);//宫格

}
