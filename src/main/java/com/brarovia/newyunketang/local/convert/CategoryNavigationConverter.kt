package com.brarovia.newyunketang.local.convert

import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.greenrobot.greendao.converter.PropertyConverter

class CategoryNavigationConverter : PropertyConverter<List<HighCustomInfo.CategoryNavigation>, String> {
    /**
     * Gson writes a null list as the text "null".
     */
    override fun convertToDatabaseValue(entityProperty: List<HighCustomInfo.CategoryNavigation>?): String {
        return GsonBuilder().create().toJson(entityProperty)
    }

    /**
     * The TypeToken keeps the element type, so entries come back as CategoryNavigation, not maps.
     * The text "null" comes back as null.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<HighCustomInfo.CategoryNavigation>? {
        return GsonBuilder().create().fromJson(databaseValue
        , object:TypeToken<List<HighCustomInfo.CategoryNavigation>>(){}.type)
    }
}
