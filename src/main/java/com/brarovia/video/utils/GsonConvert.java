/*
 * Stores an entity property for greenDAO as a JSON string made with Gson and parses it back, with
 * null mapping to null in both directions.
 */
package com.brarovia.video.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GsonConvert<T> implements PropertyConverter<T,String> {

    @Override
    public T convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The target comes from the generic superclass, so a subclass extending GsonConvert<Foo>
        // parses into Foo; used directly, the superclass is unparameterized and Object is used.
        Type superType = getClass().getGenericSuperclass();
        Type target = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
        return new GsonBuilder().create().fromJson(databaseValue, target);
    }

    @Override
    public String convertToDatabaseValue(T value) {
        return value == null ? null : new GsonBuilder().create().toJson(value);
    }

}
