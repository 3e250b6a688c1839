// Stands in for the game server and its plugin manager; its start runs the plug-in on one damage event.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_7_R4.EntityLiving;
import net.minecraft.server.v1_7_R4.MobEffect;
import net.minecraft.server.v1_7_R4.MobEffectList;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftLivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();

    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, while Bukkit records which plugin owns each listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class))
                    method.invoke(listener, event);
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        Server server = new Server();
        plugin.init(server, new File("plugins", (String) description.get("name")));
        plugin.onEnable();

        int level = Integer.parseInt(args[0]);
        EntityLiving entity = new EntityLiving();
        entity.absorptionHearts = Float.parseFloat(args[1]);
        if (level > 0)
            entity.effects.put(MobEffectList.RESISTANCE, new MobEffect(level - 1));
        if (entity.absorptionHearts > 0)
            entity.effects.put(MobEffectList.ABSORPTION, new MobEffect(0));
        EntityDamageEvent event = new EntityDamageEvent(new CraftLivingEntity(entity));
        double left = 0;
        for (int i = 0; i < 3; i++) {
            double damage = Double.parseDouble(args[i + 2]);
            event.setDamage(EntityDamageEvent.DamageModifier.values()[i], damage);
            left += damage;
        }
        // The game's own resistance: 20% a level, never more than all.
        event.setDamage(EntityDamageEvent.DamageModifier.RESISTANCE, 0 - Math.min(left, left * level * 0.2));
        if (args.length > 5)
            event.setDamage(EntityDamageEvent.DamageModifier.MAGIC, Double.parseDouble(args[5]));
        server.getPluginManager().callEvent(event);
        System.out.println(event);
        plugin.onDisable();
    }
}
