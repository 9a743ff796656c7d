package com.brarovia.newyunketang.local.convert

import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.google.gson.GsonBuilder
import org.greenrobot.greendao.converter.PropertyConverter

class DisplaySettingConverter: PropertyConverter<HighCustomInfo.DisplaySettings, String>{
    override fun convertToDatabaseValue(entityProperty: HighCustomInfo.DisplaySettings?): String {
        // Gson writes null settings as the text "null".
        return GsonBuilder().create().toJson(entityProperty)
    }

    /**
     * JSON fields are matched by name onto DisplaySettings. The text "null" comes back as null.
     */
    override fun convertToEntityProperty(databaseValue: String?): HighCustomInfo.DisplaySettings? {
        return GsonBuilder().create().fromJson(databaseValue, HighCustomInfo.DisplaySettings::class.java)
    }
}
