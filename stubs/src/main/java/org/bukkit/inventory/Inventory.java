package org.bukkit.inventory;

import java.util.ArrayList;

/** Stand-in for the Bukkit API's Inventory: a list of stacks, remove taking every equal one. */
public class Inventory extends ArrayList<ItemStack> {

    public void remove(ItemStack item) {
        removeIf(item::equals);
    }
}
