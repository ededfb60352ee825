/*
 * Reads or overwrites whole text files as UTF-8, logging an IO failure and returning null or false
 * instead of throwing.
 */
package com.dordevio.android.base.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 读取整个文件为 utf-8 字符串，失败返回 null
     */
    public static String readString(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] bytes = new byte[(int) file.length()];
            // readFully fills the buffer sized from file.length(), throwing EOFException, an
            // IOException, if the file is shorter by then.
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e(TAG, "readString : " + e.getMessage());
            return null;
        }
    }

    /**
     * 用 content 覆盖文件内容，成功返回 true
     */
    public static boolean write(File file, String content) {
        // FileOutputStream truncates an existing file and creates a missing one; a missing parent
        // directory yields false.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "write : " + e.getMessage());
            return false;
        }
    }
}
