// Stands in for the game's list of potion effect types.
package net.minecraft.server.v1_7_R4;

public class MobEffectList {
    public static final MobEffectList RESISTANCE = new MobEffectList();
    public static final MobEffectList ABSORPTION = new MobEffectList();
}
