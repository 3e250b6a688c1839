// Stands in for the server's damage event: the damaged entity and the damage's modifiers.
package org.bukkit.event.entity;

import java.util.EnumMap;
import java.util.Map;

public class EntityDamageEvent {
    public enum DamageModifier {
        BASE, BLOCKING, ARMOR, RESISTANCE, MAGIC, ABSORPTION
    }

    private final Object entity;
    private final Map<DamageModifier, Double> modifiers = new EnumMap<>(DamageModifier.class);

    public EntityDamageEvent(Object entity) {
        this.entity = entity;
    }

    public Object getEntity() {
        return entity;
    }

    public double getDamage(DamageModifier type) {
        return modifiers.getOrDefault(type, 0.0);
    }

    /**
     * This adds any modifier, where Bukkit throws for a modifier that the event was not built
     * with.
     */
    public void setDamage(DamageModifier type, double damage) {
        modifiers.put(type, damage);
    }

    public String toString() {
        return modifiers.toString();
    }
}
