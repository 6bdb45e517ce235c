// Stand-in for the Bukkit server: no registry serves its API.
package org.bukkit.inventory;

/** Slots 0 to 35, then boots, leggings, chestplate and helmet in slots 36 to 39. */
public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[40];

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void setBoots(ItemStack item) {
        items[36] = item;
    }

    public void setLeggings(ItemStack item) {
        items[37] = item;
    }

    public void setChestplate(ItemStack item) {
        items[38] = item;
    }

    public void setHelmet(ItemStack item) {
        items[39] = item;
    }
}
