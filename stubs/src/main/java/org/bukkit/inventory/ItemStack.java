package org.bukkit.inventory;

/** Stand-in for the Bukkit API's ItemStack: equal by type and amount. */
public record ItemStack(String type, int amount) {

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return type + " x" + amount;
    }
}
