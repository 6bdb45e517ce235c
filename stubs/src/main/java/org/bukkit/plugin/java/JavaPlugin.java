// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URLClassLoader loader;
    private Logger logger;
    private FileConfiguration config;

    /** Makes the main class that the plugin.yml of a jar or classes folder names, with its data folder. */
    public static JavaPlugin load(Server server, File file, File pluginsFolder) throws Exception {
        // Bukkit loads plugins through its own plugin loader, while here a plain URLClassLoader
        // over the file does it.
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        PluginDescriptionFile description;
        // A missing plugin.yml fails here with a NullPointerException, where Bukkit reports an
        // invalid description.
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        String name = (String) description.yaml.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.yaml.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.description = description;
        plugin.dataFolder = new File(pluginsFolder, name);
        plugin.loader = loader;
        plugin.logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                server.show("[" + getName() + "] " + record.getMessage());
            }
        };
        return plugin;
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Logger getLogger() {
        return logger;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"), loader.findResource("config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
