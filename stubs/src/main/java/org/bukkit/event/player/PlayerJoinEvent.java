// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit.event.player;

public class PlayerJoinEvent {
    private String message;

    public PlayerJoinEvent(String message) {
        this.message = message;
    }

    public String getJoinMessage() {
        return message;
    }

    public void setJoinMessage(String message) {
        this.message = message;
    }
}
