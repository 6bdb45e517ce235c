// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }
}
