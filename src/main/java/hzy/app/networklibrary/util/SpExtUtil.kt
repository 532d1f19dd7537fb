/*
 * Context extensions that read user settings from the private user_info preferences. Each getter
 * reads afresh, so a value committed elsewhere is seen on the next call. Absent keys give "", 0,
 * false, defaultHost or true.
 */
package hzy.app.networklibrary.util

import android.content.Context

/**
 * 用户设置，保存在SharedPreferences
 */
const val SP_NAME = "user_info"
const val KEY_TOKEN = "token"
const val KEY_USER_ID = "userId"
const val KEY_HTTP_URL_LOCAL = "httpUrlLocal"//调试时连接本地服务器
const val KEY_HTTP_HOST_LOCAL = "httpHostLocal"//本地服务器地址 host:port
const val KEY_FIRST_RESUME_APP = "firstResumeApp"

private fun Context.sp() = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

/**
 * getString returns a nullable value in the platform signature, hence the extra fallback to "".
 */
fun Context.getToken(): String = sp().getString(KEY_TOKEN, "") ?: ""

fun Context.getUserId(): Int = sp().getInt(KEY_USER_ID, 0)

fun Context.getHttpUrlLocal(): Boolean = sp().getBoolean(KEY_HTTP_URL_LOCAL, false)

fun Context.getHttpHostLocal(defaultHost: String): String = sp().getString(KEY_HTTP_HOST_LOCAL, defaultHost) ?: defaultHost

fun Context.getFirstResumeApp(): Boolean = sp().getBoolean(KEY_FIRST_RESUME_APP, true)
