// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** A console server that loads one plugin and plays it by the lines typed in (see the README). */
public class Server {
    /** Every line that the server has shown, in order. */
    public final List<String> shown = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World(this);
    private final CommandSender console = new CommandSender(this, "");
    private final File folder;
    private JavaPlugin plugin;

    public Server(File folder) {
        this.folder = folder;
        // Each new Server replaces the one Bukkit.getServer() returns; Bukkit's setServer instead
        // throws once a server is set.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.line(line);
            } catch (RuntimeException e) {
                server.show("Error: " + e);
            }
        }
        server.stop();
    }

    public void show(String line) {
        System.out.println(line);
        shown.add(line);
    }

    /** Loads and enables the plugin in a jar or classes folder, with its data folder under plugins/. */
    public void load(File file) throws Exception {
        plugin = JavaPlugin.load(this, file, new File(folder, "plugins"));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return players;
    }

    public Player getPlayer(String name) {
        for (Player player : players) {
            // Only a whole name matches here, ignoring case; Bukkit's server also finds an online
            // player from the start of a name.
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** One console line: a player's action, a player's command or chat, or a console command. */
    public void line(String line) {
        String[] words = line.split(" ");
        if (words[0].endsWith(":")) {
            Player player = getPlayer(words[0].substring(0, words[0].length() - 1));
            String text = line.substring(words[0].length()).trim();
            if (text.startsWith("/")) {
                command(player, text.substring(1));
            } else {
                // The chat event is fired on the calling thread and carries only the text; in
                // Bukkit it normally fires off the main thread and names the player.
                pluginManager.callEvent(new AsyncPlayerChatEvent(text));
                show("<" + player.getName() + "> " + text);
            }
            return;
        }
        Player player = words.length > 1 ? getPlayer(words[1]) : null;
        switch (words[0]) {
        case "join":
            player = new Player(this, world, words[1], words.length > 2 && words[2].equals("op"));
            players.add(player);
            PlayerJoinEvent join = new PlayerJoinEvent(player.getName() + " joined the game");
            pluginManager.callEvent(join);
            showMessage(join.getJoinMessage());
            break;
        case "quit":
            players.remove(player);
            PlayerQuitEvent quit = new PlayerQuitEvent(player.getName() + " left the game");
            pluginManager.callEvent(quit);
            showMessage(quit.getQuitMessage());
            break;
        case "place":
            pluginManager.callEvent(new BlockPlaceEvent(player, new Block(Material.valueOf(words[2]), new Location(0, 64, 0))));
            break;
        case "hold":
            player.getInventory().setItem(0, new ItemStack(Material.valueOf(words[2])));
            break;
        case "click":
            player.target = new Block(Material.STONE,
                    new Location(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])));
            pluginManager.callEvent(new PlayerInteractEvent(player));
            break;
        case "fall":
            EntityDamageEvent fall = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL);
            pluginManager.callEvent(fall);
            show(player.getName() + (fall.isCancelled() ? "'s fall damage is cancelled" : " takes fall damage"));
            break;
        default:
            command(console, line);
        }
    }

    private void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            show(message);
        }
    }

    /** Runs a command that plugin.yml declares, whatever its case; the usage is shown where it returns false. */
    @SuppressWarnings("unchecked")
    private void command(CommandSender sender, String text) {
        String[] words = text.split(" ");
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) plugin.getDescription().yaml.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
            if (command.getKey().equalsIgnoreCase(words[0])) {
                if (!plugin.onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(String.valueOf(command.getValue().get("usage")).replace("<command>", words[0]));
                }
                return;
            }
        }
        sender.sendMessage("Unknown command.");
    }
}
