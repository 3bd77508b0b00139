/*
 * Builds a device identifier by joining the timestamps stat reports for several system
 * directories, the Android ID, Build.SERIAL and the root filesystem id, then passes the result
 * through EncryptUtil.encrypt. The directory and filesystem parts come from running stat through a
 * shell and picking fixed fields from its output, so a part that cannot be read adds an empty
 * string. Static helpers also run shell commands. getInstance returns a single lazily created
 * instance.
 */
package com.gartavik.twinuni.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.peldelor.blind.library.util.EncryptUtil;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DeviceUtil {
    private static DeviceUtil instance;

    private String getAndroidId(Context context){
        return Settings.System.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
    }

    /**
     * For each directory, takes the fifth line of stat output and joins its second and third
     * fields, with the time cut to 12 characters. That value is converted to epoch seconds, and
     * the directory name followed by those seconds is appended. Any exception, such as output that
     * is too short, stops the loop and keeps what was already appended.
     */
    private String getDirectoryInfo(){
        String[] directoryList = new String[]{"/data/local","/data/local/tmp","/data/dalvik-cache/arm","/data/dalvik-cache/arm64","/data/cache"};
        StringBuilder builder = new StringBuilder();
        try {
            for (String directory : directoryList) {

                List<String> list = execForLines("stat " + directory);
                String[] result = list.get(4).split("\\s");
                String timestamp = dateToTimestamp(result[1] + " " + result[2].substring(0, 12), "yyyy-MM-dd HH:mm:ss");
                builder.append(directory).append(timestamp);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return builder.toString();
    }

    private String getFilesystemId(){
        String filesystemId = "";
        try {
            List<String> list = execForLines("stat -f /");
            // Splitting on a single whitespace character turns runs of spaces into empty fields,
            // so index 5 depends on stat's exact spacing. On failure the empty string is returned.
            String[] result = list.get(1).split("\\s");
            filesystemId = result[5];
        }catch (Exception e){
            e.printStackTrace();
        }
        return filesystemId;
    }

    /**
     * Runs the command through /bin/sh -c so pipes and quoting work, waits for it to exit, then
     * collects its stdout lines. Stderr is not read, and any exception returns the lines gathered
     * so far.
     */
    public static List<String> execForLines(String command){
        List<String> list = new ArrayList<>();
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"/bin/sh","-c",command},null,null);
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            LineNumberReader lineNumberReader = new LineNumberReader(inputStreamReader);
            process.waitFor();
            String line;
            while ((line = lineNumberReader.readLine()) != null){
                list.add(line);
            }
            lineNumberReader.close();
            process.destroy();
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Parses the start of the string with the pattern in the default time zone, ignoring trailing
     * text such as fractional seconds. Returns whole epoch seconds (milliseconds divided by 1000,
     * truncated) as a string; unparsable input gives "".
     */
    public static String dateToTimestamp(String date, String format){
        String timestamp = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            timestamp = String.valueOf(dateFormat.parse(date).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timestamp;
    }

    /**
     * Starts the command through the shell without waiting for it or reading its output.
     */
    public static void execShell(String command) {
        try {
            Runtime.getRuntime().exec(new String[]{"/bin/sh","-c",command},null,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike execShell, the string is split on whitespace and run directly, so shell syntax is not
     * interpreted.
     */
    public static void execCommand(String command){
        try {
            Runtime.getRuntime().exec(command);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getDeviceId(Context context){
        String deviceId = getDirectoryInfo() + getAndroidId(context) + Build.SERIAL + getFilesystemId();
        return EncryptUtil.encrypt(deviceId);
    }

    /**
     * Creates one shared instance on first use, with a null check before and inside a lock on the
     * class.
     */
    public static DeviceUtil getInstance(){
        if(instance == null){
            synchronized (DeviceUtil.class) {
                if (instance == null) {
                    instance = new DeviceUtil();
                }
            }
        }
        return instance;
    }
}
