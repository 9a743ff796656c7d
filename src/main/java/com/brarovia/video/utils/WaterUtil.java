/*
 * Keeps watermark settings in a lazily created singleton backed by WaterDao. saveWater always
 * inserts the given record. It clears the table first only when a record already exists and the
 * new one has no time or a later time. The update flag set on the record stores that decision.
 */
package com.brarovia.video.utils;

import android.app.Application;
import android.content.Context;

import com.brarovia.video.dao.WaterDao;
import com.brarovia.video.dto.WaterDto;

public class WaterUtil {

    private Application context;
    private static WaterUtil waterUtil;

    /**
     * Creates the single instance on the first call and returns it afterwards.
     */
    public static WaterUtil get(){
        if (waterUtil == null) {
            waterUtil = new WaterUtil();
        }
        return waterUtil;
    }



    public void init(Context context) {
        // Keeps the application context rather than the passed one.
        this.context = (Application) context.getApplicationContext();
    }

    private boolean exist() {
        return WaterDao.getInstance().findAll().size() > 0;
    }

    /**
     * 设置是否更新水印信息
     */
    public void saveWater(WaterDto waterDto) {
        // With no stored record, update stays false and the new record is inserted alone. If the
        // stored time is later or equal, the new record is added next to the old one. Only the
        // first stored row is compared.
        boolean isExist = exist();
        boolean update = false;
        if (isExist) {
            WaterDto srcWater = WaterDao.getInstance().findAll().get(0);
            //时间为空或大于本地信息时，更新
            if (waterDto.getTime() == null ||
                    TimeUtils.string2Millis(waterDto.getTime()) > TimeUtils.string2Millis(srcWater.getTime())) {
                update = true;
            }
        }
        waterDto.setUpdate(update);
        if (update) {
            WaterDao.getInstance().deleteAll();
        }
        WaterDao.getInstance().insert(waterDto);
    }
}
