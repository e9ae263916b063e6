/*
 * Reads the first line of /proc/meminfo and turns its MemTotal figure, given in kilobytes, into
 * bytes, returning 0 if the file cannot be read.
 */
package com.rendania.module_login.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class RamUtil {

    /**
     * 获取系统总内存,单位是字节
     */

    public static long getTotalMemorySize(Context context) {

        String dir = "/proc/meminfo";

        try {

            FileReader fr = new FileReader(dir);

            BufferedReader br = new BufferedReader(fr, 2048);

            String memoryLine = br.readLine();

            String subMemoryLine = memoryLine.substring(memoryLine.indexOf("MemTotal:"));

            br.close();

            // Every non-digit is removed, so "MemTotal: 2048 kB" gives 2048, and times 1024 that
            // is 2097152.
            return Integer.parseInt(subMemoryLine.replaceAll("\\D+", "")) * 1024L;

        } catch (IOException e) {

            e.printStackTrace();

        }

        return 0;

    }

}
