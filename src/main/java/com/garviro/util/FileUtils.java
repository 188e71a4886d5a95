/*
 * Checks whether a file or directory exists at the given path.
 */
package com.garviro.util;

import java.io.File;

public class FileUtils {


    /**
     * 判断文件是否存在
     */
    public static boolean exists2(String downloadPath) {
        File file = new File(downloadPath);
        return file.exists();
    }

}
