/*
 * Provides a cache-then-network template for a value of type T: getResult reads the cached result
 * on the IO dispatcher and asks a RequestTypeCalculator which request flags the cache cannot
 * satisfy. Only then does it load, save and merge a remote result. Subclasses supply storage,
 * remote loading, merging and the calculator, and finishResult is a hook applied to remote-derived
 * results.
 */
package com.belvazo.hyhcore.repo.base

import android.content.Context
import com.belvazo.hyhcore.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求流程：
 * 1、读本地数据库缓存；
 * 2、根据以下条件决定是否需要进一步请求远程服务器
 *      （1） requestType：根据本次请求的内容决定是否有必要进行web端更新；
 * 3、若需要从远程获取数据，则
 *      （1） 发起请求；
 *      （2） 待请求返回后，保存结果；
 * 4、对本地数据和远程数据结果进行合并
 * 5、返回结果
 */
abstract class BaseRepo<T> {

    /**
     * Created lazily on the first getResult call from createCalculator and reused on every later
     * call.
     */
    @Volatile
    private lateinit var mCalculator: RequestTypeCalculator<T>

    suspend fun getLocalResult(context: Context, userId: Int): T? {
        return withContext(Dispatchers.IO) {
            return@withContext loadLocal(context, userId)
        }
    }

    /**
     * 获取数据
     * @param requestType 请求的具体内容。在共享相同的结果存储数据情况下可以通过指定requestType半数不同的数据类型。
     * @param forceRemote 是否强制从远端获取数据
     */
    suspend fun getResult(context: Context, requestType: Int, forceRemote: Boolean): T? {
        if (!::mCalculator.isInitialized) {
            mCalculator = createCalculator()
        }
        val currentUser = UserRepository.currentUser

        // With no current user there is no cache key, so the result comes straight from loadRemote
        // and is not saved.
        if (currentUser == null) {
            // 当前用户为空
            return withContext(Dispatchers.IO) { finishResult(loadRemote(context, requestType, forceRemote)) }
        }

        val localResult = getLocalResult(context, currentUser.userId)
        if (localResult == null) {
            // 本地无缓存，强制从远程刷新
            return withContext(Dispatchers.IO) { finishResult(loadRemote(context, requestType, forceRemote)) }
        }

        // Zero means the cache satisfies every flag in requestType, so the cached value is
        // returned as is; otherwise the value holds the flags that need a refresh.
        val newRequestType = mCalculator.computeRequestType(requestType, localResult)

        if (newRequestType != 0) {
            val remoteResult = withContext(Dispatchers.IO) {
                val result = loadRemote(context, requestType, forceRemote)

                // Saving happens inside the IO block before merging, so the cache stores the raw
                // remote result rather than the merged one.
                saveResult(context, result)
                return@withContext result
            }
            val mergedResult = mergeResults(localResult, remoteResult)

            return finishResult(mergedResult)
        }


        return localResult
    }

    open suspend fun finishResult(result: T): T {
        return result
    }

    abstract fun createCalculator(): RequestTypeCalculator<T>

    protected abstract fun mergeResults(localResult: T, remoteResult: T): T


    /**
     * 加载本地结果
     */
    abstract suspend fun loadLocal(context: Context, userId: Int): T?

    /**
     * 加载远程结果
     */
    abstract suspend fun loadRemote(context: Context, requestType: Int, forceRemote: Boolean): T

    /**
     * 将远程服务器返回的结果保存至本地。
     */
    protected abstract fun saveResult(context: Context, result: T)
}
