/*
 * Builds Retrofit's Gson converter from a Gson the caller has already configured.
 */
package hzy.app.networklibrary.base

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson解析，交给retrofit的GsonConverterFactory
 */
object CustomGsonConverterFactory {

    fun create(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
}
