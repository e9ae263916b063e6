/*
 * Runs a 90-second CountDownTimer that ticks every 10 s and reports to a callback once 60 s have
 * passed, unless the user paused it. pauseTimer cancels the timer but keeps the object, so the
 * next starTimer calls start() on it again, which counts from the full 90 s. resetTimer drops the
 * object, so starTimer builds a new one. The user-pause flag set by resetTimer(true) is cleared
 * only by starTimer with isUserStart true.
 */
package co.rendania.module_translate.util

import android.os.CountDownTimer
import co.rendania.module_translate.`in`.ITimerEndCallback
import com.rendania.upup.base.utils.logD

private const val TAG = "TimerHelper"

/**
 * 计时器助手
 */
class TimerHelper {
    private var maxMill: Long = 90000
    private var timeInMilliseconds =  60000L
    private  var countdownTimer: CountDownTimer? = null
    private var pauseOffSet = 0L
    private var mIsUserPause = false

    fun pauseTimer(){
        countdownTimer?.cancel()
    }

    fun resetTimer(isUserPause : Boolean = false){
         if(isUserPause) mIsUserPause = true
        logD("resetTimer",TAG)
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
            // The offset is cleared only when a timer existed.
            pauseOffSet = 0
        }
    }

    fun starTimer(timerEndCallback: ITimerEndCallback?, isUserStart : Boolean){
        if(isUserStart) mIsUserPause = false
        logD("starTimer",TAG)
        if(countdownTimer == null){
            countdownTimer = object :CountDownTimer(maxMill , 10000){
                override fun onTick(millisUntilFinished: Long) {
                    // 暂停了计时器原来的 maxMill - 时剩余时间
                    pauseOffSet = maxMill - millisUntilFinished
                    logD("onTick pauseOffSet:${pauseOffSet}--millisUntilFinished:${millisUntilFinished} ----mIsUserPause ： ${mIsUserPause}",TAG)
                    if(pauseOffSet >= timeInMilliseconds && !mIsUserPause){
                        timerEndCallback?.timerEndResult(true)
                    }
                }
                override fun onFinish() {
                    logD("onFinish",TAG)
                    countdownTimer?.cancel()
                }
            }.also { it.start() }
        }else{
            countdownTimer?.start()
        }
    }

}
