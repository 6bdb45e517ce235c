// Stand-in for the Bukkit server (no registry serves the Bukkit API): only what the plugins and the console use.
package org.bukkit;

public class World {
    private final Server server;

    public World(Server server) {
        this.server = server;
    }

    public void strikeLightning(Location location) {
        server.show("Lightning strikes at " + location);
    }
}
