// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit.event.player;

public class AsyncPlayerChatEvent {
    private final String message;

    public AsyncPlayerChatEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
