/*
 * Writes one Serializable object to a named file under the app's files directory, and reads it
 * back with Java object streams. Both methods report failure through their return value and print
 * the exception instead of throwing, so callers must check for false or null.
 */
package io.viva.meowshow.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象序列化到应用files目录下名为name的文件
 */
public class SerializeUtils {

    /**
     * Returns true once writeObject finishes and false on any exception. An existing file with the
     * same name is overwritten.
     */
    public static boolean serialization(Context context, String name, Serializable obj) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)));
            out.writeObject(obj);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Close runs whether the write succeeded or failed, and an error while closing is only
            // printed, so it does not change the returned value.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 文件不存在或读取失败返回null
    public static Object deserialization(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // A missing file returns null without printing anything, the same result a failed read
        // gives.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileIn = null;
        ObjectInputStream in = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            // The object comes back as a plain Object, so the caller has to cast it to the type it
            // wrote.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
