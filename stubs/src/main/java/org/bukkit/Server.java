package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's Server and for the Minecraft server: loads the plug-in, takes console lines. */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        server.load(new File("plugins"));
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            server.perform(in.nextLine());
        }
    }

    public void load(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        // Only command names are taken from plugin.yml; the aliases, usage and permission entries
        // that Bukkit applies are ignored here.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        Bukkit.server = this;
        plugin.onEnable();
    }

    /** Performs a console line, as the README shows. */
    public void perform(String line) throws Exception {
        String[] words = line.split(" ", 6);
        CommandSender sender = words[0].equals("console") ? out::println
                : players.computeIfAbsent(words[0], name -> new Player(name, out));
        String label = words[1].substring(1);
        Command command = getPluginCommand(label);
        // An unregistered /command is skipped silently here, whereas the real server replies with
        // an unknown-command message.
        if (words[1].startsWith("/") && command != null) {
            command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        }
        if (sender instanceof Player player) {
            switch (words[1]) {
                case "op" -> player.setOp(true);
                case "put" -> player.getEnderChest().add(new ItemStack(words[2], Integer.parseInt(words[3])));
                case "click" -> pluginManager.callEvent(new InventoryClickEvent(player, new InventoryView(words[5]),
                        words[2], new ItemStack(words[3], Integer.parseInt(words[4]))));
            }
            out.println(player);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }
}
