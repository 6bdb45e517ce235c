// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit.event;

public interface Listener {
}
