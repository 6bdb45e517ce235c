// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit.configuration.file;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** The data folder's config.yml, falling back key by key to the config.yml inside the jar. */
public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public FileConfiguration(File file, URL defaultsInJar) {
        this.file = file;
        try {
            if (defaultsInJar != null) {
                defaults.putAll(read(defaultsInJar.openStream()));
            }
            if (file.exists()) {
                values.putAll(read(new FileInputStream(file)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        try (InputStream yaml = in) {
            Map<String, Object> map = new Yaml().load(yaml);
            return map == null ? Collections.emptyMap() : map;
        }
    }

    public String getString(String key) {
        // Only a top-level key is looked up here; Bukkit's configuration also reads dotted paths
        // such as a.b from nested sections.
        Object value = values.containsKey(key) ? values.get(key) : defaults.get(key);
        return value == null ? null : value.toString();
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    /** Writes the file's own values, after the jar's keys that it lacks where copyDefaults is set. */
    public void save() {
        Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Collections.emptyMap());
        saved.putAll(values);
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml(options).dump(saved, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
