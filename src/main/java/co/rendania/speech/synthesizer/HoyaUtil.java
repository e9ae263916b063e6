/*
 * Prepares and runs an offline text-to-speech engine on Android. loadResources fixes the directory
 * paths from the app Context and starts a background thread that unpacks the voice resources from
 * an OBB file, an asset zip or a downloaded zip. initEngine first runs initResourcesAndDownload,
 * which unpacks resources and fetches and checks a license text file, then builds the engine
 * object, maps language ids to engine entries and locks, and sets volume and speed. synthesize
 * must follow loadResources; it calls initEngine lazily, admits at most two callers through a
 * semaphore plus a per-language lock, checks the license, restores a missing or resized db file
 * and streams PCM to a HoyaListener. Most shared state is static paths plus a static latch that is
 * reused across license waits.
 */
package co.rendania.speech.synthesizer;

import android.content.Context;
import android.content.pm.PackageManager;

import co.rendania.speech.utils.AiSpeechLogUtil;
import co.rendania.speech.utils.HttpsConnection;
import co.rendania.speech.utils.ZipUtils;

import hb.a_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kr.co.voiceware.java.vtapi.EngineInfo;
import kr.co.voiceware.java.vtapi.Options;

class HoyaUtil {

    private static final String TAG = "HoyaUtil";

    /**
     * Created lazily by getInstance and shared from then on.
     */
    private static HoyaUtil instance = null;
    /**
     * rootPath, workingDir and cacheWorkingDir stay null until loadResources runs, so every path
     * built from them depends on that call.
     */
    public static String rootPath;
    public static String workingDir;
    private static String cacheWorkingDir;
    private Context mContext;
    /**下载的 Hoya 资源 zip 压缩包路径*/
    private static String hoyaZipPath;

    /**
     * Ends with a slash, so file names are appended to it directly.
     */
    public static String LICNESE_DIRPATH;
    /**
     * licenseIsExist overwrites this with the name of the accepted .txt file, so later checks read
     * that file instead.
     */
    public static String LICNESE_FILENAME = "verification.txt";

    private Map<String, Integer> dbSizes = new HashMap<String, Integer>() {
        {
            put("Ashley", 5982985);
            put("Bridget", 5785718);
            put("Carolina", 3772575);
            put("Elisa", 6418813);
            put("Hong", 6206040);
            put("Hyeryun", 6615235);
            put("Lena", 11956478);
            put("Lola", 4662133);
            put("Risa", 9622197);
            put("Roxane", 2153961);
            put("SOMSI", 9037639);
            put("Vera", 5393860);
        }
    };


    //tts 实例
    private gb.b_2 voicetext = null;
    /**
     * Built once in initEngine from ttsSpeed, so setTtsSpeed only has an effect if it is called
     * before the engine is initialised.
     */
    private Options options = null;
    /**
     * A license file is accepted only if its text contains this key; the same key is passed to
     * licenseModule.c.
     */
    private String licenseKey = "XXXX-XXXX-XXXX-XXXX-XXXX";
    /**
     * Replaced by a new instance on every synDownloadLicenseTxt call; downloadLicenseFile relies
     * on it being set by then.
     */
    private hb.c licenseModule = null;
    private int ttsSpeed = 100;

    /**
     * Keyed by language id; it stays null until initEngine runs, and until then getSupportKey
     * returns null and isSupportKey false.
     */
    private HashMap<String, VtengineObj> engineInfos = null;
    /**
     * Holds one lock per language id; initEngine fills it for every engine entry, including
     * entries left out of engineInfos.
     */
    private Map<String, ReentrantLock> locks = new HashMap<>();



    /**
     * Any of the three license callbacks counts it down. A spent latch cannot be reset, so
     * synDownloadLicenseTxt replaces it after each wait.
     */
    public static CountDownLatch countDown = new CountDownLatch(1);

    /**
     * Two permits, so at most two synthesize calls get past acquire at the same time.
     */
    private Semaphore semaphore = new Semaphore(2);

    /**
     * Never reset, so downloadLicenseFile does its work at most three times for the life of this
     * instance.
     */
    private int downloadTryCount = 0;

