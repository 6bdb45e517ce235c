// Stand-in for the Bukkit server (no registry serves the Bukkit API): only what the plugins and the console use.
package org.bukkit;

public enum Material {
    AIR, STONE, TNT, LAVA, FISHING_ROD
}
