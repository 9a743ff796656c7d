/*
 * Robolectric test of the collection and study-record screens reached from the Me tab. It opens a
 * collected lesson, then long-presses its row to remove it. It checks that the collect request
 * carried source id 103 and type 0, that the row is gone and that the Backend's collections no
 * longer hold it, while the Live tab still lists live lessons. It then opens a lesson from the
 * study record and finds the Live tab empty.
 */
package com.brarovia.newyunketang.pay;

import static com.brarovia.newyunketang.pay.Shop.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myCollect.activity.MyCollectActivity;
import com.brarovia.newyunketang.view.myCollect.activity.StudyRecordActivity;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My collection (open a lesson, long-press to remove) and the study record, each by lesson kind. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Test
    public void collectionAndStudyRecordOpenTheirLessons() {
        AppHost host = me("13800000001", "123456").tap("collect").waitFor(1);
        assertEquals(MyCollectActivity.class, host.current().getClass());
        host.tap("N5 词汇特训").waitFor(1);
        assertEquals(LessonDetailActivity.class, host.current().getClass());
        assertEquals("N5 词汇特训", ((TextView) host.find("title")).getText().toString());
        // longTouch climbs to the long-clickable row before pressing. Confirming with ok sends the
        // collect request that removes the item.
        longTouch(host.back(), "N5 词汇特训").tap("ok").waitFor(1);
        assertEquals("103", Backend.lastRequest("collect").get("source_id"));
        assertEquals("0", Backend.lastRequest("collect").get("type"));
        assertNull(host.find("N5 词汇特训"));
        // record returns null when no entry matches, so null here means the collection entry is
        // gone from the server's data.
        assertNull(record("collections", "source_id", 103));
        host.tap("Live");
        assertNotNull("collected live lessons", host.find("日语口语直播课"));

        host.back().tap("alredy_study").waitFor(1);
        assertEquals(StudyRecordActivity.class, host.current().getClass());
        host.tap("日语基础语法精讲").waitFor(1);
        assertEquals("日语基础语法精讲", ((TextView) host.find("title")).getText().toString());
        host.back().tap("Live");
        assertNotNull("nothing watched live", host.find("empty_msg"));
    }
}
