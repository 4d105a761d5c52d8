/*
 * Robolectric test of AnnoucementListAdater inside a real RecyclerView: a refresh with two
 * announcements must give two laid-out rows, then a load-more with one must append a third while
 * the earlier rows stay in place. Rows are read back through their TextView children, so the test
 * also pins the order of the row layout's children.
 */
package com.lanbero.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.common.data.other.SystemMsgBean;
import com.lanbero.operator.message.AnnoucementItemVO;
import com.lanbero.operator.message.AnnoucementListAdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseBindingAdapterTest {

    private static AnnoucementItemVO announcement(String title, String content) {
        // A fixed time keeps each row's time text the same between runs.
        return new AnnoucementItemVO(new SystemMsgBean("system", title, content, 1700000000000L));
    }

    /** The text of one view of the row at position: 0 title, 1 content, 2 time. */
    private static String text(RecyclerView list, int position, int view) {
        // Returns null, and so throws here, if that row has not been laid out yet.
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.getChildAt(view)).getText().toString();
    }

    @Test
    public void refreshThenLoadMoreShowsEveryRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        AnnoucementListAdater adapter = new AnnoucementListAdater(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.onRefreshData(Arrays.asList(announcement("停电通知", "明天上午检修线路"),
                announcement("集合通知", "下午两点在东门集合")));
        // Runs the main looper's pending work so the list lays out its rows before the counts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals(2, list.getChildCount());
        assertEquals("集合通知", text(list, 1, 0));

        adapter.onLoadMoreData(Collections.singletonList(announcement("天气预警", "今晚有大雨")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, list.getChildCount());
        // Still the first refreshed title, so load-more appended instead of replacing.
        assertEquals("停电通知", text(list, 0, 0));
        assertEquals("今晚有大雨", text(list, 2, 1));
    }
}
