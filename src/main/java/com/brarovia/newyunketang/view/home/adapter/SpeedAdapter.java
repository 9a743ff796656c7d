/*
 * Backs a list of playback speeds, pairing each name from the speed_list string array with a
 * multiplier from a fixed table and tracking which row is selected. The constructor binds the
 * string array through ButterKnife before it builds the SpeedInfo items. getView recycles rows
 * through a ViewHolder and styles each row by its position. setSelectedPosition redraws the list
 * so the chosen row's text turns green.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.view.home.dto.SpeedInfo;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SpeedAdapter extends BaseAdapter {
    @BindArray(R.array.speed_list)
    String[] speedNames;
    /**
     * The array is indexed in parallel with speedNames, so speed_list must have at most six
     * entries for the constructor loop to stay within this array.
     */
    private final float[] speed = {0.50f, 0.75f, 1f, 1.25f, 1.5f, 1.75f};
    private final ArrayList<SpeedInfo> speedInfos = new ArrayList<>();
    /**
     * Index 2 is the 1f entry, so normal speed is selected by default.
     */
    private int selectedPosition = 2;

    public SpeedAdapter(Activity activity) {
        // Binding must come first, because it assigns speedNames, which the loop below reads.
        ButterKnife.bind(this, activity);
        if (speedInfos.size() > 0) {
            speedInfos.clear();
        }
        for (int i = 0; i < speedNames.length; i++) {
            speedInfos.add(new SpeedInfo(speed[i], speedNames[i]));
        }
    }

    /**
     * 设置当前选中的 item
     */
    public void setSelectedPosition(int select) {
        selectedPosition = select;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 获取当前选中的播放速度
     */
    public SpeedInfo getSelectedItem() {
        // Returns whatever SpeedInfo sits at the stored index; setSelectedPosition does no range
        // check, so an index outside the list throws from ArrayList.get.
        return getItem(selectedPosition);
    }

    @Override
    public int getCount() {
        return speedInfos.size();
    }

    @Override
    public SpeedInfo getItem(int position) {
        return speedInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpeedAdapter.ViewHolder viewHolder;
        // New rows inflate item_speed and keep their ViewHolder in the tag; recycled rows read it
        // back, so the view lookup happens once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed, parent, false);
            viewHolder = new SpeedAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SpeedAdapter.ViewHolder) convertView.getTag();
        }

        SpeedInfo item = getItem(position);
        viewHolder.speedNameTV.setText(item.getSpeedName());
        // The last row gets its own background drawable, and every other row uses the normal one.
        if (position == getCount() - 1) {
            viewHolder.speedNameTV.setBackgroundResource(R.drawable.shape_speed_pop_bg_last);
        } else {
            viewHolder.speedNameTV.setBackgroundResource(R.drawable.shape_speed_pop_bg_nomal);
        }
        if (position == selectedPosition) {
            viewHolder.speedNameTV.setTextColor(parent.getContext().getResources().getColor(R.color.text_green));
        } else {
            viewHolder.speedNameTV.setTextColor(parent.getContext().getResources().getColor(R.color.text_white));
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.speed_name)
        TextView speedNameTV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
