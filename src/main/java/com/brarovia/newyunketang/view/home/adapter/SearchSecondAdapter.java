/*
 * Renders a mixed list of category entries with three row layouts: a header, a second-level title,
 * and third-level sub-items. The view type of each MultiItemEntity selects the layout registered
 * in the constructor, and convert switches on that same type to fill in the title. An item whose
 * class does not match the expected entity type for its view type is left unfilled. Sub-item name
 * views are resized so that three fit across the screen after a fixed margin.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public class SearchSecondAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>{
/**
 * These values are the keys passed to addItemType and compared against getItemViewType in convert.
 */
public static final int TYPE_HEAD =0;
public static final int TYPE_TITLE=1;
public static final int TYPE_SUB_ITEM=2;

    public SearchSecondAdapter( List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD,R.layout.item_search_second_header);
        addItemType(TYPE_TITLE,R.layout.item_search_second);
        addItemType(TYPE_SUB_ITEM,R.layout.item_search_second_sub_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()){
            case TYPE_HEAD:

                // Header and title rows both expect a LessonLV2 and show its title, in the all
                // view and the name view respectively.
                if(item instanceof LessonCategoryEntity.LessonLV1.LessonLV2){

                    helper.setText(R.id.all,((LessonCategoryEntity.LessonLV1.LessonLV2) item).getTitle());
                }
                break;
            case TYPE_TITLE:
                if(item instanceof LessonCategoryEntity.LessonLV1.LessonLV2){
                    helper.setText(R.id.name,((LessonCategoryEntity.LessonLV1.LessonLV2) item).getTitle());
                }

                break;
            case TYPE_SUB_ITEM:
                // Sub-item rows expect a LessonLV3; the width is recomputed on every bind, so
                // recycled views always get the current screen size.
                if(item instanceof LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3){
                    LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lv3=(LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3)item;
                    // Column width is screen width minus 136dp, split by integer division into
                    // three. For a 1080px screen at density 3, 136dp is 408px, which leaves 672px,
                    // so each name view is 224px wide.
                    int w=ScreenUtils.getScreenWidth()- DensityUtils.dp2px(136);
                    TextView triName=helper.getView(R.id.tri_name);
                    ViewGroup.LayoutParams params=triName.getLayoutParams();
                    params.width =w/3;
                    triName.setLayoutParams(params);
                    helper.setText(R.id.tri_name,lv3.getTitle());
                }
        }
    }
}
