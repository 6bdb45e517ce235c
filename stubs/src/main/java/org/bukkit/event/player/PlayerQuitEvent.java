// Stand-in for the Bukkit server (no registry serves the Bukkit API): only what the plugins and the console use.
package org.bukkit.event.player;

public class PlayerQuitEvent {
    private String message;

    public PlayerQuitEvent(String message) {
        this.message = message;
    }

    public String getQuitMessage() {
        return message;
    }

    public void setQuitMessage(String message) {
        this.message = message;
    }
}
