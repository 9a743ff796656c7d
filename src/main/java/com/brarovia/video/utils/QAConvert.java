/*
 * Lets greenDAO store a list of QADto in a single string column by writing it as JSON with Gson
 * and parsing it back. Null or empty column text reads as a null list, and a null list is stored
 * as null, while an empty list is stored as "[]".
 */
package com.brarovia.video.utils;

import android.text.TextUtils;

import com.brarovia.video.dto.QADto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class QAConvert implements PropertyConverter<List<QADto>, String> {
    @Override
    public List<QADto> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            // The TypeToken keeps the generic element type, so the elements come back as QADto
            // objects rather than generic maps.
            return new GsonBuilder().create().fromJson(databaseValue,
                    new TypeToken<List<QADto>>() {
                    }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<QADto> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new GsonBuilder().create();
            return gson.toJson(entityProperty);
        }
    }

}
