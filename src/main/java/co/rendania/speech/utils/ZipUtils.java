/*
 * Extracts, lists, reads and builds zip archives with java.util.zip streams, keeping no state
 * besides the TAG log label. The InputStream-based UnZipFolder overloads pass each entry name
 * through resolveEntry before writing, then copy the entry's bytes in 1 KB chunks. The String-path
 * overloads either delegate to them or write every file entry to one fixed file name. GetFileList
 * reads only entry names. UpZip opens a single entry through ZipFile. ZipFolder walks a directory
 * tree through the recursive ZipFiles, naming entries relative to the folder's parent.
 */
package co.rendania.speech.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    public static final String TAG = "ZIP";

    /**
     * Canonicalizes both the target folder and the joined entry path, and returns the File only if
     * the entry resolves to the folder itself or somewhere below it; otherwise it throws
     * IOException, which ends the whole extraction. Comparing against base plus a separator means
     * a sibling such as "/data/out2" does not pass for base "/data/out".
     */
    private static File resolveEntry(String folderPath, String entryName) throws IOException {
        String base = new File(folderPath + File.separator).getCanonicalPath();
        File file = new File(folderPath + File.separator + entryName);
        String path = file.getCanonicalPath();
        // A base that already ends in a separator, such as a filesystem root, is not given a
        // second one.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return file;
    }

    /**
     * @description 解压文件到指定的目录
     *
     * @param zipfile 压缩文件
     * @param folderPath 解压缩的目标目录
     */
    public static void UnZipFolder(InputStream zipfile, String folderPath) throws IOException {
        String strEntryName = "";
        ZipInputStream inZip = new ZipInputStream(zipfile);
        ZipEntry zipEntry;


        try {
        // Entries arrive in archive order, and each one is resolved and written before the next is
        // read.
        while ((zipEntry = inZip.getNextEntry()) != null) {
            strEntryName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                strEntryName = strEntryName.substring(0, strEntryName.length() - 1);
                File folder = resolveEntry(folderPath, strEntryName);
                folder.mkdirs();
            } else {
                AiSpeechLogUtil.e(TAG, folderPath + File.separator + strEntryName);
                File file = resolveEntry(folderPath, strEntryName);
                // Parents are created here because a file entry may come before its directory
                // entry, or have none at all.
                if (!file.exists()) {
                    AiSpeechLogUtil.e(TAG, "Create the file:" + folderPath + File.separator + strEntryName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // Opening the stream truncates any existing file, so an earlier file at this path
                // is replaced, not appended to.
                FileOutputStream out = new FileOutputStream(file);
                try {
                int c;
                byte[] by = new byte[1024];
                // read returns -1 at the end of the current entry, not at the end of the archive,
                // so this loop copies exactly one entry.
                while ((c = inZip.read(by)) != -1) {
                    out.write(by, 0, c);
                    out.flush();
                }
                } finally {
                out.close();
                }
            }
        }
        } finally {
        // Closing the ZipInputStream also closes the caller's stream.
        inZip.close();
        }
    }


    /**
     * Extracts only entries whose full path contains moduleName anywhere, not only as a prefix.
     * Matched entries keep their whole archive path under folderPath. An empty moduleName matches
     * every entry.
     */
    public static void UnZipFolder(InputStream zipfile, String folderPath, String moduleName) throws IOException {
        String strEntryName = "";
        ZipInputStream inZip = new ZipInputStream(zipfile);
        ZipEntry zipEntry;
        try {
        while ((zipEntry = inZip.getNextEntry()) != null) {
            strEntryName = zipEntry.getName();
            // A null moduleName makes contains throw NullPointerException on the first entry.
            if (!strEntryName.contains(moduleName)) {
                continue;
            }

            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                strEntryName = strEntryName.substring(0, strEntryName.length() - 1);
                File folder = resolveEntry(folderPath, strEntryName);
                folder.mkdirs();
            } else {
                AiSpeechLogUtil.e(TAG, folderPath + File.separator + strEntryName);
                File file = resolveEntry(folderPath, strEntryName);
                if (!file.exists()) {
                    AiSpeechLogUtil.e(TAG, "Create the file:" + folderPath + File.separator + strEntryName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                int c;
                byte[] by = new byte[1024];
                while ((c = inZip.read(by)) != -1) {
                    out.write(by, 0, c);
                    out.flush();
                }
                } finally {
                out.close();
                }
            }
        }
        } finally {
        inZip.close();
        }
    }
    /**
     * @description 解压文件到指定的目录
     *
     * @param zipfile 压缩文件
     * @param folderPath 解压缩的目标目录
     */
    public static void UnZipFolder(String zipfile, String folderPath) throws IOException {
        // The FileInputStream opened here is closed by the delegate, because closing the wrapping
        // ZipInputStream closes it too.
        UnZipFolder(new FileInputStream(zipfile), folderPath);
    }

    /**
     * @description 解压文件到指定的目录，条目内容写入给定的文件名
     *
     * @param zipfile 压缩文件
     * @param folderPath 解压缩的目标目录
     * @param fileName 目标文件名
     */
    public static void UnZipFolder(String zipfile, String folderPath, String fileName) throws IOException {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipfile));
        ZipEntry zipEntry;
        // File entries all go to the same path and each one truncates it, so the file ends up
        // holding only the last file entry's bytes.
        while ((zipEntry = inZip.getNextEntry()) != null) {
            // 每个条目都使用同一个目标文件名
            if (zipEntry.isDirectory()) {
                File folder = new File(folderPath + File.separator + fileName.substring(0, fileName.length() - 1));
                folder.mkdirs();
            } else {
                AiSpeechLogUtil.e(TAG, folderPath + File.separator + fileName);
                File file = new File(folderPath + File.separator + fileName);
                if (!file.exists()) {
                    AiSpeechLogUtil.e(TAG, "Create the file:" + folderPath + File.separator + fileName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file);
                int c;
                byte[] by = new byte[1024];
                while ((c = inZip.read(by)) != -1) {
                    out.write(by, 0, c);
                    out.flush();
                }
                out.close();
            }
        }
        inZip.close();
    }

    /**
     * @description zip格式压缩包的文件列表，及文件夹列表
     *
     * @param zipfile zip格式的压缩包
     * @return List<File> 所有文件列表
     */
    public static List<File> GetFileList(String zipfile, boolean withDirectory, boolean withFile)
            throws IOException {
        // Each File is built from the entry name alone and is a relative path that is never
        // checked against the disk; the two flags choose which entry kinds are kept.
        List<File> folderNames = new ArrayList<File>();
        String strEntryName = "";
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipfile));
        ZipEntry zipEntry;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            strEntryName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                strEntryName = strEntryName.substring(0, strEntryName.length() - 1);
                File folder = new File(strEntryName);
                if (withDirectory) {
                    folderNames.add(folder);
                }
            } else {
                File file = new File(strEntryName);
                if (withFile) {
                    folderNames.add(file);
                }
            }
        }
        inZip.close();
        return folderNames;
    }

    /**
     * @description 解析出压缩包中的某个文件，存于inputstream中
     *
     * @param zipfile zip格式的压缩包
     * @param entryName 待解析文件的文件名
     * @return InputStream 解析文件流
     */
    public static InputStream UpZip(String zipfile, String entryName) throws IOException {
        // The name must match the entry's full archive path, including folders. The ZipFile is not
        // closed here and stays open behind the returned stream.
        ZipFile zipFile = new ZipFile(zipfile);
        return zipFile.getInputStream(zipFile.getEntry(entryName));
    }


    // 压缩文件和文件夹
    private static void ZipFiles(String folderPath, String filePath, ZipOutputStream zipOutputStream)
            throws IOException {
        if (zipOutputStream == null)
            return;
        // folderPath and filePath are joined with no separator, so folderPath must end with one,
        // as ZipFolder supplies.
        File file = new File(folderPath + filePath);
        if (file.isFile()) {
            // The entry name is the relative filePath, so archive paths start with the top
            // folder's own name.
            ZipEntry zipEntry = new ZipEntry(filePath);
            FileInputStream inputStream = new FileInputStream(file);
            try {
            zipOutputStream.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[4096];
            while ((len = inputStream.read(buffer)) != -1) {
                zipOutputStream.write(buffer, 0, len);
            }
            zipOutputStream.closeEntry();
            } finally {
            inputStream.close();
            }
        } else {
            String fileList[] = file.list();
            // 若文件夹为空
            if (fileList.length <= 0) {
                // An empty folder would otherwise produce no entries, so a name ending in a
                // separator is written to record it.
                ZipEntry zipEntry = new ZipEntry(filePath + File.separator);
                zipOutputStream.putNextEntry(zipEntry);
                zipOutputStream.closeEntry();
            }
            // 若文件夹不为空
            for (int i = 0; i < fileList.length; i++) {
                // Each child's relative path grows by one segment, and the recursion reaches files
                // at any depth.
                ZipFiles(folderPath, filePath + File.separator + fileList[i], zipOutputStream);
            }
        }
    }

    /**
     * @description 把文件夹或文件压缩成zip格式
     *
     * @param folderPath 压缩路径
     * @param targetPath 目标文件路径
     */
    public static void ZipFolder(String folderPath, String targetPath) throws IOException {
        File file = new File(folderPath);
        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(targetPath));
        try {
        // Splitting the path into parent and name makes the folder itself the archive's top level:
        // folderPath "/x/models" yields entries such as "models/a.bin".
        ZipFiles(file.getParent() + File.separator, file.getName(), zipOutputStream);
        // finish writes the archive's central directory; close in the finally block then releases
        // the file even if compression failed.
        zipOutputStream.finish();
        } finally {
        zipOutputStream.close();
        }
    }
}
