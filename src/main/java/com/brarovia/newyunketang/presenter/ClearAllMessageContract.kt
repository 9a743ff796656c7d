/*
 * Pairs a presenter that asks to clear all messages with a view that receives the server reply and
 * a completion signal.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.entity.SimpleEntity

interface ClearAllMessageContract{
    interface Presenter{
        fun clearAllMessage()
    }
    interface View{
        fun showClearAllMessage(simpleEntity: SimpleEntity)
        fun clearAllMessageComplete()
    }
}
