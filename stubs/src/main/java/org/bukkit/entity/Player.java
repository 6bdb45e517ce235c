// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender implements Entity {
    private final String name;
    private final boolean op;
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<Player> hidden = new HashSet<>();
    /** The block that the console last said this player clicks. */
    public Block target;

    public Player(Server server, World world, String name, boolean op) {
        super(server, "(to " + name + ") ");
        this.world = world;
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    /** A player who has left gets nothing. */
    @Override
    public void sendMessage(String message) {
        if (server.getOnlinePlayers().contains(this)) {
            super.sendMessage(message);
        }
    }

    @Override
    public boolean isOp() {
        return op;
    }

    /** An op has every permission, any other player none. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void kickPlayer(String message) {
        server.getOnlinePlayers().remove(this);
        server.show(name + " was kicked: " + message);
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
        server.show(name + " no longer sees " + player.getName());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The item in hand is slot 0; an empty hand holds air. */
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public World getWorld() {
        return world;
    }

    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        return target;
    }
}
