package com.brarovia.video.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a property as JSON text for greenDAO; null maps to null in both directions.
 */
public class GsonConvert<T> implements PropertyConverter<T,String> {

    @Override
    public T convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new GsonBuilder().create().fromJson(databaseValue, new TypeToken<T>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(T value) {
        return value == null ? null : new GsonBuilder().create().toJson(value);
    }

}
