/*
 * Uploads user log files in the background. silentUploadLog fetches an upload token from
 * MineRepository, zips the files into the app cache, and hands the zip to the Qiniu UploadManager.
 * When the upload callback reports success, a feedback record is submitted on an IO coroutine with
 * the uploaded object key as its appendix.
 */
package com.rendania.module_mine

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ZipUtils
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import com.rendania.module_mine.ui.repo.MineRepository
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class MineUseCase @Inject constructor(
    private val mineRepo: MineRepository
) {
    /**
     * On failure it only logs the key, response info and body; on success the feedback carries
     * empty topic and content.
     */
    private fun onQiNiuUploadComplete(
        s: String?,
        info: ResponseInfo,
        response: JSONObject?
    ) {
        if (info.isOK) {
            logD("七牛文件上传完成！$s")
            // The callback cannot suspend, so a new IO scope runs reqUploadFeedback, and that
            // scope is tied to no caller's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                reqUploadFeedback(LoginServiceImplWrap.getUserInfo()?.email.toString(), "", "", s!!)
            }
        } else {
            logD(
                "七牛文件上传失败！\n" +
                        " key:${s}" +
                        " \ninfo:$info" +
                        " \nresponse:${response}"
            )
        }
    }

    internal suspend fun reqUploadFeedback(
        userEmail: String,
        topic: String,
        content: String,
        appendixUrl: String,
    ) {
        val uid: Long = LoginServiceImplWrap.getUserInfo()?.id ?: -1
        // catch logs a failed request and completes the flow, so collect below receives nothing
        // rather than throwing.
        val token = mineRepo
            .requestUploadFeedback(uid, userEmail, topic, content, appendixUrl)
            .catch { e ->
                logE("提交反馈异常 $e")
            }
        token.collect {
            logD("静默提交反馈成功！$it")
        }
    }

    internal fun zipAllFile(files: MutableList<File>): File? {
        logD("正在打包压缩日志文件")
        val fileList: MutableList<File?> = ArrayList()
        fileList.addAll(files)
        val fileZip = StringBuilder()
            .append(BaseApp.context().cacheDir.absolutePath)
            .append("/allFeedBack.zip")
            .toString()
        try {
            val output: File?
            if (ZipUtils.zipFiles(fileList, File(fileZip))) {
                logD("压缩日志成功 $fileZip")
                output = File(fileZip)
            } else {
                logE("压缩日志失败")
                output = null
            }
            return output
        } catch (e: Exception) {
            logE("压缩所有文件异常：$e 文件列表：$fileList")
            return null
        }
    }

    @SuppressLint("SimpleDateFormat")
    suspend fun reqQiNiuUpload(file: File, token: String) {
        logD("上传文件到七牛")
        val dataFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
        // The key ends in a second-resolution timestamp, so uploads started within the same second
        // get the same key.
        val key = "user-feedback-appendix/tmkLog_$dataFormat" + "_android" + ".zip"
        val uploadManager = UploadManager()
        // put returns at once and the result arrives later through onQiNiuUploadComplete, so this
        // function ends before the upload does.
        uploadManager.put(
            file,
            key,
            token,
            { key, info, response ->
                onQiNiuUploadComplete(key, info, response)
            },
            null
        )
    }

    suspend fun silentUploadLog(files: MutableList<File>) {
        logD("静默上传用户日志")
        val uid: Long = LoginServiceImplWrap.getUserInfo()?.id ?: -1
        val token = mineRepo.requestOssToken(uid)
            .catch { e ->
                logD("获取七牛Token失败 " + e.message.toString())
            }
        // Each emitted token triggers a fresh zip and one upload; a null zip means no upload for
        // that token.
        token.collect {
            logD("获取到了七牛Token")
            val uploadFile = zipAllFile(files)
            uploadFile?.let { file ->
                reqQiNiuUpload(file, it)
            }
        }
    }
}
