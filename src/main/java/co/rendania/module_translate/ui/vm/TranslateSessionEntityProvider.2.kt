package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.service.login.LoginServiceImplWrap

internal object TranslateSessionEntityProvider :
    () -> TranslateHistoryEntity {
    override fun invoke(): TranslateHistoryEntity {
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
