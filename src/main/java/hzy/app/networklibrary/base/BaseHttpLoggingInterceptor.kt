/*
 * Wraps OkHttp's HttpLoggingInterceptor behind a small Logger interface and a one-value Level
 * enum. Every request passes through the wrapped interceptor, which writes its lines to the given
 * logger.
 */
package hzy.app.networklibrary.base

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 请求日志，交给okhttp的HttpLoggingInterceptor
 */
class BaseHttpLoggingInterceptor(logger: Logger) : Interceptor {

    interface Logger {
        fun log(message: String)
    }

    enum class Level { BODY }

    private val interceptor = HttpLoggingInterceptor { logger.log(it) }

    fun setLevel(level: Level): BaseHttpLoggingInterceptor {
        // Levels are mapped by enum name, so each Level constant must match an OkHttp level name
        // or valueOf throws.
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name))
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)
}
