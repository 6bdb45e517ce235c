// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit;

public enum Material {
    AIR, STONE, TNT, LAVA, FISHING_ROD
}
