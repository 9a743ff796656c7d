/*
 * Lets greenDAO keep a list of HighCustomInfo.CourseNavInfo in a single text column. The list is
 * written to the database as a JSON string and parsed back into objects on read, and null passes
 * through as null in both directions.
 */
package com.brarovia.newyunketang.local.convert;

import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CourseNavConverter implements PropertyConverter<List<HighCustomInfo.CourseNavInfo>, String> {
    @Override
    public List<HighCustomInfo.CourseNavInfo> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // A new Gson is built on every call and holds no state between conversions.
        Gson gson = new GsonBuilder().create();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CourseNavInfo objects rather than untyped maps.
        return gson.fromJson(databaseValue, new TypeToken<List<HighCustomInfo.CourseNavInfo>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<HighCustomInfo.CourseNavInfo> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
          Gson gson = new GsonBuilder().create();
            return gson.toJson(entityProperty);
        }
    }
}
