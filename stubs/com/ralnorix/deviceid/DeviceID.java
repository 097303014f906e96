// Stand-in for the device id library (com.ralnorix.deviceid): the id is kept in a file on external
// storage; the first time, a random one is made and kept there.
package com.ralnorix.deviceid;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceID {
    private static DeviceID instance;

    public static DeviceID getInstance() {
        if (instance == null) {
            instance = new DeviceID();
        }
        return instance;
    }

    public String readDeviceID() {
        File file = new File(Environment.getExternalStorageDirectory(), ".device_id");
        try {
            if (file.exists()) {
                FileInputStream in = new FileInputStream(file);
                byte[] bytes = in.readAllBytes();
                in.close();
                return new String(bytes, StandardCharsets.UTF_8);
            }
            String id = UUID.randomUUID().toString();
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(id.getBytes(StandardCharsets.UTF_8));
            out.close();
            return id;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
