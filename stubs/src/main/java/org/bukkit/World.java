// Stand-in for the Bukkit server: no registry serves its API.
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
