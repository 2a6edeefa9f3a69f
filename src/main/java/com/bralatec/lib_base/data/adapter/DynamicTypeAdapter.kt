package com.bralatec.lib_base.data.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.bralatec.lib_base.data.pojo.DynamicType

class DynamicTypeAdapter : TypeAdapter<DynamicType?>() {

   override fun write(out: JsonWriter?, value: DynamicType?) {
      if (value == null) {
         out?.nullValue()
      } else {
         out?.value(value.name)
      }
   }

   /**
    * Expects the next token to be a string holding an enum name, or null, which yields null. Any
    * other name, and a null reader, yields MOMENT_TEXT.
    */
   override fun read(reader: JsonReader?): DynamicType? {
      if (reader?.peek() == JsonToken.NULL) {
         reader?.nextNull()
         return null
      }
      return when (reader?.nextString()) {
         DynamicType.MOMENT_TEXT.name -> DynamicType.MOMENT_TEXT
         DynamicType.MOMENT_IMAGE.name -> DynamicType.MOMENT_IMAGE
         DynamicType.MOMENT_VIDEO.name -> DynamicType.MOMENT_VIDEO
         DynamicType.COURSE.name -> DynamicType.COURSE
         DynamicType.ROOM.name -> DynamicType.ROOM
         DynamicType.SNIPPET.name -> DynamicType.SNIPPET
         else -> DynamicType.MOMENT_TEXT
      }
   }
}
