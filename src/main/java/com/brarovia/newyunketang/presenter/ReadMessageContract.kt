/*
 * Marks messages read: the presenter takes any number of message ids, and the view receives the
 * reply and then completion.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.entity.SimpleEntity

/**
 * 消息标为已读数据处理
 * */
interface ReadMessageContract{
    interface Presenter{
        fun readMessage(vararg messageId:Int)
    }
    interface View{
        fun showReadMessage(simpleEntity: SimpleEntity)
        fun readMessageComplete()
    }
}
