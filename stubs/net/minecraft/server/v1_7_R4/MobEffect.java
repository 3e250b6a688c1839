// Stands in for the game's potion effect on an entity: its level less one.
package net.minecraft.server.v1_7_R4;

public class MobEffect {
    private final int amplifier;

    public MobEffect(int amplifier) {
        this.amplifier = amplifier;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
