package com.rendania.upup.base.utils

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.TextView

import androidx.core.content.FileProvider

import com.example.module_international.R
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.visible

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.Writer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtil {
    /**
     * Returns an absolute path that is never null. It prefers the app's own external files
     * directory when external storage is mounted and that directory is available, and otherwise
     * falls back to internal filesDir.
     */
    private fun getFileRoot(context: Context): String {
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val fileRoot = context.getExternalFilesDir(null)
            if (fileRoot != null) {
                return fileRoot.absolutePath
            }
        }
        return context.filesDir.absolutePath
    }

    /**
     * Tries the shared Download/LiveTranslatorOutputs folder first. It switches to
     * Download/LiveTranslator under getFileRoot only when that folder neither exists nor can be
     * created.
     */
    fun createFile(): File {
        val folderName = Environment.getExternalStorageDirectory().toString() + "/Download/LiveTranslatorOutputs"
        var appDir = File(folderName)
        try {
            if (!appDir.exists() && !appDir.mkdirs()) {
                appDir = File(getFileRoot(BaseApp.context()) + "/Download/LiveTranslator")
                appDir.mkdirs()
            }
        } catch (e: Exception) {
            // Any exception is swallowed, and appDir is returned as it stood at that point.
            e.message
        }
        return appDir
    }

    /**
     * Deletion runs on the IO dispatcher. A failure on one path is printed and the loop moves on
     * to the next path.
     */
    suspend fun deleteCacheFiles(filePathList: MutableList<String>) {
        withContext(Dispatchers.IO) {
            filePathList.forEach {
                try {
                    val file = File(it)
                    if (file.exists()) file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Runs after withContext returns, on the caller's context. The list is emptied even if
        // some files could not be deleted.
        filePathList.clear()
    }

    /**
     * Exports the text to fileName.txt inside the createFile folder, then hands the file to
     * openFile.
     */
    fun exportTextViewTextToFile(textView: TextView, tvExportTip: TextView, fileName: String) {
        val textViewText = textView.text.toString()
        val folder = FileUtil.createFile()
        val filepath = File(folder, "$fileName.txt")
        try {
            if (!filepath.exists()) {
                filepath.createNewFile()
            }
            if (!filepath.exists()) {
                filepath.createNewFile()
            }
        } catch (e: IOException) {
            // A creation failure only shows a toast. The write below is still attempted, because
            // outputStream can create the file itself.
            showToast(textView.context.getString(R.string.toast_export_error))
        }

        try {
            // outputStream truncates any existing file, so a repeated export replaces the old
            // content instead of appending to it.
            filepath.outputStream().use { outputStream ->
                outputStream.write(textViewText.toByteArray())
            }
        } catch (e: IOException) {
            showToast(textView.context.getString(R.string.toast_export_error))
        }
        // Reached even after a failed write. openFile does nothing if the file does not exist.
        openFile(textView.context, tvExportTip, filepath)
    }

    /**
     * 打开文件
     */
    fun openFile(context: Context, tvExportTip: TextView, file: File) {
        // A missing file leads to no intent and no tip.
        if (file.exists()) {
            val intent = Intent()
            //设置intent的Action属性
            intent.action = Intent.ACTION_VIEW
            //设置intent的data和Type属性。
            val uri = FileProvider.getUriForFile(
                context, "com.rendania.module_mine.logshare.lt.fileprovider", file
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(uri, "text/plain")
            //跳转
            context.startActivity(intent)
            // The tip shows the path with the external storage root removed. For example,
            // /storage/emulated/0/Download/LiveTranslatorOutputs/a.txt is shown as
            // /Download/LiveTranslatorOutputs/a.txt.
            tvExportTip.text = context.getString(
                R.string.export_file_out_to,
                file.absolutePath.replace(Environment.getExternalStorageDirectory().absolutePath, "")
            )
            tvExportTip.visible()
        }
    }

    suspend fun string2File(string: String, fileName: String): String {
        // Stays empty if external storage is not mounted.
        var filePath = ""
        withContext(Dispatchers.IO) {
            try {
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val filePathFolder =
                        Environment.getExternalStorageDirectory().toString() + "/" + "classroom"
                    val folder = File(filePathFolder)
                    if (!folder.exists()) {
                        // mkdir creates only this last folder level.
                        folder.mkdir()
                    }

                    val outputFile = File(filePathFolder, fileName)
                    filePath = "$filePathFolder/$fileName"

                    // An existing file is deleted but not recreated here. The FileWriter below
                    // creates it again, so append mode starts from an empty file.
                    if (outputFile.exists()) {
                        outputFile.delete()
                    } else {
                        outputFile.createNewFile()
                    }
                    val writer: Writer = FileWriter(outputFile, true)
                    writer.use { it.write(string) }
                }

            } catch (e: Exception) {
                // Failures are posted as an event and not rethrown. filePath may already be set
                // when the failure happens after the path was built.
                EventBusUtils.postEvent("创建文件失败 创建文件失败 ${e.message}")
            }
        }
        return filePath
    }

}
