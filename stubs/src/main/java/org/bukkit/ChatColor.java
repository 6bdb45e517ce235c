// Stand-in for the Bukkit server (no registry serves the Bukkit API): only what the plugins and the console use.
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
