/*
 * Loads the file on the first getInstance call and answers every later lookup from memory.
 */
package com.drateno.sdk.kit;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the basic settings that ship in basic_config.properties on the class path, once.
 */
public class Yodo1PropertiesUtils {
    /**
     * The leading slash makes getResourceAsStream search from the class-path root, not from this
     * class's package.
     */
    private static final String CONFIG_FILE = "/basic_config.properties";
    private static Yodo1PropertiesUtils instance;
    private final Properties basicConfig = new Properties();

    private Yodo1PropertiesUtils() {
        try (InputStream in = Yodo1PropertiesUtils.class.getResourceAsStream(CONFIG_FILE)) {
            basicConfig.load(in);
        } catch (IOException e) {
            YLog.e("cannot read " + CONFIG_FILE + ": " + e);
        }
    }

    /**
     * Synchronized so that two threads asking at once still load the file only once.
     */
    public static synchronized Yodo1PropertiesUtils getInstance() {
        if (instance == null) {
            instance = new Yodo1PropertiesUtils();
        }
        return instance;
    }

    /** Returns null for a key that the settings do not hold. */
    public String getBasicConfigValue(String key) {
        return basicConfig.getProperty(key);
    }
}
