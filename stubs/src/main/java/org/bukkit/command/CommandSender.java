// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit.command;

import org.bukkit.Server;

/** The console, or a player: what it is sent is shown after its prefix. */
public class CommandSender {
    protected final Server server;
    private final String prefix;

    public CommandSender(Server server, String prefix) {
        this.server = server;
        this.prefix = prefix;
    }

    /** The console is an op. */
    public boolean isOp() {
        return true;
    }

    public void sendMessage(String message) {
        server.show(prefix + message);
    }
}
