/*
 * Shows a list of feedback image paths followed by one trailing add cell. The item count is the
 * list size plus one, and the final position is the add cell. The add cell shows a fixed icon and
 * calls OnClickAddListener. Every other position loads its path through Glide with a rounded
 * transform and shows a delete icon. That icon reports the holder's current position to
 * OnClickDeleteListener. The adapter keeps a reference to the caller's list and never edits it, so
 * the owner changes the list in these callbacks and then refreshes.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.GlideRoundTransform;

import java.util.ArrayList;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {
    //适配器的数据源
    private ArrayList<String> imgList;
    private Context context;
    private OnClickDeleteListener onClickDeleteListener;
    private OnClickAddListener onClickAddListener;
    private int TYPE_ADD = 0;
    private int TYPE_RES = 1;
    private GlideRoundTransform transform;

    public FeedBackAdapter(ArrayList<String> imgList) {
        super();
        this.imgList = imgList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context and transform are assigned here. Binding relies on at least one holder having
        // been created, which RecyclerView does before it binds any row.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_feed_back, parent, false);
        //图片圆角处理
        transform = new GlideRoundTransform(5, true, 70, 90);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_RES) {
            //这里我用的是glide加载图片
            GlideApp.with(context)
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(transform))
                    .load(imgList.get(position))
                    .into(holder.imgIV);
            holder.deleteIV.setVisibility(View.VISIBLE);
            holder.deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens. A delete listener must be set
                    // before any delete icon is tapped, because it is called without a null check.
                    onClickDeleteListener.delete(holder.getAdapterPosition());
                }
            });
        } else {
            holder.imgIV.setImageResource(R.mipmap.ic_dhf35);
            holder.imgIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickAddListener != null) {
                        onClickAddListener.click();
                    }
                }
            });
            // Both view types inflate the same layout, so each branch sets the delete icon's
            // visibility explicitly.
            holder.deleteIV.setVisibility(View.GONE);
        }
    }

    //返回Item的类型
    @Override
    public int getItemViewType(int position) {
        // With three images the count is 4: positions 0 to 2 are TYPE_RES and position 3 is
        // TYPE_ADD.
        if (imgList.size() == 0 || position == imgList.size()) {//当没有图片时 全部显示加号
            return TYPE_ADD;
        } else {
            return TYPE_RES;
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the single add cell.
        return imgList != null ? imgList.size() + 1 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView imgIV;
        @BindView(R.id.delete)
        ImageView deleteIV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 设置删除按钮回调
    public interface OnClickDeleteListener {
        void delete(int pos);
    }

    public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener) {
        // A null argument is ignored, so once a listener is set this setter cannot clear it.
        if (onClickDeleteListener != null) {
            this.onClickDeleteListener = onClickDeleteListener;
        }
    }

    // 设置点击添加回调
    public interface OnClickAddListener {
        void click();
    }

    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        if (onClickAddListener != null) {
            this.onClickAddListener = onClickAddListener;
        }
    }
}
