// Stand-in for the Bukkit server (no registry serves the Bukkit API): only what the plugins and the console use.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent {
    private final Player player;

    public PlayerInteractEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
