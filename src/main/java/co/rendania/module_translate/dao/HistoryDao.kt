/*
 * Room queries over TranslateHistoryEntity rows, and the class extends BaseDao for the same entity
 * type. Each read filters by userId. When the caller omits it, the default is the logged-in user's
 * id, read again on every call, or -1 when no user info exists. Reads ordered by startDate
 * descending return the newest first, and getLatestData keeps only the first of those rows.
 */
package co.rendania.module_translate.dao

import androidx.room.Dao
import androidx.room.Query

import com.rendania.upup.comm.base.BaseDao
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.service.login.LoginServiceImplWrap

/**
 * The delete matches on startDate alone, so it removes rows with that date for every userId.
 */
@Dao
internal abstract class HistoryDao: BaseDao<TranslateHistoryEntity>() {

    //查询当前用户的所有历史记录
    @Query("SELECT * FROM TranslateHistoryEntity WHERE userId = :userId ORDER BY startDate DESC")
    abstract suspend fun getAllHistory(userId: Long = LoginServiceImplWrap.getUserInfo()?.id ?: -1L): List<TranslateHistoryEntity>?

    //根据startTime查询对应的单条数据
    @Query("SELECT * FROM TranslateHistoryEntity WHERE startDate = :startTime AND userId = :userId")
    abstract suspend fun getSingleResultByStartTime(startTime: Long, userId: Long = LoginServiceImplWrap.getUserInfo()?.id ?: -1L): TranslateHistoryEntity?

    @Query("SELECT * FROM TranslateHistoryEntity WHERE userId = :userId ORDER BY startDate DESC LIMIT 1")
    abstract suspend fun getLatestData(userId: Long = LoginServiceImplWrap.getUserInfo()?.id ?: -1L): TranslateHistoryEntity?

    //删除对应的数据
    @Query("DELETE FROM TranslateHistoryEntity WHERE startDate = :dateV")
    abstract suspend fun deleteHistoryByDate(dateV: Long)


}
