// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
