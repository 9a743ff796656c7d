/*
 * Supplies ViewPager2 pages, one MessageFragment per entry of the message_type string array.
 * ButterKnife fills messageTypes during construction, which gives the page count. Position 0 gets
 * message type 0, and every other position gets type 1.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import butterknife.BindArray
import butterknife.ButterKnife

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.view.home.fragment.MessageFragment

class MessagePager2Adapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    init {
        // Must run before the pager calls getItemCount, because messageTypes is lateinit and only
        // this bind assigns it.
        ButterKnife.bind(this, activity)
    }

    @BindArray(R.array.message_type)
    lateinit var messageTypes: Array<String>

    override fun getItemCount(): Int {
        return messageTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // Builds a new fragment with its type in the arguments bundle on each call. A third array
        // entry would also get type 1.
        return if (position == 0) {
            bundle.putInt("MessageFragment_EXTRA_MESSAGE_TYPE", 0)
            val fragment: MessageFragment = MessageFragment()
            fragment.arguments = bundle
            fragment
        } else {
            bundle.putInt("MessageFragment_EXTRA_MESSAGE_TYPE", 1)
            val fragment: MessageFragment = MessageFragment()
            fragment.arguments = bundle
            fragment
        }
    }
}