    /**
     * 删除本地的的 license 文件
     */
    private void deleteLicenseFile() {
        // Built by plain concatenation; if loadResources has not run, the static directory is null
        // and the path starts with "null".
        File licenseFile = new File(LICNESE_DIRPATH + LICNESE_FILENAME);
        if (licenseFile.exists()) {
            boolean flag = licenseFile.delete();
            AiSpeechLogUtil.d(TAG, "hoya licnese 文件(" + licenseFile.getAbsolutePath() + ") 删除是否成功: " + flag);
        }
    }

    /**
     * 更新本地的的 license 文件
     */
    private void downloadLicenseFile() {
        // From the fourth call on, the method only logs and returns.
        if (downloadTryCount >= 3) {
            AiSpeechLogUtil.e(TAG, "downloadLicenseFile: 已经尝试过下载三次 hoya licnese 文件, 不再下载");
            return;
        }
        downloadTryCount++;
        AiSpeechLogUtil.d(TAG, "downloadLicenseFile: 重新下载 license txt(verification.txt)");
        // Same order as the reset branch of synDownloadLicenseTxt: b(false), then c with key,
        // directory and callback.
        licenseModule.b(false);
        // These callbacks only log, and nothing waits for them, so the synthesize call that
        // triggered this still fails; only later calls can profit from a new file.
        licenseModule.c(licenseKey, LICNESE_DIRPATH, new a_2() {
            @Override
            public void onSuccess() {
                AiSpeechLogUtil.e(TAG, "downloadLicenseFile: licenseModule.vtLicenseDownload() ---> onSuccess");
                printLicenseContent();
            }

            @Override
            public void onFailure(String error) {
                AiSpeechLogUtil.e(TAG, "downloadLicenseFile:licenseModule.vtLicenseDownload() ---> onFailure : " + error);
            }

            @Override
            public void onError(String error) {
                AiSpeechLogUtil.e(TAG, "downloadLicenseFile:licenseModule.vtLicenseDownload() ---> onError : " + error);
            }
        });
    }



    /**
     * Returns true at once when voicetext is already set; otherwise the resources and license must
     * be ready before the engine object is built.
     */
    public boolean initEngine() {

        if (voicetext != null) {
            AiSpeechLogUtil.e(TAG, "initEngine: 已进行初始化, 不在重复初始化");
            return true;
        }

        // On failure voicetext stays null, so the next synthesize call tries the whole setup
        // again.
        boolean success = initResourcesAndDownload();
        if (!success) {
            return false;
        }
        AiSpeechLogUtil.e(TAG, "initEngine: Hoya 初始化开始");

        voicetext = new gb.b_2();
        // Both branches set the license directory; only a non-null licenseModule adds
        // setCdkeyLicense(true).
        if (licenseModule == null) {

            voicetext.c(LICNESE_DIRPATH);

        } else {
            // set licence path
            voicetext.c(LICNESE_DIRPATH);
            // set licence type
            voicetext.setCdkeyLicense(true);
        }

        voicetext.setCallback4LogFilter(4);

        try {
            // VWVoicetext library initialize
            AiSpeechLogUtil.e(TAG, "initEngine: vtapiInit: " +  workingDir);
            voicetext.b(workingDir);
            if (engineInfos == null) {
                engineInfos = new HashMap<>();
            }
            // For each entry, dirName is the db path up to its last slash, so "Bridget/x.db" gives
            // "Bridget"; size records the current file length so synthesize can later spot a
            // changed file.
            for (Map.Entry<String, EngineInfo> entrySet : voicetext.b.entrySet()) {
                EngineInfo info = entrySet.getValue();
                VtengineObj engineObj = new VtengineObj();
                engineObj.info = info;
                engineObj.dirName = info.getDbPath().substring(0, info.getDbPath().lastIndexOf("/"));
                engineObj.dbPath = workingDir + "/" + info.getDbPath();
                engineObj.file = new File(engineObj.dbPath);
                engineObj.size = engineObj.file.length();
                // The lock is added before the eHandle check, so a language left out of
                // engineInfos still has a lock.
                locks.put(info.getLangId(), new ReentrantLock());
                // Entries whose eHandle is 0 are not put into engineInfos.
                if (engineObj.eHandle == 0) {
                    continue;
                }
                engineInfos.put(info.getLangId(), engineObj);
            }

            options = new Options();
            options.a(100); //volume
            options.b(ttsSpeed); //speed

            AiSpeechLogUtil.e(TAG, "initEngine: Hoya 初始化完成");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting voicetext lets a later call retry; engineInfos and locks keep whatever was
            // added before the exception.
            voicetext = null;
            return false;
        }
    }

