/*
 * Static helpers for Base64 text, reading, writing, copying and deleting files, random
 * alphanumeric strings and hex dumps of bytes. The methods share no state and each stands alone;
 * the shorter toHexStr overloads delegate to the four-argument one. Most I/O failures are logged
 * or printed and become a null, empty or silent result; only the byte-array saveFile declares
 * IOException.
 */
package co.rendania.tmkengine.utils;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public class Utils {
	/**
	 * Null or empty input yields an empty string; Android's DEFAULT flags wrap the Base64 output
	 * into lines ending in a newline.
	 */
	public static String getBase64Encode(byte[] data) {
        if(data == null || data.length == 0){
            return "";
        }
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

	/**
	 * Same as the byte overload, after encoding the text as UTF-8.
	 */
	public static String getBase64Encode(String str) {
		if (str == null || "".equals(str)) {
			return "";
		}
		return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
	}

	/**
	 * Null or empty input returns an empty string; decoded bytes are read as UTF-8, and malformed
	 * Base64 makes Base64.decode throw IllegalArgumentException, which is not caught here.
	 */
	public static String getBase64Decode(String data) {
		String result = "";
		if (data != null && !"".equals(data)) {
			byte[] byteArray = Base64.decode(data, Base64.DEFAULT);
			result = new String(byteArray, StandardCharsets.UTF_8);
		}

		return result;
	}
	/**
	 * Returns null when the path is not an existing regular file or reading fails.
	 */
	public static String readFileToString(String filePath) {
		String content = null;
		try {
			File file = new File(filePath);
			if (file.isFile() && file.exists()) {
				try (InputStreamReader read = new InputStreamReader(new FileInputStream(file), "UTF-8");
				     BufferedReader reader = new BufferedReader(read)) {
				// Lines are joined with no separator, so "ab\ncd" comes back as "abcd"; an empty
				// file gives null because the first readLine is already null.
				String line = reader.readLine();
				while ((content = reader.readLine()) != null) {
					line = line + content;
				}
				return line;
				}
			}
		} catch (UnsupportedEncodingException | FileNotFoundException e) {
			TmkLogger.d("Cannot find the file specified!");
			e.printStackTrace();
		} catch (IOException e) {
			TmkLogger.d("Error reading file content!");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same line-joining rule as the path overload; the stream is not closed here, so the caller
	 * still owns it.
	 */
	public static String readFileToString(InputStream is) {
		String content = null;
		try {
			InputStreamReader read = new InputStreamReader(is, "UTF-8");
			BufferedReader reader = new BufferedReader(read);
			String line = reader.readLine();
			while ((content = reader.readLine()) != null) {
				line = line + content;
			}
			return line;
		} catch (UnsupportedEncodingException | FileNotFoundException e) {
			TmkLogger.d("Cannot find the file specified!");
			e.printStackTrace();
		} catch (IOException e) {
			TmkLogger.d("Error reading file content!");
			e.printStackTrace();
		}
		return null;
	}

	public static boolean deleteFile(String filePath) {
		File file = new File(filePath);
		if (file.exists() && file.isFile()) {
			return file.delete();
		}
		return false;
	}

	public static boolean isFileExists(String filePath) {
		File file = new File(filePath);
		return file.exists() && !file.isDirectory();
	}

	/**
	 * A null buffer is a no-op; an existing file is deleted first, and any IOException goes to the
	 * caller.
	 */
	public static void saveFile(String fileName, byte[] buffer) throws IOException {
        if (buffer == null) {
            return;
        }
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(buffer, 0, buffer.length);
            fos.flush();
            fos.close();
        }
    }

	/**
	 * Bytes come from the platform default charset; any exception, including one from a null json,
	 * is printed and not rethrown.
	 */
	public static void saveFile(String filePath, String json) {
		File file = new File(filePath);
		FileOutputStream out;
		try {
			out = new FileOutputStream(file);
			try {
				out.write(json.getBytes());
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**拷贝文件到目标路径
	 */
	public static void copyFile(InputStream inputStream, String topath) {
		// Copies in 8 KiB chunks until read returns -1; the input stream stays open for the caller
		// and errors are only printed.
		File file = new File(topath);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			int len = 0;
			byte[] buffer = new byte[1024*8];
			while ((len = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				fos.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(fos!=null){
				try {
					fos.close();
				} catch (Exception e) {
					TmkLogger.d("关闭输出流错误！");
				}
			}
		}
	}

	/**
	 * 文件转为二进制数组
	 */
	public static byte[] file2ByteArray(String filePath){
		// Starting empty means a missing file or read error returns zero bytes instead of null.
		byte[] array = new byte[0];
		try{
			try (InputStream in = new FileInputStream(filePath)) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte buff[] = new byte[4096];
			int rc = 0;
			while ((rc = in.read(buff)) != -1){
				bos.write(buff, 0, rc);
			}
			in.close();
			array = bos.toByteArray();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return array;
	}

	/**
	 * Each character is drawn from the 62 letters and digits; a length of zero or less gives an
	 * empty string.
	 */
	public static String getRandomString(int length) {// length 表示生成字符串的长度
		String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

	public static String toHexStr(byte[] data) {
		return toHexStr(data, null);
	}

	public static String toHexStr(byte[] data, String separate) {
		return toHexStr(data, 0, data.length, separate);
	}

	public static String toHexStr(byte[] data, int start, int len, String separate) {
		// Clips len to the bytes left after start: start 2, len 10 on a 4-byte array prints 2
		// bytes.
		final int copyLen = Math.min(data.length - start, len);
		final StringBuilder builder = new StringBuilder();
		for (int i = start; i < start + copyLen; ++i) {
			final byte item = data[i];
			// The separator goes only between bytes, so {0x0A, 0xFF} with ":" gives "0A:FF".
			if (builder.length() > 0 && separate != null) {
				builder.append(separate);
			}
			// Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
			// zero-padding each byte: 0x0A gives 266, "10a", then "0A"; -1 masks to 255, "1ff",
			// then "FF".
			builder.append(Integer.toString((item & 0xff) + 0x100, 16).substring(1).toUpperCase());
		}
		return builder.toString();
	}
}
