package org.bukkit;

/** Stand-in for the Bukkit API's ChatColor: a colour prints as its section-sign code. */
public enum ChatColor {
    BLUE("\u00a79"), RED("\u00a7c");

    private final String code;

    ChatColor(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
