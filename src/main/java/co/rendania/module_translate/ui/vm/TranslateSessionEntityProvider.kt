package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.service.login.LoginServiceImplWrap

internal object TranslateSessionEntityProvider :
    () -> TranslateHistoryEntity {
    override fun invoke(): TranslateHistoryEntity {
        // If getUserInfo returns null, userId is stored as null. Each call builds a new LIVE entry
        // stamped with the current time and date.
        val userInfo: UserBean? = LoginServiceImplWrap.getUserInfo()
        return TranslateHistoryEntity(
            System.currentTimeMillis(), DateUtils.getCurrentDate(), userId = userInfo?.id, translateType = TranslateHistoryEntity.TranslateType.LIVE.type
        )
    }

    /** The conversation's (TransInteractionViewModel's) entry. */
    fun interaction(): TranslateHistoryEntity {
        // Each call builds a fresh interaction entry with the current time, no messages and zero
        // duration; userId is null without user info.
        return TranslateHistoryEntity(
            System.currentTimeMillis(),
            DateUtils.getCurrentDate(),                      // date
            arrayListOf(),                    // messages
            LoginServiceImplWrap.getUserInfo()?.id,          // userId
            TranslateHistoryEntity.TranslateType.INTERACTION.type,  // translateType
            0L                                               // duration
        )
    }
}