    //加载资源， 不用每次进来都加载
    public void loadResources(Context context) {
        // The application context is stored because this long-lived instance keeps it. With it,
        // workingDir becomes files/HoyaSpeech/D16 and the license directory becomes
        // files/HoyaSpeech/verify/.
        mContext = context.getApplicationContext();
        //文件解压路径
        rootPath = mContext.getFilesDir().getAbsolutePath();
        String modelSuffix = "/D16";
        //注： 传给引擎的工作路径一直都是/HoyaSpeech/D16, 这是重点！！！！这就是hoyaSpeech目录下为什么要有个D16的目录！！！
        workingDir = rootPath + "/HoyaSpeech" + modelSuffix;
        LICNESE_DIRPATH = rootPath + "/HoyaSpeech/verify/" ;
        cacheWorkingDir = mContext.getCacheDir().getAbsolutePath();
        hoyaZipPath = mContext.getFilesDir().getAbsolutePath() + "/HoyaSpeech.zip"; // 用于下载并读取的zip压缩包位置
        // 在后台线程中准备资源(解压/下载)
        new Thread(new Runnable() {
            @Override
            public void run() {
                initResources();
            }
        }).start();
    }

     /**
     * 是否已经获取到 license
     */
    private boolean licenseIsExist() {
        // Only the first .txt file found is examined. If it lacks the key it is deleted and false
        // is returned, even if another .txt file would match. Lines are joined without separators
        // before the key search.
        File licenseDir = new File(LICNESE_DIRPATH);
        // listFiles returns null when the path is not a directory; the loop calls it a second
        // time.
        if (licenseDir.exists() && licenseDir.listFiles() != null) {
            for (File f : licenseDir.listFiles()) {
                if (f.getName().endsWith(".txt")) {
                    BufferedReader bufferedReader;
                    try {
                        bufferedReader = new BufferedReader(new FileReader(f));
                        StringBuffer content = new StringBuffer();
                        String line = null;
                        while ((line = bufferedReader.readLine()) != null) {
                            content.append(line);
                        }
                        bufferedReader.close();
                        if (content.toString().contains(licenseKey)) {
                            AiSpeechLogUtil.d(TAG,  "合法的license文件: " + f.getName());
                            LICNESE_FILENAME = f.getName();
                            return true;
                        } else {
                            AiSpeechLogUtil.d(TAG,  "不合法license文件: " + f.getName());
                            // The rejected file is removed, so a later synDownloadLicenseTxt sees
                            // no license and fetches again.
                            f.delete();
                        }
                        return false;

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // An I/O error stops the scan, and the method returns false.
                    break;
                }
            }
        }
        return false;
    }

    /** 判断资源是否存在 */
    private boolean resourceIsExsit() {
        // Finding the Bridget directory counts as having the whole resource set, so a partial
        // extraction that includes it passes this check.
        return fileIsExists(workingDir + "/" + "Bridget"); // 以 Bridget 目录判断资源是否存在
    }

    /**
     * Synchronised on the instance together with initResourcesAndDownload, so the loadResources
     * thread and initEngine never unpack at the same time.
     */
    public synchronized boolean initResources() {
        if (mContext == null) {
            AiSpeechLogUtil.e(TAG, "initResources: 异常, mContext 为空");
            return false;
        }
        //文件解压
        unzipResource(mContext);
        if (licenseIsExist() && resourceIsExsit()) {
            return true;
        }
        AiSpeechLogUtil.e(TAG, "initResources: license/资源 不存在, 不进行初始化");
        return false;
    }

    /**
     * Unlike initResources, this also fetches the license and waits for it while holding the
     * monitor.
     */
    public synchronized boolean initResourcesAndDownload() {
        if (mContext == null) {
            AiSpeechLogUtil.e(TAG, "initResources: 异常, mContext 为空");
            return false;
        }
        //文件解压
        unzipResource(mContext);
        synDownloadLicenseTxt(mContext);
        // When unpacking fell back to downloadOfflineZipResource, the download runs on its own
        // thread, so this check can fail now and pass on a later call once the files have been
        // moved.
        if (licenseIsExist() && resourceIsExsit()) {
            return true;
        }
        AiSpeechLogUtil.e(TAG, "initResources: license/资源 不存在, 不进行初始化");
        return false;
    }


    /**
     * 同步下载 verification.txt 文件
     */
     public void synDownloadLicenseFile(Context context) {
        // Public entry that runs the same blocking license fetch.
        synDownloadLicenseTxt(context);
    }

    //同步下载License
    private void synDownloadLicenseTxt(Context context) {
        AiSpeechLogUtil.d(TAG, "synDownloadLicenseTxt: 准备下载 License(verification.txt) ");
        licenseModule = new hb.c(context);
        // 判断是否已经下载, 并获取对应的 license 文件名称
        // 如果没有, 则使用 licenseKey 下载 license 文件, 并保存
        if (hb.c.c) {
            AiSpeechLogUtil.d(TAG, "synDownloadLicenseTxt: getLicensed 已经下载过License" );
            if (licenseIsExist()) { // license 文件存在
                return;
            } else {
                AiSpeechLogUtil.e(TAG, "synDownloadLicenseTxt: 异常(getLicensed()为 true 但 license 文件不存在), 重置后重新下载");
                licenseModule.b(false);
            }
        }

        AiSpeechLogUtil.d(TAG, "synDownloadLicenseTxt: 下载 License(verification.txt) ");
        // Every callback counts down, so the wait below ends on success, failure or error alike.
        licenseModule.c(licenseKey, LICNESE_DIRPATH, new a_2() {

            public void onSuccess() {
                AiSpeechLogUtil.d(TAG, "licenseModule.vtLicenseDownload() ---> onSuccess");
                printLicenseContent();
                countDown.countDown();
            }

            public void onFailure(String error) {
                AiSpeechLogUtil.e(TAG, "licenseModule.vtLicenseDownload() ---> onFailure : " + error);
                countDown.countDown();
            }

            public void onError(String error) {
                AiSpeechLogUtil.e(TAG, "licenseModule.vtLicenseDownload() ---> onError : " + error);
                countDown.countDown();
            }
        });

        try {
            AiSpeechLogUtil.e(TAG, "synDownloadLicenseTxt: 等待license下载完成");
            // If no callback arrives within 2 seconds, the method carries on with result false,
            // and the license check afterwards decides.
            boolean result = countDown.await(2, TimeUnit.SECONDS);
            AiSpeechLogUtil.e(TAG, "synDownloadLicenseTxt: license已下载完成 " + result);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // A fresh latch makes the next call wait again; the spent one would let await return at
        // once.
        countDown = new CountDownLatch(1);
    }

    //解压资源
    private void unzipResource(Context context) {
        // Sources are tried in order: the OBB file, then the asset zip, then a download. The first
        // two extract into rootPath and expect the same HoyaSpeech/D16 layout that
        // downloadOfflineZipResource moves into place.
        if (resourceIsExsit()) { // 文件已存在, 不需要解压
            return;
        }
        AiSpeechLogUtil.e(TAG, "unzipResource: hoya 离线文件不存在, need to unzip files ");
        try {
            long start = new Date().getTime();
            InputStream assetStream;
            // getObbFilePath can return null; fileIsExists then catches the exception from new
            // File(null) and returns false, so the asset branch is tried.
            if (fileIsExists(getObbFilePath(context))) {
                //Obb解压
                AiSpeechLogUtil.e(TAG, "unzipResource: 解压obb文件：" +  getObbFilePath(context));
                ZipUtils.UnZipFolder(new FileInputStream(getObbFilePath(context)), rootPath);
            } else if ((assetStream = openAssetsZip(context)) != null) { //assets解压
                AiSpeechLogUtil.e(TAG, "unzipResource: 解压asset目录下的zip文件");
                ZipUtils.UnZipFolder(assetStream, rootPath);
            } else {
                // 下载并解压离线资源
                downloadOfflineZipResource();
            }
            long end = new Date().getTime();
            // In the download branch this time covers only starting the thread, not the download
            // itself.
            AiSpeechLogUtil.e(TAG, "unzipResource: cost: " + (end - start) + "ms");
        } catch (Exception e) {
            AiSpeechLogUtil.e(TAG, "unzipResource: hoya zip解压失败，" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Re-extracts a single voice directory, passing its name as the third argument to ZipUtils.
     * The last branch reads the zip already saved at hoyaZipPath without downloading; if that file
     * is missing, the exception is caught and only logged.
     */
    private void unzipSpecificResource(Context context, String specific) {
        try {
            InputStream is;
            if (fileIsExists(getObbFilePath(context))) {
                //Obb解压
                AiSpeechLogUtil.e(TAG, "unzipResource: 解压obb文件：" + getObbFilePath(context));
                ZipUtils.UnZipFolder(new FileInputStream(getObbFilePath(context)), rootPath, specific);
            } else if ((is = openAssetsZip(context)) != null) { //assets解压
                AiSpeechLogUtil.e(TAG, "unzipResource: 解压asset目录下的zip文件");

                long start = (new Date()).getTime();
                ZipUtils.UnZipFolder(is, rootPath, specific);
                long end = (new Date()).getTime();
                AiSpeechLogUtil.e(TAG, "unzipResource: cost: " + (end - start) + "ms");
            } else {
                ZipUtils.UnZipFolder(new FileInputStream(hoyaZipPath), rootPath, specific);
            }
        } catch (Exception e) {
            AiSpeechLogUtil.e(TAG, "unzipResource: hoya zip解压失败，" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Matches by case-insensitive prefix and skips "en-GB", so "en" can match "en-US" but never
     * "en-GB". An empty lang matches the first remaining key. HashMap order is unspecified, so
     * when several keys match, which one is returned is not fixed.
     */
    public String getSupportKey(String lang) {
        if (engineInfos == null) {
            AiSpeechLogUtil.e(TAG, "getSupportKey: engineInfos is null ");
            return null;
        }

        String result = null;
        for (String key : engineInfos.keySet()) {
            if (key.equals("en-GB")) {
                continue;
            }
            if (key.toLowerCase().startsWith(lang.toLowerCase())) {
                result = key;
                AiSpeechLogUtil.e(TAG, "getSupportKey: 找到 hoya 支持语种: " + lang);
                break;
            }
        }
        if (result == null) {
            AiSpeechLogUtil.e(TAG, "getSupportKey: 未找到 hoya 支持语种: " + lang);
        }
        return result;
    }

    /**
     * Per-language engine data: eHandle is the handle passed to synthesis, and size is the db
     * length recorded in initEngine and refreshed after each re-extraction.
     */
    public class VtengineObj {
        public long eHandle;
        public EngineInfo info;
        public String dirName;
        public String dbPath;
        public File file;
        public long size;
    }

    /**
     * True only when an entry exists and carries EngineInfo.
     */
    public boolean isSupportKey(String langCode) {
        if (engineInfos == null) {
            AiSpeechLogUtil.e(TAG, "isSupportKey: engineInfos is null ");
            return false;
        }
        VtengineObj obj = engineInfos.get(langCode);
        if (obj == null || obj.info == null) {
            AiSpeechLogUtil.e(TAG, "isSupportKey: 未找到支持 " + langCode);
            return false;
        }
        return true;
    }

    /**
     * Every early exit calls onCompleted with a message and releases whatever was acquired. On the
     * normal path the lock and permit are released only after voicetext.d returns.
     */
    public void synthesize(String text, String langCode, HoyaListener listener) {
        if (!initEngine()) {
            listener.onCompleted("初始化失败");
            return;
        }

        try {
            // On interrupt the flag is restored before reporting, and no lock has been taken yet.
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            listener.onCompleted("合成被中断");
            return;
        }
        // The lock is fetched before the engine lookup, so langCode must be a language id seen in
        // initEngine.
        ReentrantLock lock = locks.get(langCode);
        lock.lock();

        //开始离线合成
        VtengineObj obj = engineInfos.get(langCode);
        if (obj == null || obj.info == null) {
            listener.onCompleted("未找到相关引擎");
            lock.unlock();
            semaphore.release();
            return;
        }

        long engine = obj.eHandle;

        try {
            // 校验 license
            int ret = voicetext.checkLicense(voicetext.a(), LICNESE_DIRPATH + LICNESE_FILENAME);
            AiSpeechLogUtil.e(TAG, "synthesize: 许可证是否合法: " + (ret == 0));
            if (ret != 0) {
                printLicenseContent();
                downloadLicenseFile();
                lock.unlock();
                semaphore.release();
                listener.onCompleted(langCode + " 许可证不合法");
                return;
            }

            String speakerKey = null;
            AiSpeechLogUtil.e(TAG, "synthesize 合成开始: " + langCode + " speaker:" + speakerKey);
            //判断db文件是否存在
            if (!obj.file.exists()) {
                AiSpeechLogUtil.e(TAG, "synthesize db 文件 : " + obj.dbPath + " 不存在, 先解压文件");
                unzipSpecificResource(mContext, obj.dirName);
                obj.size = obj.file.length();
            } else {
                if (obj.file.length() != obj.size) {
                    AiSpeechLogUtil.e(TAG, "synthesize db 文件 : " + obj.dbPath + " 异常, 先解压文件");
                    unzipSpecificResource(mContext, obj.dirName);
                    obj.size = obj.file.length();
                }
            }

            // 句号转换为逗号
            text = text.replace(".", ",").replace("。", "，");
            // The outcome arrives through this callback; a chunk with byteSize above 0 is
            // forwarded, and 0 or less ends synthesis with onCompleted(null).
            voicetext.d(engine, text, options, new gb.c() {
                @Override
                public void onReadBuffer(byte[] pcm, int byteSize) {
                    if (byteSize > 0) {
                        listener.onBuffering(pcm, byteSize);
                    } else {
                        AiSpeechLogUtil.e(TAG, "离线合成结束: " + langCode);
                        listener.onCompleted(null);
                    }
                }

                @Override
                public void onReadBufferWithMarkInfo(byte[] bytes, int i, List<Object> list) {
                    AiSpeechLogUtil.e(TAG, "onReadBufferWithMarkInfo: ");
                }

                @Override
                public void onReadBufferWithWordInfo(byte[] bytes, int i, List<Object> list) {
                    AiSpeechLogUtil.e(TAG, "onReadBufferWithWordInfo: ");

                }

                // The voice directory is re-extracted first, so a later call may find an intact db
                // file, and the error text is then passed on.
                public void onError(String error) {
                    AiSpeechLogUtil.e(TAG, "离线合成结束: " + langCode + " error: " + error + "(-133/-137为 db 加载错误/资源不存在等)");
                    AiSpeechLogUtil.e(TAG, "遇到 license 合法但使用却异常时, 可能 db 文件异常/不存在, 重新解压 " + obj.dirName + "(" + speakerKey);

                    unzipSpecificResource(mContext, obj.dirName); // 加载失败, 重新解压
                    listener.onCompleted(error);
                }
            });


        } catch (Exception e) {
            // The exception text goes to the listener, and execution falls through to release the
            // permit and lock.
            e.printStackTrace();
            listener.onCompleted(e.toString());
        }
        semaphore.release();
        lock.unlock();
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static HoyaUtil getInstance() {
        if (instance == null) {
            instance = new HoyaUtil();
        }
        return instance;
    }

    public HoyaUtil() {

    }

    /**
     * 判断文件是否存在
     *
     * @param strFile strFile
     * @return boolean
     */
    public static boolean fileIsExists(String strFile) {
        // Any exception, such as one for a null path, is reported as false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 获取Obb包路径
     *
     * @param context context
     * @return String
     */
    public static String getObbFilePath(Context context) {
        // Builds main.<versionCode>.<package>.obb inside the app's OBB directory; versionCode 12
        // and package a.b give main.12.a.b.obb. Returns null when the package info cannot be
        // found.
        String sdPath = "";
        try {
            sdPath = context.getObbDir() + File.separator + "main."
                    +
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode
                    + "." + context.getPackageName() + ".obb";
        } catch (PackageManager.NameNotFoundException e) {
            AiSpeechLogUtil.e(TAG, "obb目录下不存在: HoyaSpeech.zip");
            sdPath = null;
        }
        return sdPath;
    }

    /**
     * 获取Assets包
     *
     * @param context context
     * @return InputStream
     */
    public static InputStream openAssetsZip(Context context) {
        // Returns an open stream, or null when the asset cannot be opened, which callers use to
        // fall back to the next source.
        InputStream inputStream;
        try {
            inputStream = context.getAssets().open("HoyaSpeech.zip");
        } catch (IOException e) {
            AiSpeechLogUtil.e(TAG, "asset目录下不存在: HoyaSpeech.zip");
            inputStream = null;
        }
        return inputStream;
    }

    /**
     * Reads the whole license file but logs only its length, never its content.
     */
    private void printLicenseContent() {
        try {

            File licenseFile = new File(LICNESE_DIRPATH + LICNESE_FILENAME);
            if (licenseFile.exists()) {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(licenseFile.getAbsolutePath()));
                StringBuilder stringBuilder = new StringBuilder();
                String thisLine;
                while ((thisLine = bufferedReader.readLine()) != null)
                {
                    stringBuilder.append(thisLine);// 得到一序行的内容
                }
                bufferedReader.close();
                AiSpeechLogUtil.d(TAG, "hoya licnese 文件内容长度:  " + stringBuilder.length());
            } else {
                AiSpeechLogUtil.e(TAG, "许可证不存在");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Stored only; see options for when it takes effect.
     */
    public void setTtsSpeed(int ttsSpeed) {
        this.ttsSpeed = ttsSpeed;
    }

    /** 本地 zip 不完整时下载, 然后解压离线资源 */
    public void downloadOfflineZipResource() {

        // Returns at once; all the work runs on a new thread. A zip of exactly the expected byte
        // length is reused, any other file is deleted and downloaded again. It is then extracted
        // into the cache directory and HoyaSpeech/D16 is renamed to workingDir.
        final String tempPath = hoyaZipPath;
        File tempFile = new File(tempPath);
        boolean isFileExists = false;
        // 判断资源文件是否存在
        if (tempFile.exists() && tempFile.length() == 42935255) { // file.length() 单位为字节
            isFileExists = true;
        }
        // 移除错误资源zip
        if (!isFileExists && tempFile.exists() && tempFile.length() != 42935255) {
            tempFile.delete();
        }
        boolean isNeedDownload = !isFileExists;
        new Thread(() -> {
            long start = (new Date()).getTime();
            String zipPath = hoyaZipPath;
            if (isNeedDownload) {
                // 下载资源zip文件
                zipPath = HttpsConnection.download("https://cdn.vendor.example/tts/HoyaSpeech.zip", zipPath);
                long end2 = (new Date()).getTime();
                AiSpeechLogUtil.d(TAG, "下载结束: " + (zipPath != null ? "成功" : "失败") + ", cost: " + (end2 - start) + "ms");
            }

            // Both a null path and a missing file skip extraction, so the next unzipResource call
            // starts over.
            if (zipPath == null || !fileIsExists(zipPath)) {
                AiSpeechLogUtil.e(TAG, "下载失败 hoya资源: " + zipPath);
            } else {
                //解压资源
                AiSpeechLogUtil.d(TAG, "开始 hoya zip 文件解压: " + zipPath);
                try {
                    ZipUtils.UnZipFolder(new FileInputStream(zipPath), cacheWorkingDir);
                    // 移动文件到工作目录
                    File cacheFile = new File(cacheWorkingDir + "/HoyaSpeech/D16");
                    // Creates the parent directories so the rename has a place to land; the rename
                    // result is only logged.
                    new File(workingDir).getParentFile().mkdirs();
                    boolean moved = cacheFile.renameTo(new File(workingDir));
                    long end = (new Date()).getTime();
                    AiSpeechLogUtil.e(TAG, "完成 hoya zip 文件解压: " + moved + ", cost: " + (end - start) + "ms");

                } catch (Exception e) {
                    AiSpeechLogUtil.e(TAG, "hoya zip 文件解压失败，" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * onBuffering receives each PCM chunk; onCompleted gets null on normal end, or a message
     * describing the failure.
     */
    public interface HoyaListener {
        void onBuffering(byte[] pcm, int byteSize);

        void onCompleted(String msg);
    }
}
