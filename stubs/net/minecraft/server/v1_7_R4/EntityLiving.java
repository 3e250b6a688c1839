// Stands in for the game's living entity: its effects by type and absorption hearts, at full health.
package net.minecraft.server.v1_7_R4;

import java.util.HashMap;
import java.util.Map;

public class EntityLiving {
    public final Map<MobEffectList, MobEffect> effects = new HashMap<>();
    public float absorptionHearts;

    public boolean hasEffect(MobEffectList type) {
        return effects.containsKey(type);
    }

    public MobEffect getEffect(MobEffectList type) {
        return effects.get(type);
    }

    public float getAbsorptionHearts() {
        return absorptionHearts;
    }

    public float getHealth() {
        return getMaxHealth();
    }

    public float getMaxHealth() {
        return 20;
    }
}
