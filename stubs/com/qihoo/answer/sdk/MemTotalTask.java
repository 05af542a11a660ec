// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// reads the device's total memory (MemTotal of /proc/meminfo) into AnswerSDK.sMemTotal.
package com.qihoo.answer.sdk;

import java.io.BufferedReader;
import java.io.FileReader;

public class MemTotalTask implements Runnable {

    @Override
    public void run() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    AnswerSDK.sMemTotal = line.substring("MemTotal:".length()).replace("kB", "").trim();
                    break;
                }
            }
        } catch (Exception e) {
            // not readable: sMemTotal stays unset
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
