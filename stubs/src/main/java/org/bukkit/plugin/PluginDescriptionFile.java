// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** plugin.yml: name, version, main and commands, each command with its usage. */
public class PluginDescriptionFile {
    public final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream in) {
        yaml = new Yaml().load(in);
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }
}
